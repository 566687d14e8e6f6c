package com.ralnoro.servlet.tbeans.ipage.iform;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.servlet.tbeans.ipage.BaseIPage;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 *	The IForm method is used to create forms and displays for
 *      users and enables you to enter data into forms.
 *	Components such as buttons, input fields, and input areas can be declared
 *	in IForm.  An example is as follows:
 *      <BR><code><pre>	IForm iForm = new IForm();
 *   iForm.setTitle("search");
 *   iForm.setMethod("GET");
 *   iForm.setAction("SearchHandler");
 *   iForm.setActionLabel("submit");
 *   iForm.add(...);
 *   iForm.write(out);
 * </pre></code>
 *
 **/

/**
 basic structure:<br>
 <PRE>
 iformdocument = iformelements + iFormOptions
 <BR><br>
 iFormElements = elementType + iFormOptions
 <BR><br>
 iFormOptions = optionLabel + optionURL
 </PRE>
 */

@SASScope("ALL")
public class IForm extends BaseIPage {
    /**
     * This is the resource-bundle prefix used to look up the default submit label.
     */
    @SASScope
    public static final String RB_KEY = "IForm.";
    
    public static final String DEFAULT_METHOD = "post";

    private String   method;
    private String   action;
    private String   actionLabel;
    /**
     * add() puts IFormHidden elements in hiddenElements and every other element here.
     */
    private Vector   elements    = new Vector();
    private Vector   hiddenElements = new Vector();

    /**
     * This is rebuilt on every HTML write. setHTMLTableRow does nothing while it is null.
     */
    private DefaultTableModel tableModel; //in case I am generating under HTML

/**
   Creates an IForm with the default values.<BR>
*/
    public IForm() {
        this(Util.getName("IForm"), null, null);
    }

    public IForm(HttpServletRequest request, HttpServletResponse response) {
        this(Util.getName("IForm"), request, response);
    }

