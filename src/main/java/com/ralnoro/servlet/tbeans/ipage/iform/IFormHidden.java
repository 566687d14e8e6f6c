package com.ralnoro.servlet.tbeans.ipage.iform;

import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A hidden field of an IForm: a name and a value that the form submits, written as a postfield
 * (WML), a name=value pair of the post data (HDML) or a hidden input (HTML).
 */
public class IFormHidden extends BaseIFormElement {

    private boolean escapeValue;

    /**
     * Creates a hidden field.
     * @param name the name
     * @param value the value
     * @param escapeValue true to escape the value for the markup; false keeps it as given, such
     *        as a WML variable reference "$name"
     */
    public IFormHidden(String name, String value, boolean escapeValue) {
        setName(name);
        setValue(value);
        this.escapeValue = escapeValue;
    }

    /**
     * Writes the field where it stands, never as a table row.
     * @param out the writer
     * @param last ignored
     * @throws IOException if writing fails
     */
    public void write(PrintWriter out, boolean last) throws IOException {
        if (isVisible()) {
            writeBase(out);
        }
    }

    void writeElement(PrintWriter out, int type) {
        String name = BaseUtil.replaceSpecialCharacters(getName(), type);
        String value = escapeValue ? BaseUtil.replaceSpecialCharacters(getValue(), type) : getValue();
        if ((type == 1) || (type == 2)) {
            out.write("<postfield name=\"" + name + "\" value=\"" + value + "\"/>\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        } else if (type == 3) {
            out.write(name + "=" + value); //$NON-NLS-1$
        } else {
            out.write("<input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\">\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
    }
}
