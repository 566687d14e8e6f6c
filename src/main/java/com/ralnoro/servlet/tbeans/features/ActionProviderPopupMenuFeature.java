package com.ralnoro.servlet.tbeans.features;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.ActionListToPopupMenuModelAdapter;
import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.support.dataselectors.HttpRelationalPopMenuSupport;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.servlet.tbeans.graphics.html.HtmlGraphUtil;
import com.ralnoro.servlet.tbeans.menus.popupmenu.html.PopupMenu;
import com.ralnoro.servlet.tbeans.olaptableview.html.OLAPTableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;

import jakarta.servlet.http.HttpServletRequest;

import java.io.IOException;
import java.io.Writer;

/**
 * This class represents the ActionProviderPopupMenuFeature class. The
 * ActionProviderPopupMenuFeature is an extensible java component used to add a
 * popup menu to another component.
 */
public class ActionProviderPopupMenuFeature extends BaseActionTransformation
    implements Feature {

    /**
     * The resource bundle key ActionProviderPopupMenu.
     */
    public static final String RB_KEY = "ActionProviderPopupMenu.";

    private BaseActionTransformation viewer;

    private ActionSupportFilter actionSupportFilter;

    /**
     * ActionProviderPopupMenuFeature constructor.
     * @param viewer the component that this popup menu is for
     * @param actionSupportType the action support type of actions to show this
     * on
     */
    public ActionProviderPopupMenuFeature(BaseActionTransformation viewer, String actionSupportType) {
        // The viewer is stored before the action support type is set. Setting it also copies the
        // viewer's action provider, and a null viewer leaves the current provider as it was.
        setViewer(viewer);
        setActionSupportType(actionSupportType);
        this.popupMenu = null;
    }

    /**
     * Specifies the component that this popup menu is for.
     * @param viewer the component that this popup menu is for
     *
     */
    public void setViewer(BaseActionTransformation viewer) {
        this.viewer = viewer;
        if (viewer != null) {
            setActionProvider(viewer.getActionProvider());

        }

    }

    /**
     * Returns the component that this popup menu is for.
     * @return the component that this popup menu is for
     *
     */
    public BaseActionTransformation getViewer() {
        return this.viewer;
    }

    /**
     * Builds the popup menu for this component
     * @return the finished popup menu
     */
    public PopupMenu buildPopupMenu() {

        // The same filter is reused on every build, so each call overwrites the "model" and
        // "viewerComponent" attributes set by the previous one.
        ActionSupportFilter filter = getActionSupportFilter();
        try {
            Object viewer = getViewer();
            if (viewer instanceof TableView) {
                filter.setAttribute("model",
                    ((TableView) getViewer()).getModel());
            } else if (viewer instanceof OLAPTableView) {
                filter.setAttribute("model",
                    ((OLAPTableView) getViewer()).getModel());
            } else if (viewer instanceof BaseGraph) {
                filter.setAttribute("model", HtmlGraphUtil
                    .getModel((BaseGraph) viewer));

                // Graphs also pass the graph component itself, under the key the relational popup
                // support reads.
                filter.setAttribute(HttpRelationalPopMenuSupport.GRAPH_COMPONENT,
                                    viewer);
            }
            filter.setAttribute("viewerComponent", getViewer());
        } catch (AttributeSetException e) {
            e.printStackTrace();
        }
        // The action list comes from the viewer's own provider, so a viewer must be set before
        // building.
        ActionList actionList = getViewer().getActionProvider().getActions(
            filter);

        // The id defaults to the viewer's id and is kept on later builds. For example, viewer
        // "table1" gives the menu id "table1_pmenu".
        if (getId() == null) {
            setId(getViewer().getId());
        }
        this.popupMenu = new PopupMenu(getId() + "_" + "pmenu");
        popupMenu.setModel(new ActionListToPopupMenuModelAdapter(actionList,
            getRequest()));

        // Graphs attach "onrightclick" to both the "<id>_map" element and the viewer element.
        // Every other viewer attaches "oncontextmenu" to its own id.
        if (getViewer() instanceof BaseGraph) {
            popupMenu.attachTo(getViewer().getId() + "_map","onrightclick");
            popupMenu.attachTo(getViewer().getId(),"onrightclick");
        } else {

            popupMenu.attachTo(getViewer().getId(), "oncontextmenu");

        }
        return popupMenu;
    }

    private ActionSupportFilter getActionSupportFilter() {
        if (this.actionSupportFilter == null) {
            // The filter is created once, so the action support type in effect at the first build
            // stays in it.
            this.actionSupportFilter = new ActionSupportFilter(getActionSupportType(),
                "POPMENU_AREA", this);

        }
        return this.actionSupportFilter;
    }

    /**
     * Writes the contents of this component to the specified Writer.
     *
     * @param request the request being processed
     * @param out the Writer to which the component need to be written
     * @exception IOException if an input or output error occurs
     */
    public void write(HttpServletRequest request, Writer out)
        throws IOException {

        // The request is set before building because the menu model adapter is given getRequest().
        setRequest(request);
        this.popupMenu = buildPopupMenu();
        if (this.popupMenu != null) {
            // The menu takes its request, response and locale from this feature before it writes.
            this.popupMenu.setRequest(request);
            this.popupMenu.setResponse(getResponse());
            this.popupMenu.setLocale(getLocale());
            this.popupMenu.write(out);
        }
    }

    /**
    * The popupMenu that this feature adds to its generated code.
    */
    protected PopupMenu popupMenu;
}
