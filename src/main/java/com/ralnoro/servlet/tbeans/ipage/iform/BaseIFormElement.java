package com.ralnoro.servlet.tbeans.ipage.iform;

import com.ralnoro.servlet.tbeans.ipage.BaseIPage;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.util.Util;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * An element of an IForm: a named text input with its title as prompt, a value, an option, and
 * an accept URL and label that lead on. It is written as a card (WML), an entry card (HDML) or,
 * in a form on HTML, as a row of the form's table.
 */
public abstract class BaseIFormElement extends BaseIPage {

    private IForm parentIForm;
    private String value;
    private String acceptURL;
    private String acceptLabel;
    /**
     * Set by write: the last element of a form on WML or HDML submits the form's hidden fields.
     */
    private boolean last;

    /**
     * Creates an element with a generated name.
     */
    public BaseIFormElement() {
        setName(Util.getName("IFormElement")); //$NON-NLS-1$
    }

    /**
     * Sets the form that holds this element.
     * @param form the form
     */
    public void setParentIForm(IForm form) {
        parentIForm = form;
    }

    /**
     * Sets the value the input starts with.
     * @param value the value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the value the input starts with.
     * @return the value, or null
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the URL that accepting the element goes to.
     * @param url the URL
     */
    public void setAcceptURL(String url) {
        acceptURL = url;
    }

    /**
     * Sets the label of the accept action.
     * @param label the label, or null for none
     */
    public void setAcceptLabel(String label) {
        acceptLabel = label;
    }

    /**
     * Writes the element as one that is not the last of its form.
     * @param out the writer
     * @throws IOException if writing fails
     */
    public void write(PrintWriter out) throws IOException {
        write(out, false);
    }

    /**
     * Writes the element. In a form on HTML it becomes a row of the form's table, which writes
     * it later; otherwise its markup is written here.
     * @param out the writer
     * @param last true for the last element of the form
     * @throws IOException if writing fails
     */
    public void write(PrintWriter out, boolean last) throws IOException {
        if (!isVisible()) {
            return;
        }
        this.last = last;
        if ((getBrowserType() == 4) && (parentIForm != null)) {
            parentIForm.setHTMLTableRow(BaseUtil.replaceSpecialCharacters(getTitle(), 4), this, getOptionLabel(), getOptionURL());
        } else {
            writeBase(out);
        }
    }

    /**
     * Writes the markup of the element for its browser type.
     * @param out the writer
     * @throws IOException if writing fails
     */
    public void writeBase(PrintWriter out) throws IOException {
        super.writeBase(out);
        writeElement(out, getBrowserType());
    }

    void writeElement(PrintWriter out, int type) throws IOException {
        String name = escape(getName());
        String title = (getTitle() == null) ? "" : escape(getTitle()) + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        String option = escape(getOptionLabel());
        boolean hasOption = (option != null) && (option.length() > 0) && (getOptionURL() != null) && (getOptionURL().length() > 0);
        boolean hasAccept = (acceptURL != null) && (acceptURL.length() > 0);
        boolean submit = last && (parentIForm != null);
        if ((type == 1) || (type == 2)) {
            out.write("<card id=\"" + name + "\"" + attribute("title", escape(getTitle())) + ">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            if (hasAccept) {
                out.write("<do type=\"accept\"" + attribute("label", escape(acceptLabel)) + ">\n<go href=\"" + escape(acceptURL) + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                if (submit) {
                    // The hidden fields carry the values of all the cards to the form's action.
                    out.write(" method=\"" + parentIForm.getMethod() + "\">\n"); //$NON-NLS-1$
                    parentIForm.writeHiddenElements(out);
                    out.write("</go>\n</do>\n"); //$NON-NLS-1$
                } else {
                    out.write("/>\n</do>\n"); //$NON-NLS-1$
                }
            }
            if (hasOption) {
                out.write("<do type=\"options\" label=\"" + option + "\" name=\"" + option + "\">\n<go href=\"" //$NON-NLS-1$ //$NON-NLS-2$
                        + escape(getOptionURL()) + "\"/>\n</do>\n"); //$NON-NLS-1$
            }
            out.write("<p>\n" + title + "<input name=\"" + name + "\"" + attribute("value", escape(value)) + "/>\n</p>\n</card>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        } else if (type == 3) {
            out.write("<entry name=\"" + name + "\" key=\"" + name + "\"" + attribute("default", escape(value)) + ">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            if (hasAccept) {
                out.write("<action type=\"accept\" task=\"go\"" + attribute("label", escape(acceptLabel)) + " dest=\"" + escape(acceptURL) + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                if (submit) {
                    out.write(" method=\"" + parentIForm.getMethod() + "\" postdata=\""); //$NON-NLS-1$ //$NON-NLS-2$
                    parentIForm.writeHiddenElements(out);
                    out.write("\""); //$NON-NLS-1$
                }
                out.write(">\n"); //$NON-NLS-1$
            }
            if (hasOption) {
                out.write("<action type=\"soft1\" task=\"go\" label=\"" + option + "\" dest=\"" + escape(getOptionURL()) + "\">\n"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            out.write(title + "</entry>\n"); //$NON-NLS-1$
        } else {
            out.write("<input type=\"text\" name=\"" + name + "\"" + attribute("value", escape(value)) + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }

    private String escape(String text) {
        return BaseUtil.replaceSpecialCharacters(text, getBrowserType());
    }

    private static String attribute(String name, String value) {
        return ((value == null) || (value.length() == 0)) ? "" : " " + name + "=\"" + value + "\""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
