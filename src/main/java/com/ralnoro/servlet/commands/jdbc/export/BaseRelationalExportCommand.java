package com.ralnoro.servlet.commands.jdbc.export;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.commands.BaseCommand;
import com.ralnoro.commands.export.RelationalExportCommandV2Interface;

import jakarta.servlet.http.HttpServletResponse;

/**
 * An abstract class for RelationalExportCommandV2Interface commands that holds shared functionality
 */
@SASScope("ALL")
public abstract class BaseRelationalExportCommand extends BaseCommand implements RelationalExportCommandV2Interface {


    /** Resource bundle key for this module */
    @SASScope
    public static final String RB_KEY = "BaseRelationalExportCommand."; //$NON-NLS-1$

    /**
     * Overwritten from the "response" attribute on each execute call. The subclasses also reset it
     * themselves.
     */
    @SASScope
    protected HttpServletResponse response;

    /**
     * Executes the command.
     * 
     * Writes the model to the given output object
     * 
     * @param o the Writer object for the exported output, or the ServletResponse to write the
     *        exported output to.
     */
    @Override
    public void execute(Object o) {
        final boolean isRawdata = true;// default is to write raw data (not formatted string)
        // Passing -1 for nRows requests all rows. Subclasses test for exactly -1 to switch on true
        // row counting.
        execute(o, 0, -1, isRawdata);// set nRows=-1 and start = 0
    }

    public abstract void execute(Object o, int startRow, int nRows, boolean isRawData);

    /**
     * Executes the command against the "response" attribute, if it is set
     */
    public void execute(int startRow, int nRows, boolean isRawData) {
        // If no "response" attribute is set, nothing is written and no error is raised.
        this.response = (HttpServletResponse) getAttribute("response"); //$NON-NLS-1$

        if (this.response != null) {
            execute(this.response, startRow, nRows, isRawData);
        }
    }

    /**
     * Executes the command against the "response" attribute, if it is set
     */
    public void execute(int startRow, int nRows, boolean isRawData, int[] columns, String[] headers, String[] footers) {

        // Same rule as the overload without columns, headers and footers.
        this.response = (HttpServletResponse) getAttribute("response"); //$NON-NLS-1$

        if (this.response != null) {
            execute(this.response, startRow, nRows, isRawData, columns, headers, footers);
        }

    }

    public abstract void execute(Object o, int startRow, int nRows, boolean isRawData, int[] columns, String[] headers,
            String[] footers);
}
