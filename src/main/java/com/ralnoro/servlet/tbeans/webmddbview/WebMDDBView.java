/*
 * Renders a report stored in a file of fixed-length records as an HTML table, with hierarchical
 * expand and collapse driven by request parameters. A file header gives the top-level record range
 * and the record length, and each record holds a four-byte type and an HTML fragment.
 * processCommand reads start, end and recnum, then either toggles an entry in the expands list or
 * selects a detail range. write then prints either the top-level rows, with each expanded range
 * nested under the row that links to it, or the chosen detail rows. setFileName must be called
 * before write, which otherwise throws.
 */
package com.ralnoro.servlet.tbeans.webmddbview;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.idesupport.ExperimentalInterface;
import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.jsp.JspWriter;
import jakarta.servlet.jsp.PageContext;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.util.Vector;

@SASScope("ALL")
public class WebMDDBView extends BaseTransformation implements ExperimentalInterface {

	private RandomAccessFile raf;
	private int iStart, iEnd;
	/**
	 * The range chosen by the latest request; both zero means the top-level view is shown.
	 */
	private int start, end;
	private int recLen;
	private String fileName;
	private String reportType;
	private Vector expands;
	private String reportTitle;
	private String detailTitle;
	private String expandTableHeader;
	private String detailTableHeader;
    ByteArrayOutputStream byteArrayOS = null;

	final static public int NULL_COMMAND=0;
	final static public int EXPAND_COMMAND=1;
	final static public int COLLAPSE_COMMAND=2;
	final static public int SHOW_DETAIL_DATA_COMMAND=4;
	final static public String RB_KEY = "WebMDDBView.";

	public WebMDDBView() {
		this(Util.getName("mddbView"));
	}

	public WebMDDBView(String id) {
		setDescription("WebMDDBView object");
		expands = new Vector();
		setId(id);
	}
	@Override
	public void write(PrintWriter out) throws IOException {

		if (raf == null) {
			throw new IOException(RB.getStringResource(RB_KEY, "error.fileNotSet.txt", getLocale()));
		}
		// Header layout: bytes 0-9 hold the first top-level record, bytes 10-19 the last, and
		// bytes 24-33 the record length. Integer.parseInt rejects space padding, so a field must
		// be digits such as 0000000005, and a failure surfaces as an IOException.
		if ((start == 0 && end == 0) || (iStart == 0 && iEnd == 0)) {
			byte temp[] = new byte[10];
			raf.seek(0);
			raf.read(temp);
			String s = new String(temp);
			try {
				iStart = Integer.parseInt(s);
			} catch (NumberFormatException ne) {
				throw new IOException(ne.getMessage());
			}
			start = iStart;
			raf.read(temp);
			s = new String(temp);
			try {
				iEnd = Integer.parseInt(s);
			} catch (NumberFormatException ne) {
				throw new IOException(ne.getMessage());
			}
			end = iEnd;
			raf.seek(24);
			raf.read(temp);
			s = new String(temp);
			try {
				 recLen = Integer.parseInt(s);
			} catch (NumberFormatException ne) {
				throw new IOException(ne.getMessage());
			}
			// A first record of 5 means records 1 to 4 hold the expand header, detail header,
			// report title and detail title; a first record of 3 means records 1 and 2 hold the
			// expand header and report title. With recLen 100, record 2's body starts at offset
			// 224 and is 76 bytes long.
			if (iStart == 5) {
				raf.seek(recLen + 24);
				temp = new byte[recLen - 24];
				raf.read(temp);
				expandTableHeader = new String(temp);
				raf.seek(recLen * 2 + 24);
				raf.read(temp);
				detailTableHeader = new String(temp);
				raf.seek(recLen * 3 + 24);
				raf.read(temp);
				reportTitle = new String(temp);
				raf.seek(recLen * 4+ 24);
				raf.read(temp);
				detailTitle = new String(temp);
			} else if (iStart == 3) {
				raf.seek(recLen + 24);
				temp = new byte[recLen - 24];
				raf.read(temp);
				expandTableHeader = new String(temp);
				raf.seek(recLen * 2 + 24);
				raf.read(temp);
				reportTitle = new String(temp);
			}
			reportType = "E";
		} else {
			reportType = getRecordType(start);
		}
		// Only end < start - 1 is rejected; end == start - 1 passes and prints no rows.
		if (((end - start) + 1) < 0)  {
			throw new IOException(RB.getStringResource(RB_KEY, "error.invalidStartEnd.txt", getLocale()));
		}
		StringBuffer sb = new StringBuffer();

		if (reportType.trim().equals("E")) {
			out.println(reportTitle);
		}
		else if (reportType.trim().equals("D")) {
			out.println(detailTitle);
		}
		String style = getStyle();
		String styleClass = getStyleClass();
		String custAttr = getCustomAttributes();
		String epilog = getTagEpilog();
		String prolog = getTagProlog();
		if (prolog != null)
			sb.append(prolog);
		sb.append("<table border=1 ");
		if (style != null)
			sb.append(" style=\"" + style + "\" ");
		if (styleClass != null)
			sb.append(" class=\"" + styleClass + "\" ");
		if (custAttr != null)
			sb.append(custAttr);
		sb.append(">");

		out.println(sb.toString());
		if (reportType.trim().equals("E")) {
			out.println(expandTableHeader);
			readBlock(raf, out, iStart, iEnd);
		} else if (reportType.trim().equals("D")) {
			out.println(detailTableHeader);
			readBlock(raf, out, start, end);
		}
		out.println("</table>");
		if (epilog != null)
			out.println(epilog);
	}

