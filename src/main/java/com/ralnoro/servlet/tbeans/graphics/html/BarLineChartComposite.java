/*
 * Places a BarLineChart under the GRAPH_CHART key of the graph composite and drives it, the menu
 * bar and the applied filters from a single bar-line data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.barlinechart.BarLineChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class BarLineChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public BarLineChartComposite() {
        this(null);
    }

    public BarLineChartComposite(BarLineChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * Order matters here: setDataModel calls barLineChart.setDataModel, so the chart must be
     * assigned first.
     */
    public BarLineChartComposite(BarLineChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        barLineChart = new BarLineChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", barLineChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(barLineChart);
        }
    }

    public void setDataModel(BarLineChartTableDataModel dataModel) {
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            barLineChart.setDataModel(dataModel);
            // The table model passed to setModel is the one returned by the data model's getModel;
            // a null data model clears it.
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public BarLineChartTableDataModel getDataModel() {
        return dataModel;
    }

    /**
     * Stays null until a non-null model is passed to setDataModel.
     */
    private BarLineChartTableDataModel dataModel;

    private BarLineChart barLineChart;

}
