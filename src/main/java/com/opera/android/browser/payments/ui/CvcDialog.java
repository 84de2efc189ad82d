/*
 * Shows the dialog that asks for a card's security code before a payment is sent. The constructor
 * fixes the code length from the card network. onShowDialog wires a length-capped field that
 * enables Confirm only when full, and hides the sheet behind the dialog. Confirm gathers the
 * sheet's current selections with the code and submits them, and dismissing the dialog shows the
 * sheet again.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.autofill.CreditCard;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.SimpleTextWatcher;

public final class CvcDialog extends DialogDefinition {

        public final String cardholderName;
        public final int cvcLength;
        public final CvcDialogCallback listener;

        public CvcDialog(CreditCard card, PaymentSheet.CvcDialogListener listener) {
            super(false);
            cardholderName = card.label;
            // Four digits for the "amex" network and three for any other; this one length both
            // caps the field and gates Confirm.
            cvcLength = card.network.equals("amex") ? 4 : 3;
            this.listener = listener;
        }

        @Override
        public void onCreateDialog(AlertDialog.Builder builder) {
            // The builder uses the layout resource as the dialog's view.
            builder.setView(R.layout.payment_cvc_dialog);
            builder.setTitle(builder.getContext()
                    .getString(R.string.payments_cvc_dialog_title, cardholderName));
        }

        @Override
        public String getPositiveButtonText(Context context) {
            return context.getString(R.string.confirm_button);
        }

        @Override
        public String getNegativeButtonText(Context context) {
            return context.getString(R.string.cancel_button);
        }

        @Override
        public void onShowDialog(final AlertDialog dialog) {
            // -1 is DialogInterface.BUTTON_POSITIVE; it starts disabled because the field starts
            // empty.
            final Button positiveButton = dialog.getButton(-1);
            positiveButton.setEnabled(false);
            // The keyboard shows with the dialog, for the CVC field.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            final EditText cvcInput = dialog.findViewById(R.id.cvc_input);
            cvcInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(cvcLength)});
            cvcInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String text = s.toString();
                    // The LengthFilter caps input at cvcLength, so equality means the field is
                    // full; deleting a digit disables Confirm again.
                    positiveButton.setEnabled(text.length() == CvcDialog.this.cvcLength);
                }
            });

            ((PaymentSheet.CvcDialogListener) listener).sheet.contentView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDismissDialog(AlertDialog dialog,
                                    UiRequestCoordinator.UiRequest.DismissReason reason) {
            super.onDismissDialog(dialog, reason);
            ((PaymentSheet.CvcDialogListener) listener).sheet.contentView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPositiveButtonClicked(AlertDialog dialog) {
            final EditText cvcInput = dialog.findViewById(R.id.cvc_input);
            final String cvc = cvcInput.getText().toString();

            // The listener must be a PaymentSheet.CvcDialogListener, whose sheet field gives
            // access to the sections; each selected id is turned back into its object, and an
            // address lookup with no match passes null.
            final PaymentSheet.CvcDialogListener callback = ((PaymentSheet.CvcDialogListener) listener);
            // The sheet's onFormSubmitted moves it to its processing state before forwarding, so
            // the spinner is what shows once this dialog closes.
            callback.sheet.onFormSubmitted(
                    callback.sheet.addressSection
                            .findAddress(callback.sheet.addressSection.selection.selectedValue),
                    callback.sheet.summarySection.selection.selectedValue,
                    callback.sheet.cardSection
                            .findCard(callback.sheet.cardSection.selection.selectedValue),
                    cvc,
                    callback.sheet.contactDetailsSection
                            .findAddress(callback.sheet.contactDetailsSection.selection.selectedValue));
        }

        /**
         * Has no methods; the constructor takes a PaymentSheet.CvcDialogListener, and the code
         * casts back to that type to reach the sheet.
         */
        public interface CvcDialogCallback {
        }
}
