package com.ralnoro.servlet.tbeans.ipage;

import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.SwingConstants;

/**
 * IText -- represent information that the user reads.
 * <p>This element is used to display information to the user.
 */
public class IText extends BaseIPage{
	
	// alignment values: 0 = center, 2 = left (default), 4 = right
	private String textData;
	/**
	 * Only 0, 2 and 4 are ever stored here, because setAlignment maps every other value to 2.
	 */
	private int align = SwingConstants.LEFT;
	private String acceptURL;
	private String acceptLabel;
	
	/**
	 *	Creates an IText with a generated name.
	 */
	public IText() {
		// No request or response is set, and the text starts as the empty string.
		this(Util.getName("IText"), null, null);
	}
	
	/**
	 *	Creates an IText with a generated name and the
     *  input text as its data.
	 *
	 *	@param text The text to display.
	 */	
	public IText(String text) {
		this(Util.getName("IText"), null, null);
		// This must come after the delegating call, because that constructor resets the text to
		// "".
		setText(text);
	}
	/**
	 *	Creates an IText passing in the HTTP servlet request
	 *	and the HTTP servlet response.  A name is generated for this
	 *	IText.
	 *
	 *	@param request			the client Request
	 *	@param response        	the client Response
	 *
	 */		
	public IText(HttpServletRequest request, HttpServletResponse response) {
		this(Util.getName("IText"), request, response);
	}
	
	/**
	 *	Creates an IText passing in a name, the HTTP servlet request
	 *	and the HTTP servlet response.
	 *
	 *	@param name				the name of the IText.
	 *	@param request			the client Request
	 *	@param response        	the client Response
	 *
	 */
	public IText(String name, HttpServletRequest request, HttpServletResponse response) {
		super();
		// The text starts as "" rather than null, so writeBase writes it without a null check
		// unless setText(null) is called later.
		textData = "";
		// A null request or response is skipped rather than stored.
		if (request != null) setRequest(request);
		if (response != null) setResponse(response);
		setName(name);
	}
	/*
	 * Sets the alignment of the text in the IText
	 * @param alignment - The alignment of the Text.
	 * Valid values are 0 (center), 2 (left) and 4 (right);
	 * any other value selects left, which is the default.
	 */	
	public void setAlignment(int value) {
		// Any value other than 0, 2 or 4 falls back to left, so writeBase only has to branch on 0
		// and 4.
		switch(value) {
			case SwingConstants.CENTER:
			case SwingConstants.LEFT:
			case SwingConstants.RIGHT:
				align = value;
			break;
			default:
				align = SwingConstants.LEFT;
		}		
	}
	/*
	 * Gets the alignment of the text in the IText
	 * @return int - The alignment of the Text:
	 * 0 (center), 2 (left) or 4 (right).
	 */
	public int getAlignment() {
		return align;
	}
    /**
     * Sets the URL associated with an accept action for the IText.
     * @param acceptURL - The URL to associate with the Accept button or link.
     */
    public void setAcceptURL(String acceptURL) {
        this.acceptURL = acceptURL;
    }
    /**
     * Sets the accept label for the menu item or button for your IText.
     * @param acceptLabel - The accept label for the menu item or button in the IText.
     */    
    public void setAcceptLabel(String acceptLabel) {
        this.acceptLabel = acceptLabel;
    }
    /**
     * Gets the action URL associated to the accept label in the IText.
     * @return String - the Action URL associated to the accept label in the IText.
     */
    public String getAcceptURL() {
        return acceptURL;
    }
    /**
     * Gets the accept label for the menu item or button in your IText.
     * @return String - The accept label.
     */
    public String getAcceptLabel() {
        return acceptLabel;
    }    
	
