/*
 * Base of a payment sheet section whose content is a selectable list of options. bindViews wires
 * the section's views and attaches its own option adapter and callback to the list view.
 * setOptions installs new items, reconciles the selected and pending values, and refreshes the
 * views. updateViews derives each child's visibility from the section state and the selection.
 * Picking an option puts the section in LOADING before the subclass's onSelected runs, and every
 * state change also refreshes the sheet's confirm button.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import unnamed.MultiComparator;
import unnamed.OptionItem2;
import unnamed.ThemeColors;

public abstract class OptionSection extends CollapsibleSection {
    public OptionListView optionList;
    public TextView content;
    public Button button;
    public View spinner;
    public View messageContainer;
    public TextView message;
    public View errorIcon;
    /**
     * Holds the options, the selected value and a pending value; the string invalid_selection is
     * kept as a selected value that marks an error rather than naming a real option.
     */
    public final OptionListView.OptionAdapter selection = new OptionListView.OptionAdapter();
    public final OptionListView.OptionListCallback selectionListener = new Host();

    /** The list's callback of this section; the list finds the section through owner. */
    public final class Host implements OptionListView.OptionListCallback {
        public final OptionSection owner = OptionSection.this;

        @Override
        public void onOptionSelected(String value) {
            // LOADING shows the spinner until the subclass moves the section on, as
            // CreditCardSection does by collapsing it.
            setState(State.LOADING);
            onSelected(value);
        }

        @Override
        public boolean onEditRequested(String value) {
            onEdit(value);
            return false;
        }
    }
    public static final int NO_SELECTION = 0;

    public abstract void onSelected(String value);

    public OptionSection(Context context, PaymentSheet sheet) {
        super(context, sheet);
    }

    public String getMessage() {
        return null;
    }

    public void onEdit(String value) {
    }

    public final void selectOption(String value) {
        selection.select(value, true, false);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        optionList = findViewById(R.id.options);
        messageContainer = findViewById(R.id.message_container);
        message = findViewById(com.vellatec.R.id.message);
        errorIcon = findViewById(R.id.error_icon);
        button = findViewById(R.id.button);
        spinner = findViewById(R.id.spinner);
        button.setOnClickListener(this);
        ((TextView) spinner.findViewById(R.id.spinner_message)).setText(getContext().
                getString(R.string.payments_checking_option));
        content = findViewById(com.vellatec.R.id.content);
        // Attach the selection model to the list view, replacing any previous one
        OptionListView optionList = this.optionList;
        OptionListView.OptionAdapter currentAdapter = optionList.optionModel;
        OptionListView.OptionAdapter selection = this.selection;
        if (selection != currentAdapter) {
            if (currentAdapter != null) {
                DataSetObserver observer = optionList.dataObserver;
                if (observer != null) {
                    currentAdapter.observers.removeObserver(observer);
                    optionList.optionModel.listener = null;
                    optionList.dataObserver = null;
                }
            }
            optionList.optionModel = selection;
            selection.listener = optionList.listener;
            optionList.removeAllViews();
            // Views are rebuilt from the new adapter only while the list has a data observer to
            // attach to it.
            if (optionList.optionModel != null && optionList.dataObserver != null) {
                optionList.syncOptionViews();
                optionList.optionModel.observers.addObserver(optionList.dataObserver);
            }
        }
        OptionListView listView = this.optionList;
        // The callback is set on both the list and its adapter, so setOptions can reach Host
        // through selection.listener.
        OptionListView.OptionListCallback callback = listView.listener = selectionListener;
        OptionListView.OptionAdapter adapter = listView.optionModel;
        if (adapter != null) {
            adapter.listener = callback;
        }
    }

    public final void setOptions(ArrayList<OptionItem2> options) {
        Collections.sort(options, new MultiComparator(2));
        selection.options = options;
        String pendingValue = selection.pendingValue;
        // A pending value becomes the selection once a matching option exists
        if (pendingValue != null && selection.findOption(pendingValue) != null) {
            // The listener fires only on a real change; a pending value equal to the current
            // selection is just cleared. The listener is the Host that bindViews installed, so
            // bindViews must have run first.
            boolean changed = !Objects.equals(selection.selectedValue, selection.pendingValue);
            String value = selection.selectedValue = selection.pendingValue;
            if (changed) {
                selection.listener.onOptionSelected(value);
            }
            selection.pendingValue = null;
        } else if (selection.findOption(selection.selectedValue) == null && !"invalid_selection".equals(selection.selectedValue)) {
            selection.selectedValue = null;
        }
        selection.notifyObservers();
        // An empty list collapses the section, since there is nothing to expand.
        if (options.size() == NO_SELECTION) {
            setState(State.COLLAPSED);
        }
        updateViews();
        ((PaymentSheet) sheet).updateConfirmButton();
    }

    @Override
    public void updateViews() {
        CharSequence str;
        OptionItem2 selectedOption;
        State state = this.state;
        OptionListView.OptionAdapter adapter = this.optionList.optionModel;
        if (adapter == null || adapter.selectedValue == null || (selectedOption = adapter.findOption(adapter.selectedValue)) == null) {
            str = null;
        } else {
            str = selectedOption.getStyledDescription();
        }
        // NO_SELECTION != 0 is false, so this is true only for a non-null selection other than
        // invalid_selection.
        boolean hasSelectedValue = this.selection.selectedValue != null && !"invalid_selection".equals(this.selection.selectedValue) ? true : NO_SELECTION != 0;
        // Visibility 0 is VISIBLE and 8 is GONE. The list shows only when expanded and the spinner
        // only while loading. When collapsed, the section shows either the button, if nothing is
        // selected, or the selection's description and the hint.
        this.optionList.setVisibility(state == State.EXPANDED ? 0 : 8);
        this.button.setVisibility(state == State.COLLAPSED && !hasSelectedValue ? 0 : 8);
        this.spinner.setVisibility(state == State.LOADING ? 0 : 8);
        this.content.setVisibility(state == State.COLLAPSED && str != null ? 0 : 8);
        this.content.setText(str);
        this.hintView.setVisibility(state == State.COLLAPSED && hasSelectedValue ? 0 : 8);
        // The message row appears only in the expanded state, and only when the subclass supplies
        // a message.
        if (state != State.EXPANDED || getMessage() == null) {
            this.messageContainer.setVisibility(View.GONE);
            return;
        }
        this.message.setText(getMessage());
        this.message.setTextColor("invalid_selection".equals(this.selection.selectedValue) ? ThemeColors.getErrorColors(getContext()) : ThemeColors.getTextSecondaryColors(getContext()));
        // The icon is made invisible (4) rather than gone, so the message keeps its position when
        // the icon is hidden.
        this.errorIcon.setVisibility("invalid_selection".equals(this.selection.selectedValue) ? 0 : 4);
        this.messageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setState(State state) {
        super.setState(state);
        ((PaymentSheet) this.sheet).updateConfirmButton();
    }
}