	/**
	 * A record's type is the four bytes just before its body; with recLen 100, record 3's type is
	 * bytes 320 to 323.
	 */
	private String getRecordType(int recNum) throws IOException {
		long offset = (recNum * recLen) + 20;
		raf.seek(offset);
		byte flag[] = new byte[4];
		raf.read(flag);
		return new String(flag);
	}

	private void readBlock(RandomAccessFile raf, PrintWriter out,  int start, int end) throws IOException {

		long soffset, eoffset;
		String str;
		int expandCount = expands.size();

		// Record c's body runs from c * recLen + 24 through (c + 1) * recLen - 1 inclusive, which
		// is recLen - 24 bytes.
		for (int c = start; c <= end; c++) {
			soffset = (c * recLen) + 24;
			eoffset = ((c + 1) * recLen) - 1;
			raf.seek(soffset);
			byte b[] = new byte[(int)(eoffset - soffset) + 1];
			raf.read(b);
			str = new String(b);
			out.println(encodeURL(str, c));
			/* if this is an hierarchical report and we currently have expanded a node, see if what we are about to write out
			 * is a descendant of that node */
			if (reportType.trim().equals("E")) {
				// In expand mode, each expanded range whose "?start=..&end=.." link appears in
				// this record is written directly below it, recursively, so nested expansions
				// appear in order. The closing quote keeps end 1 from matching end 11, and the
				// range is read from the matching link, not the record's first one.
				for (int i = 0; i < expandCount; i++) {
					location sl = (location) expands.get(i);
					String compare = "?start=" + sl.start + "&end=" + sl.end + "\"";
					if (str.indexOf(compare.trim()) > -1) {

						// sIndex points just past the '?', so sIndex + 6 skips "start=". For
						// ?start=12&end=20"> the two substrings are 12 and 20. The link must close
						// with "> for eEnd to be found.
						int sIndex = str.indexOf(compare.trim()) + 1;
						int eIndex = str.indexOf("&end=", sIndex);
						int eEnd = str.indexOf("\">", eIndex);
						try {
							int newStart = Integer.parseInt(str.substring(sIndex + 6, eIndex));
							int newEnd = Integer.parseInt(str.substring(eIndex + 5, eEnd));
							readBlock(raf, out, newStart, newEnd);
						} catch (NumberFormatException nfe) {
							throw new IOException(nfe.getMessage());
						}
					}
				}
			}
		}
	}


	public String getFileName() {
		return fileName;
	}
	/**
	 * The previous file is closed before the new one opens; open failures, including a
	 * SecurityException, are rethrown as IOException.
	 */
	public void setFileName(String fname) throws IOException {
		this.fileName = fname;
		if (raf != null)
			raf.close();
		try {
			raf = new RandomAccessFile(fname, "r");
		} catch (FileNotFoundException fnfe) {
			throw new IOException(fnfe.getMessage());
		} catch (SecurityException se) {
			throw new IOException(se.getMessage());
		}
    }

	public void setFileName(String fname, PageContext pc) throws IOException {
		ServletContext sc = pc.getServletContext();
		if (sc != null) {
			String realPath = sc.getRealPath(fname);
			setFileName(realPath);
		}
	}

	public void setFileName(String fname, ServletContext sc) throws IOException {
		String realPath = sc.getRealPath(fname);
		setFileName(realPath);
	}


	/**
	 * Process the command given in the JSP request parameters
	 */
	public int processCommand(PageContext pageContext) throws IOException {

		HttpServletRequest req = (HttpServletRequest)pageContext.getRequest();
		HttpServletResponse resp = (HttpServletResponse)pageContext.getResponse();
		JspWriter out =  pageContext.getOut();
		out.clearBuffer();

		return processCommand(req, resp);
	}


