package com.ralnoro.commands.dataselectors;

import com.ralnoro.commands.BaseCommand;

/**
 * The command of the Filter and Rank action. No filter and rank selector exists in this code,
 * so it cannot run.
 */
public class FilterAndRankSelectorCommand extends BaseCommand {

  /**
   * Always fails: there is no filter and rank selector.
   * @param o unused
   */
  public void execute(Object o) {
    throw new UnsupportedOperationException("There is no filter and rank selector in this code"); //$NON-NLS-1$
  }
}
