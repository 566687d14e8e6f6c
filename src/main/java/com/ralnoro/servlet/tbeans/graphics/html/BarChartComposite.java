/*
 * Wraps a BarChart in the graph composite layout under the GRAPH_CHART key, feeding the chart and,
 * through setModel, the menu bar and applied filters from one data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barchart.BarChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class BarChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public BarChartComposite() {
        this(null);
    }

    public BarChartComposite(BarChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * The chart is built before setDataModel, which forwards to it; the menu bar already exists
     * from the super constructor, so it can view the chart here.
     */
    public BarChartComposite(BarChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        barChart = new BarChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", barChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(barChart);
        }
    }

    public void setDataModel(BarChartTableDataModel dataModel) {
        // Identity check: passing the held model again, or null while none is held, does nothing.
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            barChart.setDataModel(dataModel);
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public BarChartTableDataModel getDataModel() {
        return dataModel;
    }

    private BarChartTableDataModel dataModel = null;

    private BarChart barChart;

}
