package com.ralnoro.servlet.tbeans.graphics.html;

/**
 * Keys of the styles of a GraphComposite, also placeholders of its "Graph" template.
 */
public interface GraphCompositeStyleKeysInterface {

    String GRAPH_CONTAINER_STYLE = "GRAPH_CONTAINER_STYLE";
    String GRAPH_CONTENT_STYLE = "GRAPH_CONTENT_STYLE";
    String GRAPH_TITLE_STYLE = "GRAPH_TITLE_STYLE";
    String GRAPH_FOOTER_STYLE = "GRAPH_FOOTER_STYLE";
    String GRAPH_TOOLBAR_STYLE = "GRAPH_TOOLBAR_STYLE";
}
