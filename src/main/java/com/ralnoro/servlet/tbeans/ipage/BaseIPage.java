package com.ralnoro.servlet.tbeans.ipage;

import com.ralnoro.beans.Util;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.ClientInfo;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * The base class for all IPage classes. This class specifies the prologs for 
 * WML and HTML. It also sets the content type for WML, HDML and HTML pages.
 * Browser types: 1 = WML (UP), 2 = generic WML, 3 = HDML, 4 = HTML.
 */
public abstract class BaseIPage extends BaseTransformation {
  /**
   * The WML page prolog used in the generated output.
   */
  public static final String WML_PROLOG = "<?xml version=\"1.0\"?>\n<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\" \"http://www.wapforum.org/DTD/wml_1.1.xml\">\n"; //$NON-NLS-1$
  /**
   * The HTML page prolog used in the generated output.
   */
  public static final String HTML_PROLOG = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2 Final//EN\">\n"; //$NON-NLS-1$
  
  private String title;
  private String optionLabel;
  private String optionURL;
  /**
   * A value of -1 or below writes no cache header. Any value from 0 up is written as max-age for
   * WML and HTML, and as the ttl attribute for HDML.
   */
  private int cacheTimeToLive = -1;
  /**
   * Holds 1 to 4 as listed in the class comment. Types 1 and 2 share every WML branch, and any
   * other value falls into the HTML branches.
   */
  private int browserType;  
  
  /**
   * Default constructor
   */
  public BaseIPage(){
    // Make HTML the default type. Not worry about
    // the header type since both HTML and WML need headers
    setBrowserType(4);      
    // HTML is the starting state, so a page that never gets a request is rendered and served as
    // HTML.
    setTagProlog(HTML_PROLOG);
  }
    
  /**
   * Sets the ID of the IPage object, replacing spaces and tabs with underscores.
   * @param value the ID of the IPage object
   */
  public void setId(String value){
    setId(value, true);
  }

  /**
   * Sets the IDs of the IPage object. Replaces the spaces and tabs with underscores
   * @param value the name of the page.
   * @param replace If true, will replace spaces and tabs with underscores.
   */
  private void setId(String value, boolean replace){
    if (replace) {
      // The value must not be null. Only spaces and tabs are replaced, so "My Page" becomes
      // "My_Page".
      super.setId(value.replace(' ','_').replace('\t','_'));
    } else {
      super.setId(value);      
    }
  }  
  
  /**
   * Sets the name of the IPage object, replacing spaces and tabs with underscores.
   * @param value the name  of the IPage object
   */
  public void setName(String value){
    setName(value, true);
  }
  
  
  /**
   * Pass false to keep spaces and tabs as given.
   */
  public void setName(String value, boolean replace) {
    if (replace) {
      super.setName(value.replace(' ','_').replace('\t','_'));      
    } else {
      super.setName(value);      
    }
  }

  /**
   * Sets the browser type. This is decided automatically when the request is set. 
   * @param browserType the browser type. Valid values are 1 (WML UP), 2 (generic WML),
   * 3 (HDML) and 4 (HTML).
   */
  public void setBrowserType(int browserType){
      this.browserType = browserType;    
  }
  
  /**
   * Gets the browser type. 
   * @return 1 (WML UP), 2 (generic WML), 3 (HDML) or 4 (HTML).
   */
  public int getBrowserType(){
    return this.browserType;
  }
  
  /**
   * Sets the style attribute of the IPage object. Since the concept of styles 
   * does not exist in WAP, this call is ignored.
   * @param style ignored
   */
  public void setStyle(String style) {
  }
 
  /**
   * Sets the style class attribute of the IPage object Since the concept of styles 
   * does not exist in WAP, this call is ignored.
   * @param style ignored
   */
  public void setStyleClass(String style) {
  }
  

