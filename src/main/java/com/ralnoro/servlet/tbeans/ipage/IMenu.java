package com.ralnoro.servlet.tbeans.ipage;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.swing.ListModel;

/**
 * Creates a menu of items. The item can be presented as simple text
 * that can link to another page with the <I>URLModel</I> or linked to sub <I>IMenu</I> 
 * menu objects. This component handles the WML, HDML and HTML versions of the 
 * menu. This object makes heavy use of the <I>ListModel</I>
 * objects to contain the menu items and URL objects that represent
 * the menu items.
 */
@SASScope("ALL")
public class IMenu extends BaseIPage{  
  @SASScope
  public static final String RB_KEY = "IMenu.";
  
  /**
   * The default marker for menu lists. It is internal and should not be 
   * confused in any way though to be a user defined text body marker.
   */
  public static final String DEFAULT_MENU_MARKER = "##";  	
  
  /**
   * The default maximum number of items displayed in a menu on a non-HTML
   * document before a more menu is used.
   */
  public static final int DEFAULT_MAX_ITEMS = 9;	
  
  /**
   * The name of the menu for secondary menu pages
   */  
  public static final String MORE_MENU_NAME = "moreSubMenu";
  
  /**
   * When null, writeBase uses the item model, so each item's text is also its URL.
   */
  private ListModel URLModel;
  private ListModel model;
  
  private String preMenuText = "";
  private String postMenuText = "";	
  private String URLFormat;
  private int startIndex = 0;
  /**
   * -1 means up to the model's size; writeBase resolves it when it runs.
   */
  private int endIndex = -1;
  private int maxItems = DEFAULT_MAX_ITEMS;
  private String moreURL = "";
  private String moreLabel = RB.getStringResource(RB_KEY, "moreMenu.txt", getLocale());
  /**
   * Holds the markup of embedded pages and sub menus. It is collected during writeBase and, for
   * non-HTML types, written after the menu card or choice.
   */
  private StringBuffer endData;
  
  
  /**
   * The default constructor. Constructs the menu object with a unique name.
   * The ListModel objects are not created and must be filled in.
   */	
  public IMenu(){
    this(Util.getName("IMenu"), null, null);
  }
  
  
  /**
   * A constructor that takes the request and response objects.
   * The ListModel objects are not created and must be filled in.
   * @param request - the request object from BaseIPage
   * @param response - the response object from BaseIPage
   */
  public IMenu(HttpServletRequest request, HttpServletResponse response){
    this(Util.getName("IMenu"), request, response);
  }
  
  
  /**
   * A constructor that takes the name and the request and response objects.
   * The ListModel objects are not created and must be filled in.
   * @param name - the name of the menu
   * @param request - the request object from BaseIPage
   * @param response - the response object from BaseIPage
   */
  public IMenu(String name, HttpServletRequest request, HttpServletResponse response){
    // The request must be set before the response, since setResponse picks the content type from
    // the browser type that setRequest detects.
    if(request != null)
      setRequest(request);
    if(response != null)
      setResponse(response);
    // The name serves as the card id and as the fragment target of links from a parent menu, so
    // spaces and tabs become underscores.
    setName(name);
  }	
  
  
  /**
   * Sets the model for the menu items here, in particular text.
   * @param model - a model containing the menu items.
   */
  public void setModel(ListModel model){
    this.model = model;
  }
  
