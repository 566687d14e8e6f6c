/*
 * Tests the HTML remote file selector over a temporary folder holding b.txt, a.txt and a subfolder
 * z with one file. One test serves the selector from the session so that folder links, the Up link
 * and an unknown location can be followed by request. The other tests write it directly. They
 * check sorting by column with folders kept first, the script array behind the description
 * checkboxes, and switching to search results in mode 1 through stub search classes.
 */
package com.ralnoro.servlet.tbeans.remotefileselector2.html;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;
import com.ralnoro.servlet.tbeans.remotefileselector2.BaseRemoteFileSearch;
import com.ralnoro.servlet.tbeans.tableview.BaseTableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.ComponentSessionManager;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileSearchModelInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.BaseInformationServicesModel;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.table.DefaultTableModel;

import org.eclipse.jetty.http.HttpTester;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RemoteFileSelectorTest {

  @TempDir
  static Path dir;

  @BeforeAll
  static void folder() throws Exception {
    // b.txt holds two bytes and a.txt one, so sorting by size gives a.txt before b.txt, the
    // reverse of descending name order.
    Files.writeString(dir.resolve("b.txt"), "bb");
    Files.writeString(dir.resolve("a.txt"), "a");
    Files.createDirectories(dir.resolve("z"));
    Files.writeString(dir.resolve("z/inner.txt"), "i");
  }

  private static String write(RemoteFileSelector rfs) throws Exception {
    StringWriter sw = new StringWriter();
    rfs.write(new PrintWriter(sw));
    return sw.toString();
  }

  /** Asserts that the texts appear in this order. */
  private static void assertOrder(String html, String... texts) {
    // Each text must first occur after the first occurrence of the text before it. Starting at -1
    // lets the first text sit anywhere, including position 0.
    int at = -1;
    for (String text : texts) {
      int next = html.indexOf(text);
      assertTrue(next > at, text + " out of order in " + html);
      at = next;
    }
  }

  @Test
  void listsFoldersFirstAndFollowsFolderLinks() throws Exception {
    File root = dir.toFile();
    WebTestSupport.page("rfs", (req, resp) -> {
      // The selector is taken from the session manager under the id files and built only when none
      // is found. The unknown-location request below expects the folder /z kept from the request
      // before it.
      RemoteFileSelector rfs = (RemoteFileSelector) ComponentSessionManager.getSessionManager(req).get("files");
      if (null == rfs) {
        rfs = new RemoteFileSelector(new BaseInformationServicesModel(root));
        rfs.setId("files");
      }
      rfs.setRequest(req);
      rfs.write(resp.getWriter());
    });
    HttpTester.Response top = WebTestSupport.get("/tbeans/test/rfs", null);
    String cookie = WebTestSupport.sessionCookie(top);
    // Folder z is listed before the files and links by a location parameter carrying its
    // URL-encoded path. At the root no Up link is shown.
    assertOrder(top.getContent(), "<a href=\"?files_location=%2Fz\">z</a>", "a.txt", "b.txt");
    assertFalse(top.getContent().contains(">Up<"));
    String z = WebTestSupport.get("/tbeans/test/rfs?files_location=%2Fz", cookie).getContent();
    assertTrue(z.contains("inner.txt") && !z.contains("a.txt"), z);
    assertTrue(z.contains("<a href=\"?files_location=%2F\">Up</a>"), z);
    // An unknown location leaves the current folder in place: the page still shows /z and its
    // content, and the unknown name doesn't appear.
    String bad = WebTestSupport.get("/tbeans/test/rfs?files_location=%2Fno-such", cookie).getContent();
    assertTrue(bad.contains("<span>/z</span>") && bad.contains("inner.txt") && !bad.contains("no-such"), bad);
    assertOrder(WebTestSupport.get("/tbeans/test/rfs?files_location=%2F", cookie).getContent(), ">z<", "a.txt", "b.txt");
  }

  @Test
  void sortsByColumnKeepingFoldersFirst() throws Exception {
    BaseInformationServicesModel model = new BaseInformationServicesModel(dir.toFile());
    RemoteFileSelector rfs = new RemoteFileSelector(model);
    String first = write(rfs);
    String array = rfs.getDescriptionRenderer().getArrayName();
    assertTrue(first.contains("sas_RemoteFileSelector_updateDescriptionDisplayStatus(this.checked," + array + ")"), first);
    // The array holds three ids, one for each of the three listed entries, formed from the array
    // name plus the row index.
    assertTrue(first.contains("var " + array + " = [\"" + array + "0\", \"" + array + "1\", \"" + array + "2\"];"), first);
    StringWriter refresh = new StringWriter();
    rfs.writePartialRefresh(null, null, new PrintWriter(refresh));
    // A partial refresh writes the same three ids and no fourth.
    assertTrue(refresh.toString().contains("id=\"" + array + "2\"") && !refresh.toString().contains(array + "3"), refresh.toString());
    BaseTableView table = (BaseTableView) rfs.getComponent("RFS_FILE_DETAILVIEW");
    rfs.sort(table, model, "Name", 1);
    // Sorting by Name keeps folder z first and puts b.txt before a.txt; sorting by Size then puts
    // the one-byte a.txt first.
    assertOrder(write(rfs), ">z<", "b.txt", "a.txt");
    rfs.sort(table, model, "Size", 5);
    assertOrder(write(rfs), ">z<", "a.txt", "b.txt");
  }

  @Test
  void modeOneShowsTheSearchResults() throws Exception {
    RemoteFileSelector rfs = new RemoteFileSelector(new BaseInformationServicesModel(dir.toFile()));
    rfs.setComponent("RFS_SEARCH", new Search());
    // Mode 1 shows the search component's results in place of the folder, and mode 0 returns to
    // the folder listing.
    rfs.setMode(1);
    String results = write(rfs);
    assertTrue(results.contains("found.txt") && !results.contains("b.txt"), results);
    rfs.setMode(0);
    String folder = write(rfs);
    assertTrue(folder.contains("b.txt") && !folder.contains("found.txt"), folder);
  }

  /**
   * Fixed one-row search result naming found.txt, a file the folder doesn't hold, so its presence
   * shows which view was written.
   */
  static class Found extends DefaultTableModel implements RemoteFileSearchModelInterface {
    Found() {
      super(new Object[][] {{"found.txt", "File", 1L, null, ""}}, new Object[] {"Name", "Type", "Size", "Modified", "Description"});
    }

    public String getLocation() {
      return "/";
    }

    public String getBasePath() {
      return "";
    }

    public boolean isFolder(int row) {
      return false;
    }
  }

  /**
   * Search with a fixed id and a plain table view under the results detail view name, always
   * returning the one-row model.
   */
  static class Search extends BaseRemoteFileSearch {
    private final Found found = new Found();

    Search() {
      setId("search");
      setComponent("RFS_SEARCHRESULTS_DETAILVIEW", new TableView());
    }

    public RemoteFileSearchModelInterface getModel() {
      return found;
    }
  }
}
