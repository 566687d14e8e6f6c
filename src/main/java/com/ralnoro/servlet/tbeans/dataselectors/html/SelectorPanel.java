package com.ralnoro.servlet.tbeans.dataselectors.html;

import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.collection.ContentsChangedListener;
import com.ralnoro.servlet.tbeans.BaseActionCompositeTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.form.html.Form;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * The base of the selector panels. A panel shows a selector model in a form that posts to the
 * selector servlet, with the answer going to a hidden frame. It listens to its action provider,
 * whose command tells it what the answer must hold.
 */
public class SelectorPanel extends BaseActionCompositeTransformation implements ContentsChangedListener {

  private Form form;
  private String commandId;
  private Object selectorModel;

  /**
   * Returns the name of the hidden frame that the form targets.
   * @return the frame name
   */
  public String getIframeName() {
    return getId() + "_iframe"; //$NON-NLS-1$
  }

  /**
   * Returns the form of the panel; it posts to the selector servlet.
   * @return the form
   */
  public Form getFormObject() {
    if (form == null) {
      form = new Form(getId() + "_form"); //$NON-NLS-1$
      form.setMethod("post"); //$NON-NLS-1$
    }
    return form;
  }

  /** Returns the id of the action whose command the panel's requests run. */
  public String getCommandId() {
    return commandId;
  }

  /** Sets the id of the action whose command the panel's requests run. */
  public void setCommandId(String commandId) {
    this.commandId = commandId;
  }

  /**
   * Returns the selector the panel shows: the panel itself.
   * @return the selector
   */
  public TransformationInterface getSelector() {
    return this;
  }

  /** Returns the model of the selector. */
  public Object getSelectorModel() {
    return selectorModel;
  }

  /** Sets the model of the selector. */
  public void setSelectorModel(Object selectorModel) {
    this.selectorModel = selectorModel;
  }

  /**
   * Sets the action provider and listens to it instead of the one before.
   * @param ap the action provider
   */
  public void setActionProvider(HttpActionProvider ap) {
    if (getActionProvider() != null) {
      getActionProvider().removeContentsChangedListener(this);
    }
    super.setActionProvider(ap);
    ap.addContentsChangedListener(this);
  }

  /**
   * Called when the action provider's command has run. Does nothing here.
   * @param ev the event
   */
  public void contentsChanged(ContentsChangedEvent ev) {
  }

  /**
   * Writes the script that the hidden frame runs after a request of the form. Writes nothing
   * here.
   * @param out the writer to write to
   * @throws IOException if writing fails
   */
  public void writeRemoteScriptCommands(PrintWriter out) throws IOException {
  }

  /**
   * Returns the script of the selector servlet's Apply button: the apply function of the panel's
   * script object.
   * @return the script
   */
  public String getApplyScript() {
    return getId() + ".apply('" + getFormObject().getName() + "', '" + getActionProvider().getParameterPrefix() + "');"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /**
   * Writes the opening tag of the form, which posts to the selector servlet for the selector.
   * @param out the writer to write to
   */
  public void writeSelectorPanelHeader(PrintWriter out) {
    Form f = getFormObject();
    f.setAction((getRequest() == null ? "" : getRequest().getContextPath() + "/") //$NON-NLS-1$ //$NON-NLS-2$
        + "SelectorServlet?selector=Y&selectorInstance=" + getSelector().getId()); //$NON-NLS-1$
    f.writeHeader(out);
  }

  /**
   * Writes the closing tag of the form.
   * @param out the writer to write to
   */
  public void writeSelectorPanelFooter(PrintWriter out) {
    getFormObject().writeFooter(out);
  }
}
