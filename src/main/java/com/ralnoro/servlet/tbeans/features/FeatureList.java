package com.ralnoro.servlet.tbeans.features;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class represents the FeatureList class. This class can be used to store
 * a list of features for a given component.
 */
public class FeatureList {

    /**
     * The insertion order is the order in which writeFeatures visits the features.
     */
    private List _features;

    /**
     * Default constructor. These lists are typically used by another bean to
     * manage the lists of features that it will visit when it does it services.
     */
    public FeatureList() {
        _features = new ArrayList();
    }

    /**
     * Adds a feature to the end of this list.
     *
     * @param feature the feature to be added
     */
    public void add(Feature feature) {
        _features.add(feature);
    }

    /**
     * Remove the feature at the specified index.
     *
     * @param index - the index of the feature to be removed
     * @return Feature - the feature at the specified index
     */
    public Feature remove(int index) {
        // Later features shift down by one. An index out of range throws
        // IndexOutOfBoundsException.
        return (Feature) _features.remove(index);
    }

    /**
     * Remove the feature in the list
     *
     * @param feature - the Feature to be removed
     * @return boolean - true if the list contained the specified feature
     */
    public boolean remove(Feature feature) {
        // Only the first equal entry is removed, because add accepts duplicates.
        return _features.remove(feature);
    }

    /**
     * Clear the feature list.
     */
    public void clear() {
        _features.clear();
    }

    /**
     * Returns true if this feature list contains no features.
     *
     * @return boolean - true if this set contains no features
     */
    public boolean isEmpty() {
        return _features.isEmpty();
    }

    /**
     * Returns the number of features in this feature list.
     *
     * @return the number of features in this feature list
     */
    public int size() {
        return _features.size();
    }

    /**
     * Returns true if this feature list contains the specified element.
     *
     * @param feature  - the feature to search for
     * @return boolean - true if in this feature list
     */
    public boolean contains(Feature feature) {
        return _features.contains(feature);
    }

    /**
     * Returns a List version of the FeatureList object.
     *
     * @return List - feature list
     */
    public List getList() {
        // This is a read-only view that reflects later changes to this list.
        return Collections.unmodifiableList(_features);
    }

    /**
     * Writes all of the features.
     *
     * @param request the request being processed
     * @param out the Writer to which the component need to be written
     * @exception IOException if an input or output error occurs
     */
    public void writeFeatures(HttpServletRequest request, PrintWriter out)
        throws IOException {
        // An IOException from one feature stops the remaining features from being written.
        for (int i = 0; i < _features.size(); i++) {
            Feature feature = (Feature) _features.get(i);
            feature.write(request, out);
        }
    }

    /**
     * Finds the first instance of the specified feature class.
     *
     * @param c the class to be matched
     * @return the Feature instance or null if none exist
     */
    public Feature find(Class c) {
        int index = findIndex(c);
        if (index >= 0) {
            return (Feature) _features.get(index);
        }
        return null;
    }

    /**
     * Finds the first instance of the specified feature class.
     *
     * @param c the class to be matched
     * @return the index of the matched feature or -1
     */
    public int findIndex(Class c) {
        return findIndex(c, _features);
    }

    /**
     * A subclass instance matches its superclass, and the first match wins. A null entry never
     * matches.
     */
    static int findIndex(Class c, List features) {
        for (int i = 0; i < features.size(); i++) {
            Feature f = (Feature) features.get(i);
            if (c.isInstance(f)) {
                return i;
            }
        }
        return -1;
    }
}