    public IForm(String name, HttpServletRequest request, HttpServletResponse response) {
        super();
        setName(name);
        // The action starts as "" rather than null. For mobile browsers it becomes the last
        // element's accept URL.
        setAction("");
        setMethod(DEFAULT_METHOD);
        if (request != null) {
            setRequest(request);
        }
        if (response != null) {
            setResponse(response);
        }
        tableModel = null;
    }

/**
   Write the markup for this IForm
   @param out stream to write output to
   @exception IOException
*/
    public void writeBase(PrintWriter out) throws IOException {
        super.writeBase(out);

        // browser types: 1 = WML (UP), 2 = generic WML, 3 = HDML, 4 = HTML
        if (elements.size() > 0) {
            Enumeration elementsEnum = elements.elements();

            // for the case of a plain HTML browser
            Form htmlForm = null;
            // Only HTML gets a wrapping form and a table model with three columns: prompt, element
            // and option link.
            if (getBrowserType() == 4) {
                htmlForm = new Form(getName());
                htmlForm.setMethod(getMethod());
                htmlForm.setAction(getAction());
                htmlForm.setRequest(getRequest());
                htmlForm.setResponse(getResponse());
                htmlForm.setLocale(getLocale());
                htmlForm.writeHeader(out);
                tableModel = new DefaultTableModel();
                tableModel.setColumnCount(3); //prompt, element, option link
            }

			BaseIFormElement current = null;
			BaseIFormElement next = null;
			// The hidden fields made below are dropped again after this write, so a next write
			// does not add a second set.
			Vector generatedHidden = new Vector();


			// The loop reads one element ahead, so the current element's accept URL can point at
			// the next element. It continues while a fetched element is still waiting to be
			// written.
			while (elementsEnum.hasMoreElements() || next != null) {
				if (next == null) {
					current = (BaseIFormElement) elementsEnum.nextElement();
				} else {
					current = next;
				}
				String elementTitle = current.getTitle();
				String elementOptionURL = current.getOptionURL();
				String elementOptionLabel  = current.getOptionLabel();
				if (elementTitle == null || elementTitle.length() == 0) {
					// An element without a title takes the form's title. This changes the element
					// itself.
					current.setTitle(getTitle());
				}
				// The form's option is copied only onto elements that have no option of their own.
				// It is never copied for HTML, where the form writes its option once below the
				// submit button.
				if ((elementOptionLabel == null) && 
					(elementOptionURL == null) && 
					getOptionLabel() != null && 
					getOptionURL() != null &&
					getBrowserType() != 4) {
					current.addOption(getOptionLabel(),getOptionURL());
				}
				current.setBrowserType(getBrowserType());
				
				// insert hidden field to pass around variables for WML and HDML
				if (getBrowserType() == 1
					|| getBrowserType() == 2
					|| getBrowserType() == 3 ) {


					
					// The hidden field carries the element's value under the element's name, with
					// "$" plus the name as its value. add() routes it to hiddenElements, so the
					// enumeration being walked is not changed.
					IFormHidden iFormHidden = new IFormHidden(current.getName(),
						"$"+current.getName(),
						false);
					iFormHidden.setRequest(getRequest());
					iFormHidden.setResponse(getResponse());
					iFormHidden.setLocale(getLocale());
					add(iFormHidden);
					generatedHidden.add(iFormHidden);
				}				
							
				if (elementsEnum.hasMoreElements()) {
					next = (BaseIFormElement) elementsEnum.nextElement();
					// For mAPI devices only
					if (getBrowserType() == 1
					|| getBrowserType() == 2
					|| getBrowserType() == 3) {
						// Accepting the current element moves on to the next element, referenced
						// by "#" plus its name.
						current.setAcceptURL("#"+next.getName());
					}
					current.write(out);
				} else {
					next = null;
					// For mAPI devices only
					if (getBrowserType() == 1
					|| getBrowserType() == 2
					|| getBrowserType() == 3) {
						// The last element submits to the form action, with the action label if
						// one is non-empty and no label otherwise.
						current.setAcceptURL(getAction());
						if (getActionLabel() != null
							&& getActionLabel().length() > 0 ) {
							current.setAcceptLabel(getActionLabel());
						}
						else {
							current.setAcceptLabel(null);
						}
					}		
					// The last element is written with the two-argument overload and all others
					// with the one-argument overload.
					current.write(out, true);
				}
			}
			hiddenElements.removeAll(generatedHidden);
		
            // Table rows come from setHTMLTableRow calls made while the elements were written
            // above.
            if (getBrowserType() == 4) {
                /* It is HTML */
                // the point is to put the stuff in a table
                TableView t = new TableView();
                t.setFormEnabled(false);
                t.setAllActionsVisible(false);
                t.setRequest(getRequest());
                t.setResponse(getResponse());
                t.setLocale(getLocale());

                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment(SwingConstants.RIGHT);
                renderer.setVerticalAlignment(SwingConstants.TOP);
                TableCellContentsRenderer cRen = renderer.getTableCellContentsRenderer();
                // Encoding is turned off because cells hold prebuilt markup, such as "&#160;" and
                // anchor tags, that must not be escaped.
                if (cRen instanceof Label) {
                    ((Label)cRen).setEncodeText(false);
                }
                t.setCellRenderer(-1, 1, renderer);
                renderer = new DefaultTableCellRenderer();
                renderer.setVerticalAlignment(SwingConstants.TOP);
                cRen = renderer.getTableCellContentsRenderer();
                if (cRen instanceof Label) {
                    ((Label)cRen).setEncodeText(false);
                }
                t.setCellRenderer(-1, 3, renderer);
                renderer = new DefaultTableCellRenderer();
                cRen = renderer.getTableCellContentsRenderer();
                if (cRen instanceof Label) {
                    ((Label)cRen).setEncodeText(false);
                }
                t.setCellRenderer(-1, -1, renderer);
                t.setColumnHeaderVisible(false);
                t.setRowHeaderVisible(false);
                t.setModel(tableModel);
                t.setCellSpacing(3);
                t.write(out);
                // Hidden fields go after the table and inside the form, so they are submitted with
                // it.
                writeHiddenElements(out);
                out.write("<br><p>");
                if (getActionLabel() != null
                 && getActionLabel().length() > 0 ) {
                 out.write("<input type=\"submit\" ");
                 out.write("value=\"" + BaseUtil.replaceSpecialCharacters(getActionLabel(), getBrowserType()) + "\">\n");
                }
                else {
                    // With no action label, the submit label is taken from the resource bundle for
                    // the form's locale.
                    out.write("<input type=\"submit\" value=\"");
                    out.write(RB.getStringResource(RB_KEY, "submit.txt", getLocale()));
                    out.write("\">\n");
                }
                out.write("</p>");
            	if (getOptionLabel() != null && getOptionLabel().length() > 0 && 
            			getOptionURL() != null && getOptionURL().length() > 0) {
					out.write("<a href=\"" + BaseUtil.replaceSpecialCharacters(getOptionURL(), getBrowserType()) + "\">"
						+ BaseUtil.replaceSpecialCharacters(getOptionLabel(), getBrowserType()) + "</a>");
				}
                // htmlForm is non-null here because the same browser-type-4 check created it.
                htmlForm.writeFooter(out);
            }
        }
    }
    
