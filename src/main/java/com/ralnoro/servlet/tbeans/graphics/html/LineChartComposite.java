/*
 * Hosts a LineChart as the GRAPH_CHART component of the graph composite, with one line chart data
 * model feeding the chart and, through setModel, the menu bar and applied filters.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.linechart.LineChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class LineChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public LineChartComposite() {
        this(null);
    }

    public LineChartComposite(LineChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * Both shorter constructors end here with a null request, response and model; the chart is
     * then created but receives no data model.
     */
    public LineChartComposite(LineChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        lineChart = new LineChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", lineChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(lineChart);
        }
    }

    public void setDataModel(LineChartTableDataModel dataModel) {
        // A repeated or still-null model returns at once without touching the chart or the table
        // model.
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            lineChart.setDataModel(dataModel);
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public LineChartTableDataModel getDataModel() {
        return dataModel;
    }

    private LineChartTableDataModel dataModel;

    private LineChart lineChart;

}
