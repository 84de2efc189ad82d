/*
 * Adds an add-entry button to an option section. Clicking the section's main button opens the
 * option list when options exist, and asks the subclass to add a first entry when there are none.
 * The add button shows only while the list is expanded.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.browser.operb.R;

import unnamed.ClickDispatcher;

public abstract class AddOptionSection extends OptionSection {

    public static final int DEFAULT_INDEX = 0;

    public TextView addButtonText;
    public View addButton;

    public AddOptionSection(Context context, PaymentSheet sheet) {
        super(context, sheet);
    }

    public abstract void onAddRequested();

    public abstract int getButtonLabel();

    @Override
    public final void onClick(View v) {
        // With options present, the sheet moves from state 1 to state 2 and this section is
        // expanded unless the sheet is loading.
        if (selection.options.size() > 0) {
            PaymentSheet paymentSheet = (PaymentSheet) sheet;
            if (paymentSheet.state == 1) {
                paymentSheet.setState(2);
            }
            if (!paymentSheet.isLoading()) paymentSheet.expandSection(this);
        } else {
            onAddRequested();
        }
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        ((ViewStub) findViewById(R.id.add_button_stub)).inflate();
        addButton = findViewById(R.id.add_button);
        addButton.setOnClickListener(new ClickDispatcher(this, 6));
        addButtonText = findViewById(R.id.add_button_text);
    }

    @Override
    public void updateViews() {
        super.updateViews();
        // A label of 0 hides the add button even in the expanded state.
        addButton.setVisibility(state == State.EXPANDED && getButtonLabel() != 0 ? View.VISIBLE : View.GONE);
        addButtonText.setText(getButtonLabel());
        button.setText(selection.options.size() > 0 ? R.string.choose : R.string.add_button);
    }
}