    /**
     * Hidden fields are written in the order they were added. For HDML browsers, "&amp;" is
     * placed between them but not after the last one.
     */
    public void writeHiddenElements(PrintWriter out) throws IOException {
    	Enumeration hiddenElementsEnum = hiddenElements.elements();
		while (hiddenElementsEnum.hasMoreElements()) {
			IFormHidden h = (IFormHidden) hiddenElementsEnum.nextElement();
			h.setBrowserType(getBrowserType());
			h.write(out);
			// separate multiple values for HDML browsers
			if (getBrowserType() == 3 && hiddenElementsEnum.hasMoreElements() ){
				out.write("&amp;");
			}						
		}    	
    }	

/**
   Set the form method
   @param  method the method of the form
*/
    public void setMethod(String method) {
        this.method = method;
    }

/**
   Get the form method
   @return String the form method
*/

    public String getMethod() {
        return method;
    }

/**
   Set the form action
   @param action the form action
*/
    public void setAction(String action) {
        this.action = action;
    }

/**
   Get form action
   @return String the form action
*/

    public String getAction() {
        return action;
    }
/**
 * Sets the action label for the IForm.
 * @param actionLabel - The action label for the menu item or button in the IForm.
 */
    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }

/**
 * Gets the action label for the menu item or button in the IForm.
 * @return String - The action label.
 */
    public String getActionLabel() {
        return actionLabel;
    }

/**
 * Add an element to this IForm
 * @param element the element to add.
 * @return the element to add.
 */    
    public BaseIFormElement add(BaseIFormElement element) {
        // The parent is set before the element is filed, and the same element is returned for
        // chaining.
        element.setParentIForm(this);
        if (element instanceof IFormHidden) {
        	hiddenElements.add(element);
        } else {
	        elements.add(element);
    	}
        return element;
    }

/**
   Add a row to this HTML table, does nothing if there is no table yet
   @param prompt the prompt text for the row
   @param element the element to insert into the table.
   @param optionLabel the label of the option link
   @param optionURL the URL of the option link
*/    
    void setHTMLTableRow(String prompt, BaseTransformation element,  String optionLabel, String optionURL) {
        if (tableModel != null) {
            Vector v = new Vector();
            if (prompt != null && prompt.length() > 0) {
                v.add(prompt);
            } else {
                // A non-breaking space fills an empty prompt so the prompt column still renders.
                v.add("&#160;");
            }
            v.add(element);
            // The option cell is added only when both label and URL are non-empty. Otherwise the
            // row has two cells.
            if (optionLabel != null && optionLabel.length() > 0 && optionURL != null && optionURL.length() > 0) {
                v.add("<a href=\"" + BaseUtil.replaceSpecialCharacters(optionURL, getBrowserType()) + "\">"
                    + BaseUtil.replaceSpecialCharacters(optionLabel, getBrowserType()) + "</a>");
            }
            tableModel.addRow(v);
        }
    }
}
