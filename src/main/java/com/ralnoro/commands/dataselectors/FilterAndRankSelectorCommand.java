package com.ralnoro.commands.dataselectors;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.servlet.tbeans.dataselectors.html.RB;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.tbeans.tableview.html.TableViewComposite;
import com.ralnoro.table.FilterAndRankTableModel;

import jakarta.servlet.http.HttpServletRequest;

import java.util.HashMap;

import javax.swing.table.TableModel;

/**
 * The command of the Filter and Rank action, run for each request of the filter and rank
 * selector panel. Apply sets the filter and rank of the data item from the panel's fields, and
 * remove takes it off: the table view then shows a FilterAndRankTableModel over its model, handed
 * on through its composite. It fires an ActionProviderEvent whose event info holds the response
 * and, for a value or row count that is not valid, the error message; nothing changes then.
 */
public class FilterAndRankSelectorCommand extends BaseCommand {

  /**
   * Runs the command for the request in the attribute "request".
   * @param o the table view of the data item
   */
  public void execute(Object o) {
    HttpServletRequest request = (HttpServletRequest) getAttribute("request"); //$NON-NLS-1$
    HttpActionProvider ap = (HttpActionProvider) getAttribute("actionProvider"); //$NON-NLS-1$
    String prefix = ap.getParameterPrefix();
    String action = request.getParameter(prefix + "action"); //$NON-NLS-1$
    if (!"apply".equals(action) && !"remove".equals(action)) { //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }
    TableView view = (TableView) o;
    TableModel model = view.getModel();
    FilterAndRankTableModel frm = model instanceof FilterAndRankTableModel ? (FilterAndRankTableModel) model : new FilterAndRankTableModel(model);
    String dataItem = request.getParameter(prefix + "dataItem"); //$NON-NLS-1$
    HashMap info = new HashMap();
    info.put("response", getAttribute("response")); //$NON-NLS-1$ //$NON-NLS-2$
    String operator = request.getParameter(prefix + "operator"); //$NON-NLS-1$
    String value = request.getParameter(prefix + "value").trim(); //$NON-NLS-1$
    String rank = request.getParameter(prefix + "rank"); //$NON-NLS-1$
    String count = request.getParameter(prefix + "count").trim(); //$NON-NLS-1$
    String error = null;
    if ("remove".equals(action) || operator.length() + rank.length() == 0) { //$NON-NLS-1$
      frm.setFilterAndRank(dataItem, null);
    } else if (operator.length() > 0 && frm.isNumeric(frm.findColumn(dataItem)) && !value.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)")) { //$NON-NLS-1$
      error = "notNumber.txt"; //$NON-NLS-1$
    } else if (rank.length() > 0 && !count.matches("0*[1-9]\\d{0,8}")) { //$NON-NLS-1$
      error = "count.txt"; //$NON-NLS-1$
    } else {
      frm.setFilterAndRank(dataItem, new FilterAndRankTableModel.FilterAndRank(operator, value, rank, rank.length() == 0 ? 0 : Integer.parseInt(count)));
    }
    if (error != null) {
      info.put("filterAndRankError", RB.getStringResource("FilterAndRankSelectorPanel.", error, request.getLocale())); //$NON-NLS-1$ //$NON-NLS-2$
    } else if (frm != model) {
      if (view.getPartialRefreshProxy() instanceof TableViewComposite) {
        ((TableViewComposite) view.getPartialRefreshProxy()).setModel(frm);
      } else {
        view.setModel(frm);
      }
    }
    ap.fireContentsChanged(new ActionProviderEvent(ap, info));
  }
}
