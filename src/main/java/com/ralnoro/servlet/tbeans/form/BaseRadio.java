package com.ralnoro.servlet.tbeans.form;

import com.ralnoro.servlet.tbeans.BaseTransformation;

import javax.swing.ListModel;

/**
 * A radio control: a choice of the values of a model, each shown with its description.
 */
public abstract class BaseRadio extends BaseTransformation {

    private ListModel model;
    private ListModel descriptionModel;
    private Object selectedItem;

    /**
     * Returns the model of the values.
     * @return the model
     */
    public ListModel getModel() {
        return model;
    }

    /**
     * Sets the model of the values.
     * @param model the model
     */
    public void setModel(ListModel model) {
        this.model = model;
    }

    /**
     * Returns the model of the descriptions, one for each value.
     * @return the model, or null to show the values themselves
     */
    public ListModel getDescriptionModel() {
        return descriptionModel;
    }

    /**
     * Sets the model of the descriptions, one for each value.
     * @param descriptionModel the model
     */
    public void setDescriptionModel(ListModel descriptionModel) {
        this.descriptionModel = descriptionModel;
    }

    /**
     * Returns the selected value.
     * @return the value, or null
     */
    public Object getSelectedItem() {
        return selectedItem;
    }

    /**
     * Sets the selected value.
     * @param selectedItem the value
     */
    public void setSelectedItem(Object selectedItem) {
        this.selectedItem = selectedItem;
    }
}