  /**
   * Gets the model for the menu items here, in particular text
   * @return the menu model
   */
  public ListModel getModel(){
    return this.model;
  }
  
  
  /**
   * Sets the model for the menu URLs here. These URLs are returned when
   * a menu item is selected
   * @param model - the model object containing the URLs
   */
  public void setURLModel(ListModel model){
    this.URLModel = model;
  }
  
  
  /**
   * Gets the model for the menu URLs here. These URLs are returned when
   * a menu item is selected
   * @return the model object containing the URLs
   */
  public ListModel getURLModel(){
    return this.URLModel;
  }
  
  
  /**
   * Sets the text that proceeds the menu on the document.
   * @param text - the text to preceed the menu item list.
   */
  public void setPreMenuText(String text){
    preMenuText = text;
  }
  
  
  /**
   * Sets the text that comes after the menu on the document.
   * @param text - the text to come after the menu item list.
   */
  public void setPostMenuText(String text){
    postMenuText = text;
  }	
  
  
  /**
   * Gets the text that proceeds the menu on the document.
   * @return the text in front of the menu item list
   */
  public String getPreMenuText(){
    return preMenuText;
  }
  
  
  /**
   * Gets the text that comes after the menu on the document.
   * @return the text that comes after the menu item list
   */
  public String getPostMenuText(){
    return postMenuText;
  }	
  
  
  /**
   * This sets the starting index of the items associated with this menu. 
   * This value that defaults to 0, is really used in sub-menus for the 
   * next level and greater menus.
   * @param startIndex The starting index of the items
   */
  public void setStartIndex(int startIndex){
    this.startIndex = startIndex;    
  }
  
  
  /**
   * Gets the starting index of the items associated with this menu. 
   * This value that defaults to 0, is really used in sub-menus for the 
   * next level and greater menus.
   * @return The starting index of the items
   */
  public int getStartIndex(){
    return startIndex;
  }  
  
  
  /**
   * This sets the ending index of the items associated with this menu. 
   * This value that defaults to last item, is really used in sub-menus for the 
   * next level and greater menus.
   * @param endIndex The ending index of the items
   */
  public void setEndIndex(int endIndex){
    this.endIndex = endIndex;
  }
  
  
  /**
   * Gets the ending index of the items associated with this menu. 
   * This value that defaults to last item, is really used in sub-menus for the 
   * next level and greater menus.
   * @return The ending index of the items
   */
  public int getEndIndex(){
    return endIndex;
  }
  
  
  /**
   * Sets the URL associated with a more menu item. If set, then
   * the more menu item references a page you set with this as its
   * location. If empty, it uses an internal more sub menu list.
   * @param moreURL the URL associated with the more menu label
   */
  public void setMoreURL(String moreURL){
    this.moreURL = moreURL;
  }
  
  
  /**
   * Gets the URL associated with a more menu item. If empty, the
   * more menu item links to an internally created sub menu.
   * @return the URL associated with the more menu label
   */
  public String getMoreURL(){
    return this.moreURL;
  }
  
  
  /**
   * Sets the label of the more menu item if there are more items
   * than the maximum displayed in the menu.
   * @param more - a String object containing the menu label of more
   */
  public void setMoreLabel(String more){
    this.moreLabel = more;
  }
  
