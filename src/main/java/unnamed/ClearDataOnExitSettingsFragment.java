/*
 * Builds a settings screen of checkable rows that choose which browsing-data options are cleared
 * on exit, plus a switch for the exit dialog. onCreateView inflates four primary rows, an advanced
 * button and four hidden secondary rows, then checks each row whose option id is in the stored
 * category set. A row change writes the checked options back under exit_clear_data_categories and
 * reports the full selection. settingsObserver is registered in onViewCreated and removed in
 * onDestroyView, and it pulls outside changes back into the rows and the switch. onCreateView must
 * set settingsManager and buttonContainer before any row is built.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.custom_views.StatusButtonCheckable;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.StatusButton;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;

public class ClearDataOnExitSettingsFragment extends TitledSettingsFragment {

    /**
     * One checkbox row, holding the option it stands for and the button it inflates and adds to
     * buttonContainer while it is built.
     */
    public final class OptionRow {
        public final ClearCategory.Option option;
        public final StatusButtonCheckable button;

        public OptionRow(LayoutInflater layoutInflater, ClearCategory.Option option) {
            this.option = option;
            // The button is inflated with attachToRoot false and then added by hand, so inflate
            // returns the button itself and not the container, which makes the cast valid.
            this.button = (StatusButtonCheckable) layoutInflater.inflate(
                    com.browser.operb.R.layout.settings_clear_data_button,
                    ClearDataOnExitSettingsFragment.this.buttonContainer, false);
            ClearDataOnExitSettingsFragment.this.buttonContainer.addView(this.button);
            String title = this.button.getContext().getString(option.titleRes);
            this.button.statusButton.setCaption(title);
            // A summary resource of 0 means the option has no summary, so the status line is set
            // to an empty string and resource 0 is never looked up.
            int summaryRes = option.getSummaryRes();
            String summary = "";
            if (summaryRes != 0) {
                summary = this.button.getContext().getString(summaryRes);
            }
            this.button.statusButton.setStatus(summary);
            this.button.statusButton.setIconRes(option.iconRes);
            // A changed row stores every checked option, then reports the settings.
            this.button.listener = button -> {
                // The list is rebuilt from every row, visible or not, so hidden advanced rows keep
                // their checked state in the saved set.
                ArrayList<ClearCategory.Option> checked = new ArrayList<>();
                for (Object element : optionRows) {
                    OptionRow row = (OptionRow) element;
                    if (row.button.isChecked()) {
                        checked.add(row.option);
                    }
                }
                settingsManager.setStringSetting("exit_clear_data_categories",
                        ExitDialogOptions.joinNames(checked.toArray(new ClearCategory.Option[0])));
                saveSettings();
            };
        }

    }

    public static final int INITIAL_VALUE;
    /**
     * Holds OptionRow objects in build order: the four primary rows first, then the four secondary
     * rows.
     */
    public final ArrayList optionRows = new ArrayList();
    public SettingsManager settingsManager;
    public ViewGroup buttonContainer;
    /** The rows and the switch follow the stored values when another screen changes them. */
    public final SettingsListener settingsObserver = key -> {
        // Only the two keys this screen shows are handled, and any other key is ignored.
        if ("exit_clear_data_categories".equals(key)) {
            HashSet stored = ExitDialogOptions.splitToSet(settingsManager.getStringPref(key));
            for (Object element : optionRows) {
                OptionRow row = (OptionRow) element;
                // Membership is tested by option id in the set split from the stored string, and a
                // row is touched only when its state differs.
                boolean checked = stored.contains(row.option.id);
                if (row.button.isChecked() != checked) {
                    row.button.setChecked(checked);
                }
            }
        } else if ("exit_dialog_enabled".equals(key)) {
            boolean enabled = settingsManager.getBooleanPref(key);
            if (this.exitDialogSwitch.isChecked() != enabled) {
                this.exitDialogSwitch.setChecked(enabled);
            }
        }
    };
    public OperaSwitch exitDialogSwitch;

    static {
        INITIAL_VALUE = 0;
    }

    public ClearDataOnExitSettingsFragment() {
        super(com.browser.operb.R.string.settings_clear_on_exit_button, 0);
    }

    @Override
    public final void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This must be set here, because onViewCreated registers the observer on it and both
        // settingsObserver and saveSettings read it.
        this.settingsManager = OperaApplication.fromContext(requireContext()).getSettingsManager();
        View root = layoutInflater.inflate(com.browser.operb.R.layout.settings_clear_data_on_exit_fragment, viewGroup);
        FadingScrollView fadingScrollView = (FadingScrollView) root.findViewById(com.browser.operb.R.id.fading_scroll_view);
        SideMarginContainer sideMarginContainer = (SideMarginContainer) root.findViewById(com.browser.operb.R.id.side_margin_container);
        this.buttonContainer = (ViewGroup) root.findViewById(com.browser.operb.R.id.button_container);
        sideMarginContainer.listener = new ScrollViewMarginListener(fadingScrollView, 15);
        this.exitDialogSwitch = (OperaSwitch) root.findViewById(com.browser.operb.R.id.switch_enable_exit_dialog);
        ClearCategory.Option[] basicOptions = ExitDialogOptions.getPrimaryOptions();
        // The list is cleared so that a recreated view does not keep rows that point at buttons of
        // the old layout.
        this.optionRows.clear();
        // Exactly four primary rows are built, so getPrimaryOptions must return at least four
        // options or this throws ArrayIndexOutOfBoundsException. Any options beyond four get no
        // row.
        for (int i = 0; i < 4; i++) {
            this.optionRows.add(new OptionRow(layoutInflater, basicOptions[i]));
        }
        ClearCategory.Option[] advancedOptions = ExitDialogOptions.getSecondaryOptions();
        StatusButton statusButton = (StatusButton) layoutInflater.inflate(com.browser.operb.R.layout.settings_clear_data_advanced_button, this.buttonContainer, false);
        this.buttonContainer.addView(statusButton);
        // The collapsed button's status line lists the titles of the secondary options, formatted
        // by ExitDialogOptions.
        statusButton.setStatus(ExitDialogOptions.formatOptionTitles(layoutInflater.getContext(), advancedOptions));
        // The button reveals the advanced rows and goes away.
        statusButton.setOnClickListener(v -> {
            statusButton.setVisibility(View.GONE);
            // Every row is made visible, the primary ones included; since those are already
            // visible, only the hidden secondary rows change.
            for (Object element : this.optionRows) {
                ((OptionRow) element).button.setVisibility(View.VISIBLE);
            }
        });
        // This loop has the same four-element bound as the primary loop, and each secondary row
        // starts hidden until the advanced button is clicked.
        for (int i = 0; i < 4; i++) {
            this.optionRows.add(new OptionRow(layoutInflater, advancedOptions[i]));
            ((OptionRow) this.optionRows.get(this.optionRows.size() - 1)).button.setVisibility(View.GONE);
        }
        // The initial checked state comes from the stored category string, and an option whose id
        // is absent starts unchecked.
        HashSet checkedKeys = ExitDialogOptions.splitToSet(this.settingsManager.getStringPref("exit_clear_data_categories"));
        Iterator it = this.optionRows.iterator();
        while (it.hasNext()) {
            OptionRow row = (OptionRow) it.next();
            row.button.setChecked(checkedKeys.contains(row.option.id));
        }
        this.exitDialogSwitch.setChecked(this.settingsManager.getBooleanPref("exit_dialog_enabled"));
        this.exitDialogSwitch.listener = new SwitchCheckListener(2, this);
    }

    @Override
    public final void onDestroyView() {
        // Unregisters the observer added in onViewCreated so it stops updating the rows and switch
        // of this destroyed view.
        this.settingsManager.removeListener(this.settingsObserver);
        super.onDestroyView();
    }

    public final void saveSettings() {
        // The exit-dialog flag is read back from settings rather than from the switch widget.
        boolean e = this.settingsManager.getBooleanPref("exit_dialog_enabled");
        // Each row's data type goes into the first set when the row is checked and into the second
        // set otherwise, and both sets are reported together with the flag.
        EnumSet noneOf = EnumSet.noneOf(BrowsingDataType.class);
        EnumSet noneOf2 = EnumSet.noneOf(BrowsingDataType.class);
        Iterator it = this.optionRows.iterator();
        while (it.hasNext()) {
            OptionRow row = (OptionRow) it.next();
            if (row.button.isChecked()) {
                noneOf.add(row.option.dataType);
            } else {
                noneOf2.add(row.option.dataType);
            }
        }
        Reporting.get().reportClearOnExitSettings(e, noneOf, noneOf2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer is registered only once the view exists, since it dereferences the
        // optionRows buttons and exitDialogSwitch.
        this.settingsManager.addListener(this.settingsObserver);
    }
}
