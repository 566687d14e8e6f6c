package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes the cells of one field (column) of a detail view, each in an element whose id it
 * keeps, and then the script array of those ids, named {@link #getArrayName()}, by which a
 * script reaches the column's cells.
 */
public abstract class BaseFieldRenderer implements TableCellContentsRenderer {

	private final String arrayName;
	private final List ids = new ArrayList();

	/** Creates a renderer whose script array has the given name. */
	protected BaseFieldRenderer(String arrayName) {
		this.arrayName = arrayName;
	}

	/** Returns the name of the script array of the ids of the cells written. */
	public String getArrayName() {
		return arrayName;
	}

	/** Writes a cell's value in an element whose id joins the array. */
	public void writeContents(PrintWriter out, Object value, Locale locale) throws IOException {
		String id = arrayName + ids.size();
		ids.add(id);
		out.print("<span id=\"" + id + "\">"); //$NON-NLS-1$ //$NON-NLS-2$
		out.print(BaseUtil.replaceSpecialCharacters(String.valueOf(value), 4) + "</span>"); //$NON-NLS-1$
	}

	/** Forgets the cells written so far, before the detail view is written again. */
	public void reset() {
		ids.clear();
	}

	/** Writes the script that defines the array of the ids of the cells written. */
	public void writeArray(PrintWriter out) {
		StringBuffer sb = new StringBuffer(JavaScriptIncludeHandler.getStartScript());
		sb.append("var ").append(arrayName).append(" = ["); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < ids.size(); i++) {
			sb.append((0 == i) ? "\"" : ", \"").append(ids.get(i)).append('"'); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sb.append("];\n").append(JavaScriptIncludeHandler.getEndScript(null)); //$NON-NLS-1$
		out.print(sb);
	}
}
