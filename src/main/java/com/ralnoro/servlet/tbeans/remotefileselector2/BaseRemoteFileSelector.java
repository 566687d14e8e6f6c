package com.ralnoro.servlet.tbeans.remotefileselector2;

import com.ralnoro.servlet.tbeans.BaseCompositeTransformation2;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.tableview.TableCellContentsRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.BaseUtil;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The base of the Remote File Selectors: the navigation model, the mode (1 shows the search
 * results) and the folder links. A folder's link carries its location in the request parameter
 * {id}_location; writing the selector for such a request opens that location. The selector
 * keeps itself in the session under its id, so that the page can find it again.
 */
public abstract class BaseRemoteFileSelector extends BaseCompositeTransformation2 implements RemoteFileSelectorInterface {

	private static final String LOCATION_PARAMETER = "_location"; //$NON-NLS-1$

	private RemoteFileNavigationModelInterface model;
	private int mode;
	private boolean detailViewVisibilityControlOn;
	private BaseFieldRenderer descriptionRenderer;

	/** Returns the navigation model. */
	public RemoteFileNavigationModelInterface getModel() {
		return model;
	}

	/** Sets the navigation model. */
	public void setModel(RemoteFileNavigationModelInterface model) {
		this.model = model;
	}

	/** Returns the mode: 1 shows the search results, anything else the current folder. */
	public int getMode() {
		return mode;
	}

	/** Sets the mode: 1 shows the search results, anything else the current folder. */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Returns whether this selector shows one detail view and hides the other. */
	public boolean isDetailViewVisibilityControlOn() {
		return detailViewVisibilityControlOn;
	}

	/** Sets whether this selector shows one detail view and hides the other. */
	public void setDetailViewVisibilityControlOn(boolean on) {
		detailViewVisibilityControlOn = on;
	}

	/** Returns the renderer of the description cells of the folder view. */
	public BaseFieldRenderer getDescriptionRenderer() {
		return descriptionRenderer;
	}

	/** Returns the link that opens a location. */
	public String getLocationURL(String location) {
		return "?" + getId() + LOCATION_PARAMETER + "=" + URLEncoder.encode(location, StandardCharsets.UTF_8); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Sets a component; a TableView set as the folder view gets folder links in its first
	 * column and the description renderer in its fifth. */
	public TransformationInterface setComponent(String key, TransformationInterface component) {
		if ("RFS_FILE_DETAILVIEW".equals(key) && (component instanceof TableView)) { //$NON-NLS-1$
			descriptionRenderer = new BaseFieldRenderer(getId() + "_descriptions") {}; //$NON-NLS-1$
			setFieldRenderer((TableView)component, 1, new TableCellContentsRenderer() {
				public void writeContents(PrintWriter out, Object value, Locale locale) {
					String name = String.valueOf(value);
					String text = BaseUtil.replaceSpecialCharacters(name, 4);
					if (isFolder(name)) {
						String location = getModel().getLocation();
						text = "<a href=\"" + getLocationURL(location + (location.endsWith("/") ? "" : "/") + name) + "\">" + text + "</a>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					}
					out.print(text);
				}
			});
			setFieldRenderer((TableView)component, 5, descriptionRenderer);
		}
		return super.setComponent(key, component);
	}

	private static void setFieldRenderer(TableView table, int column, TableCellContentsRenderer renderer) {
		DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
		cellRenderer.setTableCellContentsRenderer(renderer);
		table.setCellRenderer(-1, column, cellRenderer);
	}

	private boolean isFolder(String name) {
		for (int i = 0; i < model.getRowCount(); i++) {
			if (model.isFolder(i) && name.equals(model.getValueAt(i, 0))) {
				return true;
			}
		}
		return false;
	}

	/** Opens the location the request names, keeps this selector in the session and writes it,
	 * followed by the array of its description cells. */
	public void write(PrintWriter out) throws IOException {
		HttpServletRequest request = getRequest();
		if (null != request) {
			String location = request.getParameter(getId() + LOCATION_PARAMETER);
			if (null != location) {
				model.setLocation(location);
			}
			ComponentSessionManager.getSessionManager(request).put(getId(), this);
		}
		descriptionRenderer.reset();
		super.write(out);
		descriptionRenderer.writeArray(out);
	}

	/** Writes the inner markup again, its description cells numbered as in the array that
	 * {@link #write(PrintWriter)} wrote. */
	public void writePartialRefresh(HttpServletRequest request, HttpServletResponse response, PrintWriter out) throws IOException {
		descriptionRenderer.reset();
		super.writePartialRefresh(request, response, out);
	}
}
