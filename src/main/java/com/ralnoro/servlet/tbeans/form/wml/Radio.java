package com.ralnoro.servlet.tbeans.form.wml;

import com.ralnoro.servlet.tbeans.form.BaseRadio;
import com.ralnoro.servlet.util.ClientInfo;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.ListModel;

/**
 * WML radio control. It renders the choices as a select list, or as a list of links when the
 * client is a Nokia browser.
 */
public class Radio extends BaseRadio {

    /*
     * Constructs an empty Radio component with the WML target.
     */
    public Radio() {
        // Default control name when none is supplied.
        setName("RADIO");
    }

    /*
     * Constructs a Radio with a name and a model.
     * 
     * @param name Name of the Radio
     * @param model List model holding the choices
     */
    public Radio(String name, ListModel model) {
        setName(name);
        setModel(model);
    }

    // Specifies the navigation to be taken when the
    // user has made a selection

    /**
     * Sets the model for the onPickModel list.
     * 
     * @param model A list model.
     * 
     */
    public void setOnPickModel(ListModel model) {
        onPickModel = model;
    }

    private ListModel onPickModel;

    /**
     * Returns the onPickModel list model.
     * 
     * @return onPickModel model
     */
    public ListModel getOnPickModel() {
        return onPickModel;
    }

    /**
     * Sets the title for this object.
     * 
     * @param value Title value
     * 
     */
    public void setTitle(String value) {
        title = value;
    }

    private String title;

    /**
     * Returns the title value, if set.
     * 
     * @return Title value
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the index name for this object.
     * 
     * @param value Index name
     */
    public void setIndexName(String value) {
        indexName = value;
    }

    private String indexName;

    /**
     * Returns the index name if set.
     * 
     * @return Index name
     */
    public String getIndexName() {
        return indexName;
    }

    /**
     * Line breaks are not used for WML; this call is ignored.
     */

    public void setBreak(boolean value) {
    }

    /**
     * Always false, because WML output uses no line breaks.
     */
    public boolean isBreak() {
        return false;
    }

    /**
     * Writes nothing for an invisible control and throws IOException when no model is set.
     * cleanUpResources runs before each normal return and before that throw.
     */
    public void write(PrintWriter out) throws IOException {
        if (!isVisible()) {
            this.cleanUpResources();
            return;
        }

        boolean nokiaBrowser = false;

        // Get the model
        ListModel model = getModel();
        if (model == null) {
            this.cleanUpResources();
            throw new IOException("Model not set");
        }

        // Get the description model
        ListModel descriptionModel = getDescriptionModel();
        if (descriptionModel == null) {
            // Without a description model, each value is also used as its label.
            descriptionModel = model;
        }

        // Get the onPick model
        ListModel onPickModel = getOnPickModel();

        HttpServletRequest req = getRequest();
        // With no request the browser cannot be identified, so the select form is written.
        if (req != null) {
            ClientInfo clientInfo = new ClientInfo(req);
            if (clientInfo.getBrowserType().equals("Nokia")) {
                nokiaBrowser = true;
            }
        }

        // If Nokia browser, get the choices from the model
        // and format them as links.
        // The end user will only be able to see the labels of the links:
        // <a href=?>label</a><br/>

        if (!nokiaBrowser) {
            out.print("<select multiple=\"false\"");

            // Print the control name
            if (getName() != null) {
                out.print(" name=\"" + getName() + "\"");
            }

            // did somebody set a title for the select box
            if (getTitle() != null) {
                out.print(" title= \"" + getTitle() + "\"");
            }

            if (getSelectedItem() != null) {
                out.print(" value=\"" + resolveSpecialCharacters(getSelectedItem() + "") + "\"");
            }

            // did somebody set an index name, for the option item
            if (getIndexName() != null) {
                out.print(" iname=\"" + getIndexName() + "\"");
            }

            // close the <select> tag
            out.println(">");
        }

        for (int i = 0; i < model.getSize(); i++) {
            // Format the control value from the list model
            String s = model.getElementAt(i) + "";
            s = resolveSpecialCharacters(s);
            // Format the description from the list model
            String desc = "";
            // Any failure reading the description, such as a description model shorter than the
            // model, leaves the label empty instead of aborting the write.
            try {
                desc = descriptionModel.getElementAt(i) + "";
            } catch (Exception e) {
            }

            desc = resolveSpecialCharacters(desc);

            // Format the onpick from the list model
            String onpick = "";
            // Unlike the description lookup, this read is not caught, so an exception from the
            // onPick model propagates out of write.
            if (onPickModel != null) {

                // The onPick list is expected to be as long as the model
                onpick = onPickModel.getElementAt(i) + "";
            }
            // Without an onPick model, onpick stays the empty string.
            onpick = resolveSpecialCharacters(onpick);

            // For the Nokia browser, print description as a link with the onpick
            // target.
            if (nokiaBrowser) {
                out.print("<a");

                // Print the link target
                if (onpick != null) {
                    out.print(" href= \"" + onpick);
                }

                // end tag for <a> </a>
                out.println("\">");
                out.println(desc);
                out.println("</a><br/>");

            }
            // Non-Nokia browsers
            else {
                // Print the value attribute of <option>
                out.print("<option value = \"" + s);
                // An empty onpick leaves the attribute out.
                if (onpick != null && !onpick.equals("")) {
                    out.print("\" onpick= \"" + onpick);
                }

                // Close the opening tag of the option tag
                out.println("\">");

                // Print the description out
                out.println(desc);

                // Close the option tag
                out.println("</option>");
            }
        }

        if (!nokiaBrowser) {
            out.println("</select>");
        }

        this.cleanUpResources();

    }

