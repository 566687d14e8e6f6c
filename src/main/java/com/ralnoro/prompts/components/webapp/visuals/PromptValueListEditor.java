package com.ralnoro.prompts.components.webapp.visuals;

import com.ralnoro.MissingValues;
import com.ralnoro.SpecialValues;
import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.IntegerType;
import com.ralnoro.servlet.tbeans.BaseActionTransformation2;
import com.ralnoro.servlet.tbeans.TransformationInterface;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.servlet.tbeans.html.ValueListEditor;
import com.ralnoro.servlet.tbeans.itemlistmanager.AbstractItemListManager;
import com.ralnoro.servlet.tbeans.tableview.html.CellContentsLabelRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.DefaultTableCellRenderer;
import com.ralnoro.servlet.tbeans.tableview.html.TableView;
import com.ralnoro.servlet.util.JavaScriptIncludeHandler;
import com.ralnoro.swing.models.ValueItemsToTableModelAdapter;
import com.ralnoro.util.ListFactory;
import com.ralnoro.util.ValueItem;
import com.ralnoro.util.transforms.DataTypeToDisplayStringTransform;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.table.TableModel;

/*
 * Value List Editor for prompts, with an apply button and display strings
 * formatted by the prompt's data type.
 */
public class PromptValueListEditor extends ValueListEditor {
    private static final long serialVersionUID = 1L;

    // Members
    private Button applyButton;
    private DataTypeInterface dataType;
    public static final String PROMPT_RB_KEY = "PromptDefinitionComponentFactory.";
    private boolean applyButtonVisible;


    static {
        // Registers the alias that writeJavaScriptIncludes passes to
        // JavaScriptIncludeHandler.writeIncludes. Keep the two strings identical, or the editor's
        // script is not included.
        JavaScriptIncludeHandler.addAlias(PromptValueListEditor.class, "PROMPTVALUELISTEDITOR"); //$NON-NLS-1$
    }

    /**
     * Empty constructor - passes null as the editor to super
     */
    public PromptValueListEditor() {
        // No editor transformation is supplied on this path. Template key, renderers, data type
        // and apply-button visibility are set only by the three-argument constructor.
        super(null);
    }

    /**
     * Constructor
     * 
     * @param editor - editor from factory
     * @param dataType - datatype to use for display string converter for the columns cell renderers
     * @param locale
     */
    public PromptValueListEditor(TransformationInterface editor, DataTypeInterface dataType, Locale locale) {
        super(editor);
        setTemplateKey("Prompt_Value_List_Editor");
        // Kept across requests, so that typed values are coerced in it.
        setLocale(locale);

        // set up renderers
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        CellContentsLabelRenderer contentsRenderer = new CellContentsLabelRenderer();
        // Cells show the value formatted by the prompt's data type and locale rather than the raw
        // object.
        contentsRenderer.setInputTransform(new DataTypeToDisplayStringTransform(dataType, locale));
        renderer.setTableCellContentsRenderer(contentsRenderer);

        // Kept so getParameterValue can coerce typed row values and choose numeric or character
        // missing values.
        this.dataType = dataType;

        // set renderer on tableView
        TableView tv = (TableView) getComponent("ITEMLISTMANAGER_TABLE"); //$NON-NLS-1$
        // The table component may not exist yet. In that case the default renderer is left
        // unchanged.
        if (tv != null) {
            tv.setDefaultRenderer(renderer);

        }

        // show apply button by default
        setApplyButtonVisible(true);
    }

    public DataTypeInterface getDataType() {
        return dataType;
    }

    @Override
    protected void setLocaleDependentProperties(Locale locale) {
        super.setLocaleDependentProperties(locale);
        _setLocaleDependentProperties(locale);
    }

    private void _setLocaleDependentProperties(Locale locale) {
        // Re-fetched from the component map under the key createComponents registers it with. The
        // result is null if that has not run yet.
        this.applyButton = (Button) getComponent("VALUEPICKER_APPLY_BUTTON");
        if (this.applyButton != null) {
            this.applyButton.setLabel(com.ralnoro.prompts.components.webapp.util.RB.getStringResource(PROMPT_RB_KEY,
                    "apply.txt", locale));
        }
    }

    @Override
    protected void createComponents() {
        super.createComponents();

        // reset the width percentage of the predefined buttons
        Button btn = (Button) getPredefinedButton(BUTTON_DELETE);
        if (btn != null) {
            btn.setWidthPercentage(-1);
        }

        // move down
        btn = (Button) getPredefinedButton(BUTTON_MOVE_DOWN);
        if (btn != null) {
            btn.setWidthPercentage(-1);
        }

        // move up
        btn = (Button) getPredefinedButton(BUTTON_MOVE_UP);
        if (btn != null) {
            btn.setWidthPercentage(-1);
        }

        // add button
        btn = (Button) getPredefinedButton(BUTTON_ADD);
        if (btn != null) {
            btn.setWidthPercentage(-1);
        }

        // apply button
        this.applyButton = new Button();
        // Derived from the editor id, so several editors on one page get distinct button ids.
        this.applyButton.setId(getId() + "_applyButton");

        // disable the apply button by default
        this.applyButton.setEnabled(false);

        setComponent("VALUEPICKER_APPLY_BUTTON", this.applyButton); //$NON-NLS-1$
    }

