package com.ralnoro.servlet.tbeans.form.html;

/**
 * A list of entries shown several rows at a time, written as a select element with a size.
 */
public class ListBox extends ChoiceBox {

  private boolean multipleSelections;
  private int size;

  /**
   * Creates a list box with no entries.
   */
  public ListBox() {
  }

  /** Sets whether several entries may be selected at once. */
  public void setMultipleSelections(boolean multiple) {
    this.multipleSelections = multiple;
  }

  /** Sets the number of rows shown. */
  public void setSize(int size) {
    this.size = size;
  }

  protected void appendAttributes(StringBuffer sb) {
    sb.append(" size=\"").append(size).append('"'); //$NON-NLS-1$
    if (multipleSelections) {
      sb.append(" multiple"); //$NON-NLS-1$
    }
  }
}
