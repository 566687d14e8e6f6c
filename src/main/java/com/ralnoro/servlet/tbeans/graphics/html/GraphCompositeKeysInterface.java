package com.ralnoro.servlet.tbeans.graphics.html;

/**
 * Keys of the components of a GraphComposite, also the placeholders of its "Graph" template.
 */
public interface GraphCompositeKeysInterface {

    String GRAPH_MENUBAR = "GRAPH_MENUBAR";
    String GRAPH_TITLE = "GRAPH_TITLE";
    String GRAPH_FOOTER = "GRAPH_FOOTER";
    String GRAPH_APPLIEDFILTERS = "GRAPH_APPLIEDFILTERS";
    String GRAPH_CHART = "GRAPH_CHART";
}
