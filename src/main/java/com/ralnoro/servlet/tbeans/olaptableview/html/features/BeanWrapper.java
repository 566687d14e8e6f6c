/*
 * Adapts the different chart and table component beans to one common interface, so that callers
 * can reach a bean, its models, its container id and its request through a single abstract type.
 * The static create() factory picks a concrete wrapper by testing the bean's runtime class.
 * createForType() picks one from a type name and leaves the bean unset. Wrappers from
 * createForType() hold no bean until setBean() is called, and setRequest() and getBean() rely on
 * that field. The init overloads throw by default, so only subclasses that override them can build
 * a component from a model.
 */
package com.ralnoro.servlet.tbeans.olaptableview.html.features;

import com.ralnoro.servlet.tbeans.BaseTransformation;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPBarChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPBarLineChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPLineChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPLinePlot;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPPieChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPRadarChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPScatterPlot;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPTileChart;
import com.ralnoro.servlet.tbeans.olapgraphics.html.OLAPWaterfallChart;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableViewComposite;
import com.ralnoro.storage.olap.OLAPDataSetInterface;

import jakarta.servlet.http.HttpServletRequest;

import javax.swing.table.TableModel;

public abstract class BeanWrapper {
	/**
	 * The wrapped component; it stays null after the no-argument constructor until setBean()
	 * assigns it.
	 */
	BaseTransformation bean;

