/*
 * A header row for the payment sheet; once inflation finishes it wires the close button, and it
 * reports closing through closeListener.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.evlefen.fcm.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;

import unnamed.ActionClickListener;

public class PaymentSheetHeader extends LayoutDirectionLinearLayout {

    /**
     * PaymentSheet.bind sets this to the sheet's cancel handler.
     */
    public PaymentSheetHeaderCallback closeListener;

    public PaymentSheetHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Wired in onFinishInflate because the button exists only after the children are inflated.
        findViewById(R.id.close_button)
                .setOnClickListener(new ActionClickListener(
                        this,
                        4));
    }

    /** The close button closes the sheet through closeListener, when one is set. */
    public final void onCloseClicked() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public interface PaymentSheetHeaderCallback {
        void onClose();
    }
}