	/**
	 * A missing or non-numeric parameter, or a range outside the file, returns NULL_COMMAND and
	 * resets start and end to 0, so the next write shows the top-level view. An IOException also
	 * returns NULL_COMMAND but keeps the new start and end.
	 */
	public int processCommand(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		this.setRequest(req);
		this.setResponse(resp);
		String startStr=null, endStr=null;
		String recNumStr = null;
		startStr = req.getParameter("start");
		endStr = req.getParameter("end");
		recNumStr = req.getParameter("recnum");

		try {
			start = Integer.parseInt(startStr);
			end = Integer.parseInt(endStr);
			int recNum = Integer.parseInt(recNumStr);
			if (!isRecordRange(start, end)) {
				start = 0;
				end = 0;
				return (NULL_COMMAND);
			}
			// A type-E record at start toggles its range. A matching expansion is removed together
			// with its descendants; otherwise a new one is added, with recnum as its parent
			// record. Records of any other type select the range as detail rows.
			reportType = getRecordType(start);
			if (reportType.trim().equals("E")) {

				int cnt = expands.size();
				boolean found = false;
				location l;
				for (int i = 0; i < cnt; i++) {

					l = (location) expands.get(i);
					if ( l.equals(start, end) == true) {
						found = true;

						Object o = expands.remove(i);
						removeChildren( (location)o );
						return (COLLAPSE_COMMAND);
					}
				}
				if (found == false){
					expands.add(new location(start, end, recNum));
					return(EXPAND_COMMAND);
				}
				return(NULL_COMMAND);
			} else {
				return(SHOW_DETAIL_DATA_COMMAND);
			}
		} catch (NumberFormatException nfe) {
			start = 0;
			end = 0;
			return (NULL_COMMAND);
		} catch (IOException e) {
			return (NULL_COMMAND);
		}
	}

	/**
	 * Any non-negative range is accepted while no file or record length is known. Otherwise both
	 * records must begin inside the file, computed in long. With recLen 100 and a 1000-byte file,
	 * record 9 passes and record 10 fails.
	 */
	private boolean isRecordRange(int s, int e) throws IOException {
		if (s < 0 || e < 0)
			return false;
		if (raf == null || recLen <= 0)
			return true;
		long length = raf.length();
		return ((long) s * recLen < length) && ((long) e * recLen < length);
	}

	/**
	 * Scanning positions come from the unchanged input, so substitutions don't shift the search.
	 * With recNum 7, x?start=12&end=20 becomes the response-encoded x?start=12&end=20&recnum=7,
	 * and processCommand later reads that recnum as the parent record.
	 */
	private String encodeURL(String htmlString, int recNum) {
		String hrefString;
		String replaceString;
		String returnString = htmlString;

		int pos = htmlString.toUpperCase().indexOf("HREF=\"");
		int endpos;
		while (pos > -1) {
			endpos = htmlString.indexOf("\"", pos + 6);
			if (endpos > -1) {
				hrefString = htmlString.substring(pos + 6, endpos);
				HttpServletResponse resp = this.getResponse();
				replaceString = resp.encodeURL(hrefString + "&recnum=" + recNum);
				returnString = Strings.replace(returnString, 0, -1, hrefString, replaceString);
			} else {
				// unterminated attribute: nothing more to encode
				break;
			}
			pos = htmlString.toUpperCase().indexOf("HREF=\"", endpos + 1);
		}
		return(returnString);
	}

	/**
	 * Removes expansions whose recordNumber lies between this location's start and end,
	 * then removes their descendants in turn.
	 */
	private void removeChildren(location l) {
			int cStart = l.start;
			int cEnd = l.end;
			location loc;
			Vector children = new Vector();

			// Children are collected first and removed afterwards, so the loop never indexes a
			// Vector that is shrinking. location does not override equals(Object), so
			// Vector.remove removes that exact instance. Collapsing 10..20 removes an expansion
			// opened from record 15, then, recursively, any expansion opened from a record inside
			// that child's range.
			for (int i = 0; i < expands.size(); i++) {
				loc = (location) expands.get(i);
				if ( (loc.recordNumber >=  cStart) && (loc.recordNumber <= cEnd) )
						children.add(loc);
			}

			for (int i = 0; i < children.size(); i++) {
				expands.remove(children.get(i));
				removeChildren((location) children.get(i));
			}
	}

	@SASScope
	class location {
		public int start;
		public int end;
		public int recordNumber;
		public location(int s, int e, int recNum) {
			this.start = s;
			this.end = e;
			this.recordNumber = recNum;
		}
		/**
		 * Compares only start and end; recordNumber is ignored.
		 */
		public boolean equals(int s, int e) {
			if ((s == this.start) && (e == this.end))
				return(true);
			else
				return(false);
		}
		@Override
		public String toString() {
			return ("Location Object: Start="+ this.start + " End=" + this.end + " Record Number=" + this.recordNumber);
		}

	}
}
