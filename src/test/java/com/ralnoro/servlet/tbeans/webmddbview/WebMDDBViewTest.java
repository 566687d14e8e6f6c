/*
 * Tests WebMDDBView, which reads a report file of fixed-length records and writes them as an HTML
 * table whose linked rows expand into the records their link's start and end name. open writes the
 * file and serves a page that runs processCommand and then write on one view object kept across
 * requests, so opened blocks persist from call to call. show requests that page with a link's
 * query and compares the first word of each cell, in order.
 */
package com.ralnoro.servlet.tbeans.webmddbview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.WebTestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WebMDDBViewTest {

  /** Records 1-11: header, title, top rows A (opens A1-A2) and B (opens B1-B2); A1 opens C1-C2, B1 opens D1. */
  private static final String[] RECORDS = {"<tr><th>Region</th></tr>", "Sales", row("A", "5&end=6"), row("B", "7&end=8"),
      row("A1", "9&end=10"), row("A2", null), row("B1", "11&end=11"), row("B2", null), row("C1", null), row("C2", null), row("D1", null)};

  private static String row(String text, String range) {
    return "<tr><td>" + (range == null ? text : "<a href=\"r?start=" + range + "\">" + text + "</a>") + "</td></tr>";
  }

  private static void open(Path dir, String... records) throws Exception {
    // The header holds 3, 4 and 100 as ten-digit fields, with four blanks before the third, 34
    // characters in all.
    StringBuffer sb = new StringBuffer(String.format("%010d%010d%4s%010d", 3, 4, "", 100));
    for (int i = 0; i < records.length; i++) {
      // Record i+1 starts at offset 100*(i+1): blanks pad up to there, then come 20 blanks, E and
      // three blanks, then the HTML; for i=0 the 34-character header gets 66 blanks.
      sb.append(" ".repeat(100 * i + 100 - sb.length())).append(" ".repeat(20)).append("E   ").append(records[i]);
    }
    Path file = dir.resolve("report.dat");
    // ISO-8859-1 writes one byte per character, so the character offsets above are also byte
    // offsets.
    Files.write(file, sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    WebMDDBView view = new WebMDDBView();
    view.setFileName(file.toString());
    WebTestSupport.page("g-mddb", (req, resp) -> {
      req.getSession();
      view.processCommand(req, resp);
      view.write(resp.getWriter());
    });
  }

  private static String show(String query, String... rows) throws Exception {
    String out = WebTestSupport.get("/tbeans/test/g-mddb" + query, null).getContent();
    // Takes the first word of each cell, whether or not it sits inside a link, in document order.
    assertEquals(Arrays.asList(rows), Pattern.compile("<td>(?:<a [^>]+>)?(\\w+)").matcher(out).results().map(m -> m.group(1)).toList());
    return out;
  }

  @Test
  void firstWriteShowsTopRowsWithRecordNumbers(@TempDir Path dir) throws Exception {
    open(dir, RECORDS);
    String out = show("", "A", "B");
    assertTrue(out.startsWith("Sales"));
    assertTrue(out.contains("<table border=1 >\n<tr><th>Region</th></tr>"));
    // The written link gains recnum=3, the record number of row A itself.
    assertTrue(out.contains("<a href=\"r?start=5&end=6&recnum=3\">A</a>"));
  }

  @Test
  void collapsingOuterBlockRemovesItsDescendantsOnly(@TempDir Path dir) throws Exception {
    open(dir, RECORDS);
    show("", "A", "B");
    show("?start=7&end=8&recnum=4", "A", "B", "B1", "B2");
    // Opening B1 puts D1 under B1 and before B2.
    show("?start=11&end=11&recnum=7", "A", "B", "B1", "D1", "B2");
    show("?start=5&end=6&recnum=3", "A", "A1", "A2", "B", "B1", "D1", "B2");
    show("?start=9&end=10&recnum=5", "A", "A1", "C1", "C2", "A2", "B", "B1", "D1", "B2");
    // Following A's link again closes A and removes A1, A2, C1 and C2, while B's open block stays.
    show("?start=5&end=6&recnum=3", "A", "B", "B1", "D1", "B2");
  }

  @Test
  void aRecordWithTwoLinksOpensTheBlockOfTheOneFollowed(@TempDir Path dir) throws Exception {
    // The third record holds two links in one cell, and show's pattern reads only the first, A.
    open(dir, RECORDS[0], RECORDS[1], "<td><a href=\"r?start=5&end=5\">A</a><a href=\"r?start=6&end=6\">B</a>", row("C", null),
        row("A1", null), row("B1", null));
    show("", "A", "C");
    // Following the second link opens record 6, B1, and not record 5 of the first link.
    show("?start=6&end=6&recnum=3", "A", "B1", "C");
  }
}
