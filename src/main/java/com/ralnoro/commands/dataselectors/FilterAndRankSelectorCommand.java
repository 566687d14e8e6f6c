package com.ralnoro.commands.dataselectors;


/** SKELETON */
public class FilterAndRankSelectorCommand extends com.ralnoro.commands.BaseCommand {
  public void execute(Object o) { throw new UnsupportedOperationException(); }
  public FilterAndRankSelectorCommand() { throw new UnsupportedOperationException(); }
}
