package com.ralnoro.servlet.tbeans.dataselectors.html;

import jakarta.servlet.http.HttpServlet;

/** SKELETON */
public class SelectorServlet extends HttpServlet {
}