  /**
   * Sets the request object. The request allows for some determination of the client 
   * browser. This is used to determine the browser type and the tag prolog.
   * The method first calls the super.setRequest method so any post-processing that needs
   * to be done in the superclass is not skipped.
   * @param request the request object
   * @see BaseIPage#setResponse(HttpServletResponse)
   */
  public void setRequest(HttpServletRequest request) {
    super.setRequest(request);
    if (request != null) {// just for safety
      ClientInfo info = new ClientInfo(request);
      String header = info.getAccept();
      String tagProlog;
      // The Accept test comes first, so a client that lists text/html is treated as HTML even if
      // it also reports WML or HDML.
      if (( header != null) && (header.indexOf("text/html") > -1)) { //$NON-NLS-1$
        tagProlog = HTML_PROLOG;
        setBrowserType(4);
      } else if (info.isWML()) {
        tagProlog = WML_PROLOG;
        // UP browsers get type 1, which IMenu renders as a select list; other WML browsers get
        // type 2 and plain links.
        if (info.isUP()) {
          setBrowserType(1);
        } else {
          setBrowserType(2);
        }
      } else if (info.isHDML()) {
        // set the HDML header
	  tagProlog = "";
        // HDML has no prolog. The empty string replaces any earlier prolog, so writeHeader writes
        // nothing before the hdml tag.
        setBrowserType(3);
      } else {
        // default is HTML for now...
        tagProlog = HTML_PROLOG;
        setBrowserType(4);
      }
      // Every branch sets the prolog, so a later request replaces the one set before.
      setTagProlog(tagProlog);
    }
  }

  /**
   * Sets the response object. The response is used to allow for the setting of the 
   * appropriate content type. The method first calls the super.setResponse method 
   * so any post-processing that needs to be done in the superclass is not skipped.
   * @param response the response object
   * @see BaseIPage#setRequest(HttpServletRequest)
   */
  public void setResponse(HttpServletResponse response) {
    super.setResponse(response);
    if (response != null) {// just for safety
      // The content type follows the browser type, so setRequest has to run first; otherwise the
      // default type 4 yields text/html.
      int type = getBrowserType();
      if ((type == 1) || (type == 2)) {
        response.setContentType("text/vnd.wap.wml"); //$NON-NLS-1$
      } else if (type == 3) {
	  response.setContentType("text/x-hdml");
      } else { // default is HTML
        response.setContentType("text/html"); //$NON-NLS-1$
      }
    }
  }

  /**
   * Use this method to find and resolve recusively new lines in a viewable String. 
   * @param viewableString The text we want to resolve
   * @param newLine The new line string we want to replace
   * @return returns a resolved String, or the same String if there is nothing to resolve 
   */
  public String resolveNewLine(String viewableString, String newLine){
    String newLineString;
    int browserType = getBrowserType();
    
    // WML is XML and needs the self-closing break tag.
    if ((browserType == 1) || (browserType == 2)) 
      newLineString = "<br/>";
    else 
      newLineString = "<br>";
    
    // Each call replaces the first match and recurses on the rest, so every occurrence is replaced
    // and the recursion depth equals the match count. For example, "a\nb" with newLine "\n" gives
    // "a<br/>b" on WML and "a<br>b" on HTML.
    int index = viewableString.indexOf(newLine);
    if(index != -1){
      String startText = viewableString.substring(0,index);
      String endText = viewableString.substring(index+newLine.length());
      endText = this.resolveNewLine(endText, newLine);
      viewableString = startText+newLineString+endText;
    }
    
    return viewableString;
	
  }

