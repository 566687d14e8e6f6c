package com.ralnoro.servlet.tbeans.graphics.html;

/**
 * Keys of the styles of a GraphComposite, also placeholders of its "Graph" template;
 * GraphComposite names them as literals.
 */
public interface GraphCompositeStyleKeysInterface {
}
