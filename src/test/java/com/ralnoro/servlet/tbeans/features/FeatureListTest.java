/*
 * Checks that a feature list writes every added feature in insertion order, duplicates included.
 * The features are lambdas that ignore the request, so null is passed for it.
 */
package com.ralnoro.servlet.tbeans.features;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.junit.jupiter.api.Test;

class FeatureListTest {

  @Test
  void writesFeaturesInTheOrderAdded() throws Exception {
    Feature a = (request, out) -> out.write("a");
    Feature b = (request, out) -> out.write("b");
    FeatureList list = new FeatureList();
    list.add(b);
    list.add(a);
    list.add(b);
    StringWriter sw = new StringWriter();
    list.writeFeatures(null, new PrintWriter(sw));
    assertEquals("bab", sw.toString());
    // The list is b, a, b here, so expecting [a, b] afterwards means remove drops only the first
    // b.
    list.remove(b);
    assertEquals(List.of(a, b), list.getList());
  }
}