  /**
   * Wraps the writer in a PrintWriter and writes the base content to it.
   * @param out a Writer object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
  public void writeBase(Writer out) throws IOException {
      writeBase(new PrintWriter(out));
  }
  
  /**
   * Writes the base content. Subclasses write their own content here, with
   * the title and name escaped for the current browser type where they are written.
   * @param pwOut a PrintWriter object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
  public void writeBase(PrintWriter pwOut) throws IOException {
    // Title and name keep the text that was set, so a page written again escapes them once more
    // from that text and not from an escaped copy.
  }

  public void writeBase(OutputStream out) throws IOException {
      // A PrintWriter over a stream buffers its output, so the flush is what pushes the text into
      // out. The stream itself is left open.
      PrintWriter pwOut = new PrintWriter(out);
      writeBase(pwOut);
      pwOut.flush();
  }
  
  /**
   * Writes the document header: the tag prolog and the opening markup
   * for the current browser type.
   * @param out a Writer object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
 public void writeHeader(Writer out) throws IOException {
     writeHeader(new PrintWriter(out));
 }
    
    
  
 /**
   * Writes the document header: the tag prolog and the opening markup
   * for the current browser type.
   * @param out a PrintWriter object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
  public void writeHeader(PrintWriter out) throws IOException {
    String tagProlog = getTagProlog();
    
    // A null prolog is skipped; the HDML branch of setRequest uses an empty one instead.
    if (tagProlog != null)
      out.write(tagProlog);
    int type = getBrowserType();    
    if ((type == 1) || (type == 2))  {
      out.write("<wml>\n"); //$NON-NLS-1$
      // WML wants head before template before cards, so the cache meta is written here and the
      // template next.
      if(getCacheTimeToLive() > -1){
        out.write("<head>\n<meta http-equiv=\"Cache-Control\" content=\"max-age="+getCacheTimeToLive()+"\" />\n</head>\n");
      }
      //Can't have title in template
      out.write("<template>\n"); //$NON-NLS-1$
      // Template events apply to every card in the deck, giving each card a back action.
      out.write("<do type=\"prev\">\n<prev/>\n</do>\n"); //$NON-NLS-1$
      // The option is written only when both label and URL are non-empty. The label also serves as
      // the name of the do element.
      if (optionLabel != null && optionLabel.length() > 0 &&
          optionURL != null && optionURL.length() > 0) {
        out.write("<do type=\"options\" label=\"");
        out.write(optionLabel);
        out.write("\" name=\"");
        out.write(optionLabel);
        out.write("\">\n<go href=\"");
        out.write(optionURL);
        out.write("\"/>\n</do>\n");
      }
      out.write("</template>\n"); //$NON-NLS-1$
    } else if (type == 3){
	// The hdml element is left open here; writeFooter closes it.
	out.write("<hdml version=\"3.0\" public=\"true\"");
	if(getCacheTimeToLive() > -1){
	  out.write(" ttl=\""+getCacheTimeToLive()+"\"");
	}
	out.write(">\n");
    // The option becomes the soft1 key action.
    if (optionLabel != null && optionLabel.length() > 0 &&
        optionURL != null && optionURL.length() > 0) {
        out.write("<action type=\"soft1\" task=\"go\" label=\"");
        out.write(optionLabel);
        out.write("\" dest=\"");
        out.write(optionURL);
        out.write("\">\n");
    }
    } else {
      out.write("<html>\n"); //$NON-NLS-1$
      // The head element is opened by whichever comes first of title, Palm meta or cache meta, and
      // is closed once below. It is never written twice or left empty.
      boolean headWritten = false;
      if (getTitle() != null) {
        out.write("<head>\n"); //$NON-NLS-1$
        headWritten = true;        
        out.write("<title>\n"); //$NON-NLS-1$
        out.write(BaseUtil.replaceSpecialCharacters(getTitle(), type));
        out.write("\n</title>\n"); //$NON-NLS-1$
      }

      // Check to see if this is a Handheld Computing device. 
      HttpServletRequest req = getRequest();      
      // Without a request no client detection is possible, and the Palm meta tag is left out.
      if (req != null) {
        ClientInfo info = new ClientInfo(req);
		  // meta tags in Palm VII, all HTML content must contain this tag
        if (info.isPalmVII()) {
          if (!headWritten) {
		  out.write("<head>\n"); //$NON-NLS-1$
          headWritten = true;
          }
          out.write("<meta name=\"palmcomputingplatform\" content=\"true\">\n"); //$NON-NLS-1$
        }
      }
      if(getCacheTimeToLive() > -1){
        if (!headWritten) {
          out.write("<head>\n"); //$NON-NLS-1$
          headWritten = true;          
        }
        out.write("<meta http-equiv=\"Cache-Control\" content=\"max-age="+getCacheTimeToLive()+"\" />\n");
      }
      if (headWritten)
        out.write("</head>\n"); //$NON-NLS-1$
      out.write("<body>\n"); //$NON-NLS-1$
    }    
    
  }

  public void writeHeader(OutputStream out) throws IOException {
      PrintWriter pwOut = new PrintWriter(out);
      writeHeader(pwOut);
      pwOut.flush();
  }
    
  
  /**
   * Writes the document footer: the closing markup for the current
   * browser type and the tag epilog.
   * @param out a Writer object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
  public void writeFooter(Writer out) throws IOException {
      writeFooter(new PrintWriter(out));
  }    
  
  /**
   * Writes the document footer: the closing markup for the current
   * browser type and the tag epilog.
   * @param out a PrintWriter object to write the document to.
   * @exception java.io.IOException This exception is passed on to the client
   */
  public void writeFooter(PrintWriter out) throws IOException {
    int type = getBrowserType();
    // Closes what writeHeader opened: wml for types 1 and 2, hdml for type 3, body and html
    // otherwise.
    if ((type == 1) || (type == 2))  {
      out.write("</wml>\n"); //$NON-NLS-1$
    } else if (type == 3) 
		out.write("</hdml>\n"); 
	else {
      out.write("\n</body>\n"); //$NON-NLS-1$
      out.write("</html>\n"); //$NON-NLS-1$
    }    
    // The epilog follows the closing markup for every browser type.
    String tagEpilog = getTagEpilog();
    
    if (tagEpilog != null)
      out.write(tagEpilog);
    
  }