  public String getMoreLabel(){
    return this.moreLabel;
  }
  
  
  /**
   * Sets the max number of choices for each WML or HTML menu. The user can
   * override this if they really know what they are doing.
   * @param max - the max number of choices before we have to use the more menu
   */
  public void setMaxItemsDisplayed(int max){
    maxItems = max;
  }
  
  
  /**
   * Gets the max number of choices for each WML or HTML menu.
   * @return the max number of choices before we have to use the more menu
   */
  public int getMaxItemsDisplayed(){
    return maxItems;
  }
  
  
  /**
   * Sets a special string that is used to build the URL if the user selects
   * a menu item. We replace 
   * ## with the URL that we encode.
   * @param URLFormat - if set, this value is used to insert the URL of a 
   * selected menu item.
   */
  public void setURLFormat(String URLFormat){
    this.URLFormat = URLFormat;
  }
  
  
  /**
   * Gets a special string that is used to build the URL if the user selects
   * a menu item.
   * @return the special URL string if used
   */
  public String getURLFormat(){
    return URLFormat;
  }
  
  
  /**
   * Writes out the 'guts' of the component: the menu markup, the menu items
   * and, if needed, the more menu item.
   * @param out The PrintWriter to send the content to 
   */
  public void writeBase(PrintWriter out) throws IOException{
    super.writeBase(out);
    boolean moreMenu = false;
    ListModel model = getModel();
    ListModel URLModel = getURLModel();
    
    
    // A missing item model is reported as an IOException rather than producing an empty menu.
    if(model == null){
      throw new IOException(RB.getStringResource(RB_KEY, "noModelSet.txt", 
          getLocale()));
    }
    if(URLModel == null)
      URLModel = this.model;
    
    int type = getBrowserType();
    
    // An end of -1, or one past the model size, is clamped to the size; for example, 12 items with
    // end -1 give end 12. The end as set is put back after the write, so the next write lists
    // the same items.
    int endIndexSet = getEndIndex();
    if ((model.getSize() < getEndIndex()) || (getEndIndex() == -1)) 
      setEndIndex(this.model.getSize());           
    IMenu subMenu = null;
    // HTML (type 4) never splits the menu
    if(((getEndIndex() - getStartIndex()) > getMaxItemsDisplayed()) && (type != 4)){
      // Reached when more than getMaxItemsDisplayed() items remain on a non-HTML page. With 20
      // items, start 0 and max 9, this menu lists items 0 to 8, and a sub menu takes 9 to 19 and
      // splits again at 18. When a more URL is set, no sub menu is built and the full range stays
      // listed. A non-empty more URL always adds a more item.
      moreMenu = true;
      if(getMoreURL().equals(""))
        subMenu = createSubMenu();
    }
    else if (!getMoreURL().equals(""))
      moreMenu = true;
    
    writeBeginMarkup(out);
    String value;
    String URL;
    URL = "";
    value = "";
    
    // Reset on every write. writeEndMarkup reads it, so that method must only run after this
    // point.
    endData = new StringBuffer("");
    String htmlData = "";
    

    // A negative start index lists no items.
    for(int index = getStartIndex(); (index >= 0) && (index < getEndIndex()); index++){
      value = "";
      URL = "";
      htmlData = "";
      // Items must be Strings. The URL model is read at the same index, so it must hold at least
      // as many elements.
      value = (String)model.getElementAt(index);
      Object URLObj = URLModel.getElementAt(index);
      
      if(URLObj != null){
        // An IPage found in the URL model is embedded. HTML renders its base content inline under
        // the item; other types append it after the menu and link to it by #name.
        if(URLObj instanceof BaseIPage){
	  if (type == 4) {
	    htmlData = ((BaseIPage)URLObj).toString();
	  } else {
	    endData.append(((BaseIPage)URLObj).toString());
	    URL = "#"+((BaseIPage)URLObj).getName();
	  }
	}
        else
          URL = URLObj.toString();
        
        
      }
      
      
      writeMenuItem(out, value, URL, htmlData);
      
    }
    
    if(moreMenu){
      htmlData = "";
      value = getMoreLabel();
      
      // An empty more URL links to the generated sub menu, which is embedded the same way as IPage
      // items.
      if(getMoreURL().equals("")){
        if(subMenu != null){
	  if (type == 4) {
	    htmlData = subMenu.toString();
	  } else {
	    URL = "#"+subMenu.getName();
	    endData.append(subMenu.toString());
	  }

        }
        else
          URL = "";
      }
      else
        URL = getMoreURL();
      
      moreMenu = false;
      writeMenuItem(out, value, URL, htmlData);
    }
    
    
    
    writeEndMarkup(out);
    setEndIndex(endIndexSet);
  }
  
  
  private void writeBeginMarkup(PrintWriter out){
    int type = getBrowserType();
    String name = BaseUtil.replaceSpecialCharacters(getName(), type);
    String title = BaseUtil.replaceSpecialCharacters(getTitle(), type);
    
    if((type == 1) || (type == 2)){
      out.write("<card"); 
      if (getName() != null) 
        out.write(" id=\"" + name + "\"");
      if (getTitle() != null) 
        out.write(" title=\"" + title + "\"");
      out.write(">\n");	
      // UP browsers get the title as a centred paragraph as well as in the card attribute.
      if((type == 1) && (getTitle() != null)){
	  out.write("<p align=\"center\">\n");
	  out.write(title);
	  out.write("</p>\n");
	  out.write("<p align=\"left\">\n");
      }
      else
        out.write("<p>\n"); 
      
      if (getPreMenuText() != null)
        out.write(this.resolveNewLine(BaseUtil.replaceSpecialCharacters(getPreMenuText(), type), "\n"));
      
      // The select is opened only for UP browsers with a non-empty model, the same test
      // writeEndMarkup uses to close it, so the two must stay in step.
      if((type == 1) && (getModel().getSize() > 0 ))
        out.write("<select>\n"); 
    }
    else if (type == 3){
        out.write("<choice");
	  if(getName() != null)
	    out.write(" name=\"" + name + "\"");
	  if(getTitle() != null)
	    out.write(" title=\"" + title + "\"");
	  out.write(">\n");
	  if(getTitle() != null) {
	      out.write("<center>");
	      out.write(title);
	      out.write("\n");
	  }
	  if (getPreMenuText() != null){
	      if(getTitle() != null)
		out.write("<wrap>");
	      out.write(this.resolveNewLine(BaseUtil.replaceSpecialCharacters(getPreMenuText(), type), "\n"));
	  }
	
    } else{
      if((getPreMenuText() != null))
        out.write(this.resolveNewLine(BaseUtil.replaceSpecialCharacters(getPreMenuText(), type), "\n"));       
      out.write("<dl>");
    }
    
    
  }
  
