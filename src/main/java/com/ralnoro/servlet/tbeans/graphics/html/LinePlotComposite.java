/*
 * Puts a LinePlot under the GRAPH_CHART key of the graph composite, keeping the plot, menu bar and
 * applied filters on the same data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.lineplot.LinePlotTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class LinePlotComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public LinePlotComposite() {
        this(null);
    }

    public LinePlotComposite(LinePlotTableDataModel model) {
        this(model, null, null);
    }

    /**
     * setDataModel runs before setComponent, so the plot already holds its model when it is
     * registered; the menu bar is then set to view the plot.
     */
    public LinePlotComposite(LinePlotTableDataModel dataModel, HttpServletRequest request,
            HttpServletResponse response) {
        super(request, response);
        linePlot = new LinePlot();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", linePlot);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(linePlot);
        }
    }

    public void setDataModel(LinePlotTableDataModel dataModel) {
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            linePlot.setDataModel(dataModel);
            // Unwraps the table model for the base class, which passes it on to the menu bar and
            // applied filters.
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }

    public LinePlotTableDataModel getDataModel() {
        return dataModel;
    }

    private LinePlotTableDataModel dataModel;

    private LinePlot linePlot;

}
