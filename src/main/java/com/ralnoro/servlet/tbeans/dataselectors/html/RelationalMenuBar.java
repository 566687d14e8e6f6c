package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.entities.AttributeSetException;

import javax.swing.table.TableModel;

/**
 * A menu bar for a viewer of a table model; the model is the "model" attribute of its actions.
 */
public class RelationalMenuBar extends ActionProviderMenuBar {

  private TableModel model;

  /**
   * Sets the table model the actions act on.
   * @param model the model
   */
  public void setModel(TableModel model) {
    this.model = model;
  }

  /**
   * Returns the table model the actions act on.
   * @return the model, or null
   */
  public TableModel getModel() {
    return model;
  }

  protected void setFilterAttributes(ActionSupportFilter filter) throws AttributeSetException {
    super.setFilterAttributes(filter);
    filter.setAttribute("model", model); //$NON-NLS-1$
  }
}
