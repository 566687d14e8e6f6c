/*
 * Sets a ScatterPlot as the GRAPH_CHART component of the graph composite and feeds it, the menu
 * bar and the applied filters from one scatter plot data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.scatterplot.ScatterPlotTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class ScatterPlotComposite extends com.ralnoro.servlet.tbeans.graphics.html.GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public ScatterPlotComposite() {
        this(null);
    }

    public ScatterPlotComposite(ScatterPlotTableDataModel model) {
        this(model, null, null);
    }

    /**
     * The request and response go to the base constructor; the plot is then created, given its
     * model and registered, and the menu bar gets it as its viewer.
     */
    public ScatterPlotComposite(ScatterPlotTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        scatterPlot = new ScatterPlot();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", scatterPlot);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(scatterPlot);
        }
    }

    public void setDataModel(ScatterPlotTableDataModel dataModel) {
        // Identity check: the same model, or null while none is held, causes no update of the plot
        // or the table model.
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            scatterPlot.setDataModel(dataModel);
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public ScatterPlotTableDataModel getDataModel() {
        return dataModel;
    }

    private ScatterPlotTableDataModel dataModel;

    private ScatterPlot scatterPlot;

}
