/*
 * Plugs a PieChart into the graph composite as its GRAPH_CHART component, keeping the chart, menu
 * bar and applied filters on one pie chart data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.piechart.PieChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class PieChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public PieChartComposite() {
        this(null);
    }

    public PieChartComposite(PieChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * Construction order: the base class sets up the id, styles and default components; the chart
     * follows, then its model, then registration and the menu bar link.
     */
    public PieChartComposite(PieChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        pieChart = new PieChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", pieChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(pieChart);
        }
    }

    public void setDataModel(PieChartTableDataModel dataModel) {
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            pieChart.setDataModel(dataModel);
            // The base setModel receives null when the data model is cleared.
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public PieChartTableDataModel getDataModel() {
        return dataModel;
    }

    /**
     * Null until setDataModel gets a non-null model.
     */
    private PieChartTableDataModel dataModel;

    private PieChart pieChart;

}