	/**
	 * Returns a new wrapper bound to the given bean, or null, after printing a message, when no
	 * listed class matches, including when bean is null.
	 */
	public static BeanWrapper create(Object bean) {
		// A non-null bean that is not a BaseTransformation fails here with ClassCastException
		// before any type test runs; a null bean casts without error.
		BaseTransformation tbean = (BaseTransformation)bean;
		// The first matching instanceof test wins, so a subclass placed below its superclass in
		// this chain would get the superclass's wrapper.
		if (bean instanceof OLAPTableViewComposite) {
			return new OLAPTableWrapper((OLAPTableViewComposite)tbean);
		} else if (bean instanceof OLAPBarChart) {
			return new OLAPBarChartWrapper((OLAPBarChart)tbean);
		} else if (bean instanceof OLAPBarLineChart) {
			return new OLAPBarLineChartWrapper((OLAPBarLineChart)tbean);
		} else if (bean instanceof OLAPPieChart) {
			return new OLAPPieChartWrapper((OLAPPieChart)tbean);
		} else if (bean instanceof OLAPRadarChart) {
			return new OLAPRadarChartWrapper((OLAPRadarChart)tbean);
		} else if (bean instanceof OLAPLineChart) {
			return new OLAPLineChartWrapper((OLAPLineChart)tbean);
		} else if (bean instanceof OLAPLinePlot) {
			return new OLAPLinePlotWrapper((OLAPLinePlot)tbean);
		} else if (bean instanceof OLAPScatterPlot) {
			return new OLAPScatterPlotWrapper((OLAPScatterPlot)tbean);
		} else if (bean instanceof OLAPTileChart) {
			return new OLAPTileChartWrapper((OLAPTileChart)tbean);
		} else if (bean instanceof OLAPWaterfallChart) {
			return new OLAPWaterfallChartWrapper((OLAPWaterfallChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.BarChart) {
			return new BarChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.BarChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.BarLineChart) {
			return new BarLineChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.BarLineChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.PieChart) {
			return new PieChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.PieChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.RadarChart) {
			return new RadarChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.RadarChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.LineChart) {
			return new LineChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.LineChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.LinePlot) {
			return new LinePlotWrapper((com.ralnoro.servlet.tbeans.graphics.html.LinePlot)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.ScatterPlot) {
			return new ScatterPlotWrapper((com.ralnoro.servlet.tbeans.graphics.html.ScatterPlot)tbean);		
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.TileChart) {
			return new TileChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.TileChart)tbean);
		} else if (bean instanceof com.ralnoro.servlet.tbeans.graphics.html.WaterfallChart) {
			return new WaterfallChartWrapper((com.ralnoro.servlet.tbeans.graphics.html.WaterfallChart)tbean);
		} else {
			// Unmatched beans are only reported on standard output; the caller receives null and
			// must check for it.
			System.out.println("Wrapper not found for class " + (bean == null ? "null" : bean.getClass().toString()));		
		}
		return null;
	}
	
	/**
	 * Maps a chart type name to an empty wrapper; the name must match exactly, case included, and
	 * a null or unknown name yields null.
	 */
	public static BeanWrapper createForType(String type) {
		BeanWrapper wrapper = null;
		if ("BarChart".equals(type)) {
			wrapper = new OLAPBarChartWrapper();
		} else if ("BarLineChart".equals(type)) {
			wrapper = new OLAPBarLineChartWrapper();
		} else if ("PieChart".equals(type)) {
			wrapper = new OLAPPieChartWrapper();
		} else if ("RadarChart".equals(type)) {
			wrapper = new OLAPRadarChartWrapper();
		} else if ("LineChart".equals(type)) {
			wrapper = new OLAPLineChartWrapper();
		} else if ("LinePlot".equals(type)) {
			wrapper = new OLAPLinePlotWrapper();
		} else if ("ScatterPlot".equals(type)) {
			wrapper = new OLAPScatterPlotWrapper();
		} else if ("TileChart".equals(type)) {
			wrapper = new OLAPTileChartWrapper();
		} else if ("WaterfallChart".equals(type)) {
			wrapper = new OLAPWaterfallChartWrapper();
		} else if ("RBarChart".equals(type)) {
			wrapper = new BarChartWrapper();
		} else if ("RBarLineChart".equals(type)) {
			wrapper = new BarLineChartWrapper();
		} else if ("RPieChart".equals(type)) {
			wrapper = new PieChartWrapper();
		} else if ("RRadarChart".equals(type)) {
			wrapper = new RadarChartWrapper();
		} else if ("RLineChart".equals(type)) {
			wrapper = new LineChartWrapper();
		} else if ("RLinePlot".equals(type)) {
			wrapper = new LinePlotWrapper();
		} else if ("RScatterPlot".equals(type)) {
			wrapper = new ScatterPlotWrapper();
		} else if ("RTileChart".equals(type)) {
			wrapper = new TileChartWrapper();
		} else if ("RWaterfallChart".equals(type)) {
			wrapper = new WaterfallChartWrapper();
		} else {
			System.out.println("Wrapper not found for type " + type);		
			wrapper = null;
		}
		return wrapper;
	}

	/**
	 * Leaves bean null; setBean() must run before setRequest(), which would otherwise throw
	 * NullPointerException.
	 */
	public BeanWrapper() {
	}

	/**
	 * Accepts any object but casts it, so a value that is not a BaseTransformation throws
	 * ClassCastException here.
	 */
	public BeanWrapper(Object bean) {
		this.bean = (BaseTransformation)bean;
	}

	abstract public String getContainerId();

	public TransformationInterface getBean() {
		return bean;
	}

	public void setBean(BaseTransformation bean) {
		this.bean = bean;
	}

	/**
	 * Package-private, so only wrappers and helpers in this package, such as the drag-and-drop
	 * handler, can read the underlying model.
	 */
	abstract Object getModel();

	abstract public Object getDataModel();
	abstract public Object getImageMapInfo();

	/**
	 * Default for wrappers that cannot be built from an OLAP data set; a subclass must override it
	 * to support this path.
	 */
	public Object init(OLAPDataSetInterface model) {
		throw new UnsupportedOperationException();
	}

	public Object init(TableModel model) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Forwards the request to the wrapped bean so that later rendering sees the current request.
	 */
	public void setRequest(HttpServletRequest request) {
		bean.setRequest(request);
	}

	abstract public void setSubgroupEnabled(boolean enabled);
}
