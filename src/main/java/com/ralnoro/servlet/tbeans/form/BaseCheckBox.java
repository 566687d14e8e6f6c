package com.ralnoro.servlet.tbeans.form;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.util.BaseUtil;

import java.io.IOException;
import java.io.PrintWriter;

/**
 * A check box with its text, written as an input element and a label for it. A script set with
 * {@link #setOnClick(String)} runs when it is clicked.
 */
public abstract class BaseCheckBox extends BaseTransformation {

    private boolean checked;
    private String text;
    private String onClick;

    /**
     * Sets whether the box is checked when written.
     * @param checked true to check it
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Sets the text written beside the box.
     * @param text the text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * Sets the script that runs when the box is clicked.
     * @param script the script
     */
    public void setOnClick(String script) {
        this.onClick = script;
    }

    /**
     * Writes the box and its label.
     * @param out the writer to write to
     * @throws IOException if writing fails
     */
    protected void writeContent(PrintWriter out) throws IOException {
        out.print("<input type=\"checkbox\" id=\"" + getId() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
        if (checked) {
            out.print(" checked=\"checked\""); //$NON-NLS-1$
        }
        if (null != onClick) {
            out.print(" onclick=\"" + BaseUtil.replaceSpecialCharacters(onClick, 4) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        out.print("/><label for=\"" + getId() + "\">" + BaseUtil.replaceSpecialCharacters(text, 4) + "</label>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