  public void writeFooter(OutputStream out) throws IOException {
      PrintWriter pwOut = new PrintWriter(out);
      writeFooter(pwOut);
      pwOut.flush();
  }
      
  
  
  /**
   * Writes the whole page. It writes the header first, followed by the
   * content of the superclass, then the base content and the footer.
   * @param pwOut a PrintWriter object to write the document to.
   * @exception java.io.IOException will be passed on to the calling method.
   * @see BaseIPage#writeHeader(PrintWriter)
   * @see BaseIPage#writeBase(PrintWriter)
   * @see BaseIPage#writeFooter(PrintWriter)
   */
  public void write(PrintWriter pwOut) throws IOException {
    // An invisible page writes nothing but still releases its resources.
    if (!isVisible()){
      //Reset the array list for resources
      cleanUpResources();
      return;
    }
    // The order is header, superclass content, base content, then footer, so writeBase output
    // lands inside the body or deck.
    writeHeader(pwOut);
    super.write(pwOut);
    writeBase(pwOut);
    writeFooter(pwOut);
    //Reset the array list for resources
    cleanUpResources();
    
  }
  
  /**
  * Returns a String representation of this object.
  * @return the representation for the object
  */
  public String toString() {
    if (Util.isDesignTime()) 
      return super.toString();
    // Only the base content is rendered, with no header or footer, which lets IMenu embed one page
    // inside another. A PrintWriter over a StringWriter does not buffer, so no flush is needed.
    StringWriter sw = new StringWriter();
    PrintWriter w = new PrintWriter(sw);  
    try{
      writeBase(w);
    }
    catch(Exception e){
      // Errors become part of the returned text instead of being thrown, since toString cannot
      // throw checked exceptions.
      w.write("ERROR: "+e.getMessage()+"\n");
    }
    return sw.toString();
  }
  
  /**
   * This allows the user to set the title full page when it is generated.
   * @param title the title of the page
   */
  public void setTitle(String title){
    this.title = title;
  }	
  
  /**
   * This allows the user to get the title full page when it is generated.
   * @return the title
   */
  public String getTitle(){
    return title;
  }
  
  /**
   * This allows the caching of the object for highly used static content.
   * @param ttl Time To Live value for cache
   */
  public void setCacheTimeToLive(int ttl){
    cacheTimeToLive = ttl;
  }
  
  /**
   * This allows the retrieval of cache TTL of the object for highly used static content.
   * @return cacheTimeToLive Time To Live value for cache
   */
  public int getCacheTimeToLive(){
    return cacheTimeToLive;
  }
  
  /**
   * This allows the user to add an option to the page when it is generated.
   * Only one option is kept.
   * @param optionLabel The label of the option associated with this page
   * @param optionURL The URL for the option associated with this page
   */
  public void addOption(String optionLabel, String optionURL){
    // A later call replaces the earlier option. Both values must be non-empty for writeHeader to
    // emit it.
    this.optionLabel = optionLabel;
    this.optionURL = optionURL;
  }
  
  /**
   * This allows the user to get the option label.
   * @return The label of the option associated with this page
   */
  public String getOptionLabel(){
    return optionLabel;
  }
  
  /**
   * This allows the user to get the option URL associated
   * with this page.
   * @return The URL for the option associated with this page
   */
  public String getOptionURL(){
    return optionURL;
  }
  
}