	/**
	 *	Writes the markup for this IText
	 *
	 *	@param out	stream to write output to
	 *	@exception	IOException
	 */	
	public void writeBase(PrintWriter out) throws IOException {
		super.writeBase(out);
		// browser types: 1 = WML (UP), 2 = generic WML, 3 = HDML, otherwise HTML
		int bType = getBrowserType();

        //encode the text
 		String text = getText();
 		if (text != null) {
			// The stored text is left as it was set, so a later write encodes it only once again.
			text = BaseUtil.replaceSpecialCharacters(text, bType);
		}
		int alignment = getAlignment();
		// UP and generic WML share the card markup. Only the title paragraph and the explicit left
		// alignment below differ between them.
		if (bType == 1 || bType == 2) {
			out.write("<card");
			if (getName() != null) {
				out.write(" id=\"");
				// The name, title, label and URL all go through replaceSpecialCharacters.
				out.write(BaseUtil.replaceSpecialCharacters(getName(), bType));
				out.write("\"");
			}
			if (getTitle() != null) {
				out.write(" title=\"");
				out.write(BaseUtil.replaceSpecialCharacters(getTitle(), bType));
				out.write("\"");
			}
			out.write(">\n");

            // The accept action is written only for a non-empty URL. Its label is optional.
            if ((acceptURL != null) && (acceptURL.length() >0)) {
                out.write("<do type=\"accept\"");    
                if ((acceptLabel != null) && (acceptLabel.length() >0)) {
                    out.write(" label=\"");
                    out.write(BaseUtil.replaceSpecialCharacters(acceptLabel, bType));
                    out.write("\"");
                }
                out.write(">\n");
                out.write("<go href=\"");
                out.write(BaseUtil.replaceSpecialCharacters(acceptURL, bType));
                out.write("\"/>\n</do>\n");
            }
			// Only UP repeats the title as a centred paragraph at the top of the body.
			if (bType == 1) { 
				if (getTitle() != null) {
					out.write("<p align=\"center\">\n");
					out.write(BaseUtil.replaceSpecialCharacters(getTitle(), bType));
					out.write("</p>\n");
				}
			}
			
			if (alignment == SwingConstants.CENTER) {
				out.write("<p align=\"center\">\n");
			}
			else if (alignment == SwingConstants.RIGHT) {
				out.write("<p align=\"right\">\n");
			} 
			else if (bType == 1 && getTitle() != null) {
				out.write("<p align=\"left\">\n");
			}
			else {
				out.write("<p>\n");
			}
											
			//output the text;
			out.write(resolveNewLine(text, "\n"));
			out.write("\n</p>\n");
			
			out.write("</card>\n");	
		}
		else if (bType == 3) {
			out.write("<display");
			if (getName() != null) {
				out.write(" name=\"");
				out.write(BaseUtil.replaceSpecialCharacters(getName(), bType));
				out.write("\"");
			}
			if (getTitle() != null) {
				out.write(" title=\"");
				out.write(BaseUtil.replaceSpecialCharacters(getTitle(), bType));
				out.write("\"");
			}
			out.write(">\n");

            if ((acceptURL != null) && (acceptURL.length() >0)) {
                out.write("<action type=\"accept\" task=\"go\"");
                if ((acceptLabel != null) && (acceptLabel.length() >0)) {
                    out.write(" label=\"");
                    out.write(BaseUtil.replaceSpecialCharacters(acceptLabel, bType));
                    out.write("\"");
                }
                out.write(" dest=\"");
            		out.write(BaseUtil.replaceSpecialCharacters(acceptURL, bType));
            		out.write("\">");
			}

			// When there is a title, it goes inside <center> and the alignment is then expressed
			// through <wrap>. Without a title, left alignment writes no tag.
			if (getTitle() != null) {
				out.write("<center>");
				out.write(BaseUtil.replaceSpecialCharacters(getTitle(), bType));
				out.write("\n");
				if (alignment == SwingConstants.CENTER) {
					out.write("<wrap><center>");
				}
				else if (alignment == SwingConstants.RIGHT) {
					out.write("<wrap><right>");
				} else {
					out.write("<wrap>");
				}
			}
			else if (alignment == SwingConstants.CENTER) {
				out.write("<center>");
			}
			else if (alignment == SwingConstants.RIGHT) {
				out.write("<right>");
			} 

			//output the text;
			out.write(resolveNewLine(text, "\n"));
			out.write("\n</display>\n");
		}
		
		//at this point the format is a regular HTML browser
		else {
			// In HTML the text paragraph comes first, followed by the accept link and then the
			// option link.
			if (alignment == SwingConstants.CENTER) {
				out.write("<p align=\"center\">\n");
			}
			else if (alignment == SwingConstants.RIGHT) {
				out.write("<p align=\"right\">\n");
			} else {
				out.write("<p>\n");
			}			
			out.write(resolveNewLine(text, "\n"));
			out.write("\n</p>\n");

			// This records whether a link precedes the option link, so that a separator can be
			// placed between them.
			boolean acceptWritten = false;
        	if ((acceptURL != null) && (acceptURL.length() >0)) {
				acceptWritten = true;
    	    		out.write("<a href=\"");
    	    		out.write(BaseUtil.replaceSpecialCharacters(acceptURL, bType));
	    	    	out.write("\">");
        	    	if ((acceptLabel != null) && (acceptLabel.length() >0)) {
            		    out.write(BaseUtil.replaceSpecialCharacters(acceptLabel, bType));
	            } else {
    	        	    // Without a label, the URL itself is used as the link text.
    	        	    out.write(BaseUtil.replaceSpecialCharacters(acceptURL, bType));
        	    	}
            	out.write("</a>\n");
	    }				
			
			
			
	    // The option link needs both a non-empty label and a non-empty URL.
	    if (getOptionLabel() != null && getOptionLabel().length() > 0 && 
		getOptionURL() != null && getOptionURL().length() > 0) {
		if (acceptWritten ) {
			// This non-breaking space keeps the accept link and the option link apart.
			out.write("&#160;");
		}
		out.write("<a href=\"" + BaseUtil.replaceSpecialCharacters(getOptionURL(), bType) + "\">"
			+ BaseUtil.replaceSpecialCharacters(getOptionLabel(), bType) + "</a>");
	    }			
		}
	}
	
	/**
	 *	Sets the text value of this IText.
	 *
	 *	@param value	the text to display
	 */	
	public void setText(String value) {
		textData = value;
	}
	
	/**
	 *	Returns the text that will display.
	 *
	 *	@return	String  the data for this IText
	 */
	public String getText() {
		return textData;
	}							
}
