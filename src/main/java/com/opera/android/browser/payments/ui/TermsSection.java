package com.opera.android.browser.payments.ui;

import android.content.Context;

import com.browser.operb.R;

import unnamed.PaymentRequestData;

/**
 * The order summary section at the top of the sheet: the page's request as bound to the sheet.
 * It has no choices, so it only shows its title row.
 */
public final class TermsSection extends CollapsibleSection {
    public final PaymentRequestData data;

    public TermsSection(Context context, PaymentSheet sheet, PaymentRequestData data) {
        super(context, sheet);
        this.data = data;
    }

    @Override
    public final int getTitleRes() {
        return R.string.payments_order_summary_label;
    }

    @Override
    public final void updateViews() {
        // Nothing to choose, so the hint stays hidden in every state.
        hintView.setVisibility(GONE);
    }
}
