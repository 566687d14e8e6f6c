/* Stand-in for the information services file model: a navigation model over a folder of this
 * machine. Locations are paths below the root folder, "/" being the root itself. */
package com.ralnoro.swing.models.remotefileselector2.informationservices;

import com.ralnoro.swing.models.remotefileselector2.RemoteFileNavigationModelInterface;

import java.io.File;
import java.net.URLConnection;
import java.nio.file.Paths;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.table.AbstractTableModel;

/**
 * The entries of the current folder, folders first, each group by name: name, type ("Folder"
 * or "File"), size (files only), modified and description (the content type its name suggests).
 */
public class BaseInformationServicesModel extends AbstractTableModel implements RemoteFileNavigationModelInterface {

  private static final String[] COLUMNS = {"Name", "Type", "Size", "Modified", "Description"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

  private final File root;
  private String location = "/"; //$NON-NLS-1$
  private String loadedLocation = location;
  private boolean refreshNeeded = true;
  private Locale locale = Locale.getDefault();
  private List rows = new ArrayList();

  /** Creates a model over a root folder, at its top. */
  public BaseInformationServicesModel(File root) {
    this.root = root;
  }

  /** Sets the locale whose collation orders the names. */
  public void setLocale(Locale locale) {
    this.locale = locale;
  }

  /** Returns the current location. */
  public String getLocation() {
    return location;
  }

  /** Makes a folder below the root the current location; ".." stops at the root. */
  public void setLocation(String location) {
    this.location = Paths.get("/", location).normalize().toString(); //$NON-NLS-1$
    refreshNeeded = true;
  }

  /** Returns the path of the root folder. */
  public String getBasePath() {
    return root.getAbsolutePath();
  }

  /** Returns whether the location changed since the entries were loaded. */
  public boolean isRefreshNeeded() {
    return refreshNeeded;
  }

  /** Reads the entries of the current location; one that is not a folder gives way to the
   * location last read, whose entries stay, and fails. */
  public void loadFileInfo() {
    File[] files = new File(root, location).listFiles();
    if (null == files) {
      String wrong = location;
      location = loadedLocation;
      refreshNeeded = false;
      throw new IllegalArgumentException(wrong + " is not a folder"); //$NON-NLS-1$
    }
    loadedLocation = location;
    Collator collator = Collator.getInstance(locale);
    Arrays.sort(files, (a, b) -> (a.isDirectory() != b.isDirectory()) ? (a.isDirectory() ? -1 : 1)
        : collator.compare(a.getName(), b.getName()));
    List list = new ArrayList();
    for (int i = 0; i < files.length; i++) {
      File f = files[i];
      boolean folder = f.isDirectory();
      String description = folder ? null : URLConnection.guessContentTypeFromName(f.getName());
      list.add(new Object[] {f.getName(), folder ? "Folder" : "File", folder ? null : Long.valueOf(f.length()), //$NON-NLS-1$ //$NON-NLS-2$
          new Date(f.lastModified()), (null == description) ? "" : description}); //$NON-NLS-1$
    }
    rows = list;
    refreshNeeded = false;
    fireTableDataChanged();
  }

  /** Returns whether the entry of a row is a folder. */
  public boolean isFolder(int row) {
    return "Folder".equals(getValueAt(row, 1)); //$NON-NLS-1$
  }

  /** Returns the number of entries. */
  public int getRowCount() {
    return rows.size();
  }

  /** Returns the number of columns. */
  public int getColumnCount() {
    return COLUMNS.length;
  }

  /** Returns the name of a column. */
  public String getColumnName(int column) {
    return COLUMNS[column];
  }

  /** Returns a value of an entry. */
  public Object getValueAt(int row, int column) {
    return ((Object[]) rows.get(row))[column];
  }
}