    /**
     * The ampersand must be escaped first. Otherwise the ampersands of entities added by later
     * passes would be escaped again: "a<b" gives "a&lt;b", not "a&amp;lt;b". Dollar signs are
     * doubled because WML reads a single $ as the start of a variable reference.
     */
    private String resolveSpecialCharacters(String s) {

        s = resolveSpecialCharacters(s, '&');		// do &
        s = resolveSpecialCharacters(s, '$');		// do $
        s = resolveSpecialCharacters(s, '<');	// do <
        s = resolveSpecialCharacters(s, '>');	// do >
        s = resolveSpecialCharacters(s, '\'');	// do '
        s = resolveSpecialCharacters(s, '"');	// do "

        return s;
    }

    /**
     * Replaces the first occurrence, then recurses on the remainder, so every occurrence is
     * replaced. For example, "a&b&c" becomes "a&amp;b&amp;c". Recursion depth grows with the
     * number of occurrences. A character with no case leaves s unchanged.
     */
    private String resolveSpecialCharacters(String s, char special) {
        switch (special) {
            case '&':	// This must be done ~first~
                int indexOfAmperstand = s.indexOf("&");
                if (indexOfAmperstand != -1) {
                    String sAllUpToIndexOfAmperstand = s.substring(0, indexOfAmperstand);
                    String sAllAfterIndexOfAmperstand = s.substring(indexOfAmperstand + 1);
                    sAllAfterIndexOfAmperstand = resolveSpecialCharacters(sAllAfterIndexOfAmperstand, '&');
                    s = sAllUpToIndexOfAmperstand + "&amp;" + sAllAfterIndexOfAmperstand;
                }
                break;
            case '<':
                int indexOfLT = s.indexOf("<");
                if (indexOfLT != -1) {
                    String sAllUpToIndexOfLT = s.substring(0, indexOfLT);
                    String sAllAfterIndexOfLT = s.substring(indexOfLT + 1);
                    sAllAfterIndexOfLT = resolveSpecialCharacters(sAllAfterIndexOfLT, '<');
                    s = sAllUpToIndexOfLT + "&lt;" + sAllAfterIndexOfLT;
                }
                break;
            case '>':
                int indexOfGT = s.indexOf(">");
                if (indexOfGT != -1) {
                    String sAllUpToIndexOfGT = s.substring(0, indexOfGT);
                    String sAllAfterIndexOfGT = s.substring(indexOfGT + 1);
                    sAllAfterIndexOfGT = resolveSpecialCharacters(sAllAfterIndexOfGT, '>');
                    s = sAllUpToIndexOfGT + "&gt;" + sAllAfterIndexOfGT;
                }
                break;
            case '\'':
                int indexOfSquote = s.indexOf("'");
                if (indexOfSquote != -1) {
                    String sAllUpToIndexOfSquote = s.substring(0, indexOfSquote);
                    String sAllAfterIndexOfSquote = s.substring(indexOfSquote + 1);
                    sAllAfterIndexOfSquote = resolveSpecialCharacters(sAllAfterIndexOfSquote, '\'');
                    s = sAllUpToIndexOfSquote + "&apos;" + sAllAfterIndexOfSquote;
                }
            case '"':
                int indexOfQuote = s.indexOf("\"");
                if (indexOfQuote != -1) {
                    String sAllUpToIndexOfQuote = s.substring(0, indexOfQuote);
                    String sAllAfterIndexOfQuote = s.substring(indexOfQuote + 1);
                    sAllAfterIndexOfQuote = resolveSpecialCharacters(sAllAfterIndexOfQuote, '"');
                    s = sAllUpToIndexOfQuote + "&quot;" + sAllAfterIndexOfQuote;
                }
                break;
            case '$':
                int indexOfDollar = s.indexOf("$");
                if (indexOfDollar != -1) {
                    String sAllUpToIndexOfDollar = s.substring(0, indexOfDollar);
                    String sAllAfterIndexOfDollar = s.substring(indexOfDollar + 1);
                    sAllAfterIndexOfDollar = resolveSpecialCharacters(sAllAfterIndexOfDollar, '$');
                    // "$$" is the literal dollar in WML, so "5$" becomes "5$$".
                    s = sAllUpToIndexOfDollar + "$$" + sAllAfterIndexOfDollar;
                }
                break;
        }
        return s;
    }

}
