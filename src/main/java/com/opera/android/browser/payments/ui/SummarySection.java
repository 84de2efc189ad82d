package com.opera.android.browser.payments.ui;

import android.content.Context;

import com.browser.operb.R;

/**
 * The shipping option section: the page's shipping options. Choosing one sends its id to the page
 * through the sheet (onTextChanged) and keeps the section loading until the page answers; a
 * selectedValue of "invalid_selection" marks the choice the page refused. Shown only when the page
 * asks for a shipping address.
 */
public final class SummarySection extends OptionSection {
    public final PaymentOptions requestOptions;

    public SummarySection(Context context, PaymentSheet sheet, PaymentOptions requestOptions) {
        super(context, sheet);
        this.requestOptions = requestOptions;
    }

    @Override
    public final void onSelected(String id) {
        ((PaymentSheet) sheet).onTextChanged(id);
    }

    @Override
    public final int getTitleRes() {
        return R.string.payments_shipping_option_label;
    }

    @Override
    public final void updateViews() {
        super.updateViews();
        setVisibility(requestOptions.requestShipping ? VISIBLE : GONE);
    }
}