  private void writeEndMarkup(PrintWriter out){    
    int type = getBrowserType();
    
    if((type == 1) || (type == 2)){
      if((type == 1) && (getModel().getSize() > 0))
        out.write("</select>\n"); 
      
      if (getPostMenuText() != null)
        out.write(this.resolveNewLine(BaseUtil.replaceSpecialCharacters(getPostMenuText(), type), "\n"));       
      out.write("\n</p>\n</card>\n");
      
      // Embedded cards follow the menu card as siblings in the deck, where #name links reach them.
      out.write(endData.toString());      
    }	
    else if (type == 3){
      out.write("\n</choice>\n");
      out.write(endData.toString());      
    } else {
      out.write("</dl>\n"); 
      
      boolean wroteSomething = false;
      
      if (getPostMenuText() != null) {
        String postMenuText = BaseUtil.replaceSpecialCharacters(getPostMenuText(), type);
        if (postMenuText.length() > 0) {
          wroteSomething = true;
          out.write(this.resolveNewLine(postMenuText, "\n"));           
        }
      }
      
      if (getOptionLabel() != null && getOptionLabel().length() > 0 &&
          getOptionURL() != null && getOptionURL().length() > 0) {
          // A line break separates the option link only when post text was written.
          if (wroteSomething)
            out.write("<br>");
        
        out.write("<a href=\"" + getOptionURL() + "\">" + getOptionLabel() + "</a>");
      }
    }
    
  }
  
