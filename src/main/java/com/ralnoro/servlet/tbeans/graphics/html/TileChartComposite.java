package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.graphics.components.tilechart.TileChartTableDataModel;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

@SASScope
public class TileChartComposite extends GraphComposite {

    static final String RB_KEY = "GraphComposite";

    public TileChartComposite() {
        this(null);
    }

    /**
     * Tile chart constructor with data model
     * @param model TileChartTableDataModel
     */
    public TileChartComposite(TileChartTableDataModel model) {
        this(model, null, null);
    }

    /**
     * Tile chart constructor, with the request and response
     * of the target client.
     *
     * @param dataModel data model
     * @param request servlet request
     * @param response servlet response
     */
    public TileChartComposite(TileChartTableDataModel dataModel, HttpServletRequest request, HttpServletResponse response) {
        // Request and response go to the base constructor, which sets them after building the
        // shared pieces.
        super(request, response);
        // Must precede setDataModel, which forwards the model to this chart.
        tileChart = new TileChart();
        setDataModel(dataModel);
        setComponent("GRAPH_CHART", tileChart);
        Object menuBar = getComponent("GRAPH_MENUBAR");
        // The menu bar installed by GraphComposite gets this chart as its viewer.
        if (menuBar != null && menuBar instanceof ActionProviderMenuBar) {
            ((ActionProviderMenuBar) menuBar).setViewer(tileChart);
        }
    }

    /**
     * set a data model to display
     * @param dataModel TileChartTableDataModel
     *
     */
    public void setDataModel(TileChartTableDataModel dataModel) {
        // Reference comparison. The null passed by the no-argument constructor equals the initial
        // field, so neither the chart nor the table model is updated.
        if (dataModel != this.dataModel) {
            this.dataModel = dataModel;
            tileChart.setDataModel(dataModel);
            // Passes the underlying table model on to the menu bar and the applied filters.
            setModel(dataModel == null ? null : dataModel.getModel());
        }
    }
    public TileChartTableDataModel getDataModel() {
        return dataModel;
    }

    private TileChartTableDataModel dataModel = null;

    private TileChart tileChart;

}