    @Override
    protected void prepareButtonsForWrite() {
        super.prepareButtonsForWrite();

        // i_0.apply();
        if (isApplyButtonVisible()) {
            // Calls apply() on the client object that writeConstructorJavaScript assigns to a
            // variable named by getId().
            this.applyButton.setOnClick(getId() + ".apply();"); //$NON-NLS-1$
        } else if (this.applyButton != null) {
            this.applyButton.setVisible(false);
        }
    }

    /**
     * Writes the inherited includes plus the JavaScriptIncludeHandler's include for
     * PROMPTVALUELISTEDITOR
     */
    @Override
    protected void writeJavaScriptIncludes(PrintWriter out) throws IOException {
        super.writeJavaScriptIncludes(out);
        JavaScriptIncludeHandler.writeIncludes(out, "PROMPTVALUELISTEDITOR", getRequest());
    }

    @Override
    protected void writeConstructorJavaScript(PrintWriter out) {
        String ourID = getId();
        String edID = editorComp.getId();
        String tableId = ((BaseActionTransformation2) getComponent("ITEMLISTMANAGER_TABLE")).getContainerId();
        // In MessageFormat, doubled quotes emit one literal quote. Ids "e", "f" and "t" give " e =
        // new sas_PromptValueListEditor('e', 'f', 't');".
        String fmt = " {0} = new sas_PromptValueListEditor(''{0}'', ''{1}'', ''{2}'');";
        out.println(MessageFormat.format(fmt, ourID, edID, tableId));
    }

    @Override
    public void setModel(TableModel tableModel) {
        // if the model is null, then replace with Adapter model with empty array
        if (tableModel == null) {
            // Super always receives a model, so an empty list replaces null.
            tableModel = new ValueItemsToTableModelAdapter(new ArrayList<>());
        }
        super.setModel(tableModel);
    }

    /*
     * Retrieve the value from the request parameter; corrects for a special value or a
     * missing value
     */
    protected static Object[] getParameterValue(HttpServletRequest request) {

        Object[] values = null; // this is the return value - an array of (special value or item
                                // value)

        // invoker is the value row editor text field
        String value = request.getParameter("ilmRowValue");
        if (value != null) {
            // if valueOf succeeds, then we do have a special value string
            SpecialValues specialValue = SpecialValues.valueOf(value); // can be null

            AbstractItemListManager ilm = getItemListManager(request);

            // A special value is returned as the single row value and skips data-type coercion.
            if (specialValue != null) {
                values = new Object[1];
                values[0] = specialValue;

                // handle edge cases - coercion fails, or checking for missing values
            } else if (ilm instanceof PromptValueListEditor) {
                DataTypeInterface dataType = ((PromptValueListEditor) ilm).getDataType();

                // test, if we can coerce the value, otherwise hold off
                try {
                    // A null coercion result counts as invalid. Returning null makes ajax_AddRow
                    // add nothing.
                    if (dataType.coerceValue(value, ilm.getLocale()) == null) {
                        return null; // we coerced and it is null means invalid
                    }

                } catch (Exception ex) {
                    return null; // we failed to coerce it
                }

                Object missingValue = null;

                // Only IntegerType uses numeric missing-value lookup. Every other data type uses
                // character missing values.
                if (dataType instanceof IntegerType) {
                    missingValue = MissingValues.getNumericMissingValues(value);
                } else {
                    missingValue = MissingValues.getCharacterMissingValues(value);
                }

                if (missingValue != null) {
                    values = new Object[1];
                    values[0] = missingValue;
                }
            }
        }

        // Also reached when the editor is not a PromptValueListEditor. The result is every
        // submitted value, or null if the parameter is absent.
        if (values == null) {
            // normal item value, just get them all
            values = request.getParameterValues("ilmRowValue");
        }

        return values;
    }

    public static void ajax_AddRow(HttpServletRequest request, HttpServletResponse response) {
        if (request != null && response != null) {
            AbstractItemListManager ilm = getItemListManager(request);
            if (ilm != null && ilm.getModel() != null) {
                Object[] value = getParameterValue(request);

                // if value is null we are not doing anything
                if (value != null) {
                    // Pending edits are committed before the refresh, so the added row does not
                    // drop them.
                    commitUncommittedValues(ilm, request);
                    refresh_AddRow(value, request, response);
                }
            }
        }
    }

    @Override
    public String getNavBarXML(String type, HttpServletRequest request, HttpServletResponse response) {
        // Only delegates to the inherited behaviour.
        return super.getNavBarXML(type, request, response);
    }


    public boolean isApplyButtonVisible() {
        return applyButtonVisible;
    }

    public void setApplyButtonVisible(boolean applyButtonVisible) {
        this.applyButtonVisible = applyButtonVisible;
    }

    @Override
    public void setSelectedValue(Object valueObj) {

        if (valueObj instanceof List) {

            // String entries are wrapped as ValueItems that use the string as both value and
            // display. Other entries pass through unchanged.
            List newList = ListFactory.newList();

            Object value = null;
            for (int i = 0; i < ((List) valueObj).size(); i++) {
                value = ((List) valueObj).get(i);
                if (value instanceof String) {
                    // make it a value item
                    newList.add(new ValueItem(value, value));
                } else {
                    newList.add(value);
                }
            }

            super.setSelectedValue(newList);
        } else {
            super.setSelectedValue(valueObj);
        }
    }


}