  private IMenu createSubMenu(){
    IMenu subMenu = new IMenu(getRequest(), getResponse());
    subMenu.setURLFormat(getURLFormat());
    subMenu.setMaxItemsDisplayed(getMaxItemsDisplayed());
    subMenu.setModel(getModel());
    subMenu.setURLModel(getURLModel());
    subMenu.setStartIndex(getStartIndex()+getMaxItemsDisplayed());
    subMenu.setEndIndex(getEndIndex());
    // This menu is trimmed to the first max items, and the sub menu keeps the rest up to the old
    // end.
    setEndIndex(getStartIndex()+getMaxItemsDisplayed());
    
    
    
    // Sub menus are numbered from the suffix after MORE_MENU_NAME, which must be digits. A menu
    // named moreSubMenu2 creates moreSubMenu3, and any other name creates moreSubMenu1.
    int index = getName().indexOf(MORE_MENU_NAME);
    int value = 1;
    if (index > -1) {
      value = new Integer(getName().substring(index+MORE_MENU_NAME.length())).intValue();
      value++;
    }
    
    subMenu.setName(MORE_MENU_NAME+value);
    
    // Only the first sub menu gets the continued suffix; deeper ones copy a title that already
    // carries it.
    if (value == 1 && getTitle() != null) {
      subMenu.setTitle(getTitle() + " " + RB.getStringResource(RB_KEY, "continued.txt", 
          getLocale()));
    } else {
      subMenu.setTitle(getTitle());
    }
    return subMenu;
  }
  
  /**
   * This writes the HTML, HDML or WML specific content of the menu item to the page.
   * It is a <I>protected</I> method that can be overridden in a custom subclass
   * of the <I>IMenu</I> object.
   * @param out The PrintWriter to send the content to 
   * @param menuText The internal value of the text at the menu location 
   * @param menuURL The internal value of the URL of the menu item. If the 
   * <I>URLFormat</I> <I>String</I> is set, this value replaces its marker
   * @param htmlData The content written for an embedded page in HTML, or empty
   * @see IMenu#getURLFormat()
   * @see IMenu#getURLModel()
   */
  @SASScope
  protected void writeMenuItem(PrintWriter out, String menuText, String menuURL, String htmlData) throws IOException{
    
    String URLFormat = getURLFormat();
    int type = getBrowserType();
    
    menuText = BaseUtil.replaceSpecialCharacters(menuText, type);
    
    // The more item and a link to an embedded card (#name) keep their URL as given; the label is
    // compared as escaped, as menuText now is. Other items are URL-encoded with the request's input
    // character encoding and put in place of the first ## in the format. For example, format
    // page?id=## with URL "a b" gives page?id=a+b.
    if((URLFormat != null) && (!menuText.equals(BaseUtil.replaceSpecialCharacters(getMoreLabel(), type)))
        && !menuURL.startsWith("#")){
      int index = URLFormat.indexOf(DEFAULT_MENU_MARKER);
      if(index > -1){
        	  
      menuURL = URLFormat.substring(0,index)
                   +URLEncoder.encode(menuURL, BaseUtil.getInputCharacterEncoding(getRequest()))
                   +URLFormat.substring(index+DEFAULT_MENU_MARKER.length(), URLFormat.length());
      }
      
    }
    // Escaped after encoding because the URL ends up inside a quoted attribute.
    menuURL = BaseUtil.replaceSpecialCharacters(menuURL, type);
    
    // Type 1 writes options into the select opened by writeBeginMarkup, type 2 writes plain links
    // and type 3 writes choice entries.
    if(type == 1){
      out.write("<option onpick=\""); 
      out.write(menuURL);
      out.write("\">"); 
      out.write(menuText);
      out.write("</option>\n"); 
    }
   	else if(type == 2){
      out.write("<a href=\""+menuURL+"\">"); 
      out.write(menuText);
      out.write("</a><br/>\n"); 
    } else if (type == 3){
	  out.write("\n<ce task=go dest=\"");
          out.write(menuURL);
          out.write("\">");        
          out.write(menuText);
    }
    else {
      // An empty htmlData means a plain link. Otherwise the item text heads a definition whose
      // body is the embedded page.
      if (htmlData.equals("")) {
          out.write("<dt>");
	  out.write("<a href=\""+menuURL+"\">"); 
	  out.write(menuText);
	  out.write("</a><br>\n");      
      } else {
        out.write("<dt>");
	  out.write(menuText);
	  
	  out.write("<dd>");
	  out.write(htmlData);
	  out.write("\n");	  
      }
       
    }    
  }
  
  
}
