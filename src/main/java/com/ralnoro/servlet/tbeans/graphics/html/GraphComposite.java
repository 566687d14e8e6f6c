/*
 * Base for the chart composites. Its constructor gives each instance an id, links its style map to
 * a shared table of default styles, and registers a hidden title, footer and menu bar plus an
 * applied-filters component under fixed keys. Subclasses add the chart under GRAPH_CHART and call
 * setModel, which hands the table model to the menu bar and applied filters. write lets the
 * superclass write first, then prints the applied template and releases resources.
 */
package com.ralnoro.servlet.tbeans.graphics.html;

import com.ralnoro.servlet.tbeans.BaseActionCompositeTransformation;
import com.ralnoro.servlet.tbeans.ImmutableStyleInfo;
import com.ralnoro.servlet.tbeans.dataselectors.html.ActionProviderMenuBar;
import com.ralnoro.servlet.tbeans.dataselectors.html.RelationalMenuBar;
import com.ralnoro.servlet.tbeans.html.AppliedFilters;
import com.ralnoro.servlet.tbeans.html.Label;
import com.ralnoro.util.MapWithDefaults;
import com.ralnoro.util.Util;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

public abstract class GraphComposite extends BaseActionCompositeTransformation implements GraphCompositeKeysInterface, GraphCompositeStyleKeysInterface {

    public GraphComposite(HttpServletRequest request, HttpServletResponse response) {
        // The id must be set first because every default component below builds its own id from
        // getId() plus a suffix such as "_mb".
        setId(Util.getName("gvc"));
        // The shared defaults are filled before they become the fallback of this instance's style
        // map; the next step casts that map to MapWithDefaults, so getStyleMap must return one
        // here.
        setupDefaultStyleMap();
        ((MapWithDefaults) getStyleMap()).setDefaultMap(defaultStyleMap);
        // getDefaultMenuBar and getDefaultAppliedFilters read getModel(), which is still null at
        // this point, so these components get a model only when setModel is called later.
        setComponent("GRAPH_MENUBAR", getDefaultMenuBar());
        setComponent("GRAPH_TITLE", getDefaultTitle());
        setComponent("GRAPH_FOOTER", getDefaultFooter());
        setComponent("GRAPH_APPLIEDFILTERS", getDefaultAppliedFilters());
        setTemplateKey("Graph");
        setResponse(response);
        setRequest(request);
    }

    /**
     * One map for all instances, holding style keys mapped to immutable style infos.
     */
    private static final HashMap defaultStyleMap = new HashMap();

    private static synchronized void setupDefaultStyleMap() {
        // The size check under the class lock fills the map once, on the first constructor call
        // from any thread.
        if (defaultStyleMap.size() == 0) {
            defaultStyleMap.put("GRAPH_CONTAINER_STYLE", new ImmutableStyleInfo("GraphContainer"));
            defaultStyleMap.put("GRAPH_CONTENT_STYLE", new ImmutableStyleInfo("GraphContent"));
            defaultStyleMap.put("GRAPH_TITLE_STYLE", new ImmutableStyleInfo("GraphTitle"));
            defaultStyleMap.put("GRAPH_FOOTER_STYLE", new ImmutableStyleInfo("GraphFooter"));
            defaultStyleMap.put("GRAPH_TOOLBAR_STYLE", new ImmutableStyleInfo("GraphToolBar"));
        }
    }

    public Label getDefaultTitle() {
        Label title = new Label("GRAPH TITLE");
		title.setVisible(false);
        title.setId(getId() + "_title");
        return title;
    }

    public Label getDefaultFooter() {
        Label footer = new Label("GRAPH FOOTER");
		footer.setVisible(false);
        footer.setId(getId() + "_footer");
        return footer;
    }

    public ActionProviderMenuBar getDefaultMenuBar() {
        RelationalMenuBar mb = new RelationalMenuBar();
        mb.setActionSupportType("GRAPH_RELATIONAL_MENUBAR_SUPPORT");
        mb.setModel(getModel());
        mb.setVisible(false);
        mb.setId(getId() + "_mb");
        return mb;
    }

    /**
     * Return the applied filters display delegate.
     */
    public AppliedFilters getDefaultAppliedFilters() {
        AppliedFilters af = new AppliedFilters();
        af.setModel(getModel());
        af.setId(getId() + "_af");
        af.setTitleDisplayed(SwingConstants.RIGHT);
        af.setNoFilterTextDisplayed(false);
        return af;
    }

    /**
     * get the data model for the composite.
     *
     * @return  TableModel
     */
    public TableModel getModel() {
        return model;
    }

    /**
     * set the data model for the composite and pass it on to the
     * menu bar and the applied filters components.
     *
     * @param model TableModel
     *
     */
    public void setModel(TableModel model) {
        // Identity comparison, so setting the same model again skips the updates; components
        // replaced by other types are left unchanged.
        if (getModel() != model) {
            this.model = model;
            Object component = getComponent("GRAPH_MENUBAR");
            if (component != null && component instanceof RelationalMenuBar) {
                ((RelationalMenuBar) component).setModel(model);
            }
            component = getComponent("GRAPH_APPLIEDFILTERS");
            if (component != null && component instanceof AppliedFilters) {
                ((AppliedFilters) component).setModel(model);
            }

        }
    }

    private TableModel model;

    public void write(PrintWriter out) throws IOException {
        // The superclass output comes before the template result, and cleanUpResources runs only
        // if neither step throws.
        super.write(out);
	    out.println( applyTemplate(this));
        cleanUpResources();
    }

}
