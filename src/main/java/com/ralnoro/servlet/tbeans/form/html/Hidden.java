package com.ralnoro.servlet.tbeans.form.html;

import java.io.PrintWriter;

/** SKELETON */
public class Hidden {
  public static void writeElement(PrintWriter out, String id, String name, String value, boolean flag) { throw new UnsupportedOperationException(); }
}
