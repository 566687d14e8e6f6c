/*
 * Embeds a MapChart under GRAPH_CHART in the graph composite layout, with the map data model
 * feeding the chart and its table model reaching the menu bar and applied filters.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.graphics.components.mapchart.MapChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

@SASScope
public class MapChartComposite extends GraphComposite {

    /**
     * Fixed serialization version for this class.
     */
    private static final long serialVersionUID = 1L;

    static final String RB_KEY = "GraphComposite";

    public MapChartComposite() {
        this(null);
    }

    public MapChartComposite(MapChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * The chart is created before setDataModel forwards the model to it; the menu bar, built by
     * the super constructor, is pointed at the chart only when it is an ActionProviderMenuBar.
     */
    public MapChartComposite(MapChartTableDataModel dataModel, HttpServletRequest request,
            HttpServletResponse response) {
        super(request, response);
        mapChart = new MapChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", mapChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(mapChart);
        }
    }

	public void setDataModel(MapChartTableDataModel dataModel) {
        // The same model, or null while none is held, returns without any update.
        if (this.dataModel != dataModel) {
            this.dataModel = dataModel;
            mapChart.setDataModel(dataModel);
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }

	public MapChartTableDataModel getDataModel() {
        return dataModel;
    }

    private MapChartTableDataModel dataModel;

    private MapChart mapChart;

}
