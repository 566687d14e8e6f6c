package com.ralnoro.servlet.tbeans.graphics.html;

/**
 * Keys of the components of a GraphComposite, also the placeholders of its "Graph" template;
 * GraphComposite names them as literals.
 */
public interface GraphCompositeKeysInterface {
}
