package com.ralnoro.commands.dataselectors;

import com.ralnoro.actionprovider.ActionProviderEvent;
import com.ralnoro.actionprovider.HttpActionProvider;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatAttributes;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatDescriptionUtil;
import com.ralnoro.iquery.metadata.serverprop.formats.SASFormatException;
import com.ralnoro.models.formats.FormatDescription;
import com.ralnoro.servlet.tbeans.dataselectors.format.html.RB;
import com.ralnoro.swing.visuals.dataselectors.format.TableColumnFormatAdapter;
import com.ralnoro.text.Message;

import jakarta.servlet.http.HttpServletRequest;

import java.util.HashMap;

/**
 * The command of the Format action, run for each request of the format selector panel. It
 * reads the panel's fields and fires an ActionProviderEvent whose event info holds the response
 * and the format type or format chosen, or, for an applied format that is not valid, the error
 * message. A valid applied format is stored in the data item's adapter.
 */
public class FormatSelectorCommand extends BaseCommand {

  /**
   * Creates the command.
   */
  public FormatSelectorCommand() {
  }

  /**
   * Runs the command for the request in the attribute "request".
   * @param o the format adapter of the data item
   */
  public void execute(Object o) {
    HttpServletRequest request = (HttpServletRequest) getAttribute("request"); //$NON-NLS-1$
    HttpActionProvider ap = (HttpActionProvider) getAttribute("actionProvider"); //$NON-NLS-1$
    String prefix = ap.getParameterPrefix();
    if (!"PROCESS".equals(request.getParameter(prefix + "mode"))) { //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }
    String action = request.getParameter(prefix + "action"); //$NON-NLS-1$
    HashMap info = new HashMap();
    info.put("response", getAttribute("response")); //$NON-NLS-1$ //$NON-NLS-2$
    if ("formatTypeChanged".equals(action)) { //$NON-NLS-1$
      info.put("formatTypeChanged", request.getParameter(prefix + "formatType")); //$NON-NLS-1$ //$NON-NLS-2$
    } else if ("formatSelected".equals(action)) { //$NON-NLS-1$
      info.put("formatSelected", request.getParameter(prefix + "formatSelected")); //$NON-NLS-1$ //$NON-NLS-2$
    } else if ("apply".equals(action)) { //$NON-NLS-1$
      String error = apply(request, prefix, (TableColumnFormatAdapter) o);
      if (error != null) {
        info.put("errorMessage.", error); //$NON-NLS-1$
      }
    }
    ap.fireContentsChanged(new ActionProviderEvent(ap, info));
  }

  /**
   * Stores the format made of the format, width and decimal width fields, or none when the
   * format field is empty (the default format).
   * @return the error message, or null when the format was stored
   */
  private static String apply(HttpServletRequest request, String prefix, TableColumnFormatAdapter adapter) {
    String format = request.getParameter(prefix + "format"); //$NON-NLS-1$
    if (format == null || format.length() == 0) {
      adapter.setFormat(null);
      return null;
    }
    // A decimal width of -1 means the format takes none.
    String decimals = request.getParameter(prefix + "decimalWidth"); //$NON-NLS-1$
    format += request.getParameter(prefix + "width") + "." + (decimals == null || decimals.startsWith("-") ? "" : decimals); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    try {
      SASFormatAttributes atts = SASFormatDescriptionUtil.getFormatAttributes(format);
      FormatDescription fd = SASFormatDescriptionUtil.getFormatDescription(atts.getBaseFormatName());
      if (atts.getWidth() < fd.getMinWidth() || atts.getWidth() > fd.getMaxWidth()) {
        return Message.format(RB.getStringResource("FormatSelectorPanel.", "widthRange.fmt.txt", request.getLocale()), //$NON-NLS-1$ //$NON-NLS-2$
            Integer.valueOf(fd.getMinWidth()), Integer.valueOf(fd.getMaxWidth()));
      }
    } catch (SASFormatException e) {
      return e.getMessage();
    }
    adapter.setFormat(format);
    return null;
  }
}
