package com.ralnoro.commands.dataselectors;


/** SKELETON */
public class FormatSelectorCommand extends com.ralnoro.commands.BaseCommand {
  public void execute(Object o) { throw new UnsupportedOperationException(); }
  public FormatSelectorCommand() { throw new UnsupportedOperationException(); }
}
