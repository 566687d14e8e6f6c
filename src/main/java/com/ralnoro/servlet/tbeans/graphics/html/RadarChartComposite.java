/*
 * Wraps a RadarChart as the GRAPH_CHART component of the graph composite and keeps the chart and
 * the base class's table model in step with one radar chart data model.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.graphics.components.radarchart.RadarChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

public class RadarChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public RadarChartComposite() {
        this(null);
    }

    public RadarChartComposite(RadarChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * radarChart is assigned before setDataModel because that method calls
     * radarChart.setDataModel.
     */
    public RadarChartComposite(RadarChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        super(request, response);
        radarChart = new RadarChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", radarChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        // Only an ActionProviderMenuBar can be given the chart as its viewer; any other component
        // under GRAPH_MENUBAR is left as is.
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(radarChart);
        }
    }

    public void setDataModel(RadarChartTableDataModel dataModel) {
        // Skips all updates when the model is unchanged by identity.
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            radarChart.setDataModel(dataModel);
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public RadarChartTableDataModel getDataModel() {
        return dataModel;
    }

    private RadarChartTableDataModel dataModel;

    private RadarChart radarChart;

}
