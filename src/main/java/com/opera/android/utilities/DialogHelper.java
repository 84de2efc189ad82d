/*
 * Builds and adjusts AlertDialog content: an inflated checkbox row and a styled message view, a
 * touch guard on the two main buttons, reading the checkbox back, and a busy spinner on the
 * positive button. toastShown is shared with DialogActionRunnable, which sets it when it shows the
 * obscured-dialog warning, and ToastHelper clears it when that toast hides.
 */
package com.opera.android.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.annotations.DoNotInline;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.StylingTextView;

import unnamed.ButtonThemeListener;
import unnamed.TouchGuard;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class DialogHelper {
    public interface DialogListener {}

    /**
     * True from the moment the obscured-dialog toast is shown until a hide callback resets it.
     */
    public static boolean toastShown;

    /**
     * Inflates a checkbox view with the given label and checked state.
     */
    public static FrameLayout createCheckboxView(Context context, int stringId, boolean checked,
            CheckBox.OnCheckedChangeListener listener) {
        // Inflated without a parent; the layout root must be a FrameLayout, or the cast below
        // throws.
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_checkbox, null, false);
        CheckBox checkbox = (CheckBox) ViewFinder.findChildViewById(view, R.id.custom_content_checkbox);
        // A layout without the checkbox id fails at once, with the resource name in the message.
        if (checkbox == null) {
            String resourceName = view.getResources().getResourceName(R.id.custom_content_checkbox);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameLayout root = (FrameLayout) view;
        checkbox.setText(stringId);
        checkbox.setChecked(checked);
        // A null listener leaves any listener the checkbox already had.
        if (listener != null) checkbox.listener = listener;
        return root;
    }

    /** This allows styled text message. */
    public static StylingTextView createMessageView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_message, null, false);
        // The root is also cast to StylingTextView, so the layout's root must be of that type.
        if (view == null) {
            throw new NullPointerException("rootfusrodah");
        }
        return (StylingTextView) view;
    }

    /** Guards both dialog buttons against touches while the dialog is obscured. */
    public static void attachTouchGuard(AlertDialog dialog, boolean hideInvisible) {
        // AlertDialog.getButton returns null until the dialog has been created, usually by show(),
        // and setOnTouchListener would then throw.
        View positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        // One TouchGuard is shared by both buttons; its action 0 shows the obscured warning
        // instead of dismissing the dialog.
        TouchGuard filter =
                new TouchGuard(new DialogActionRunnable(dialog, 0), hideInvisible);
        positive.setOnTouchListener(filter);
        negative.setOnTouchListener(filter);
    }

    @DoNotInline
    public static final class ToastHelper {
        private ToastHelper() {}

        /**
         * Called only on API R and later, where Toast.addCallback exists; resetting toastShown on
         * hide lets the next obscured touch warn again.
         */
        public static void addToastHiddenCallback(Toast toast) {
            toast.addCallback(new Toast.Callback() {
                @Override
                public final void onToastHidden() {
                    toastShown = false;
                }
            });
        }
    }

    public static boolean isCheckboxChecked(AlertDialog dialog) {
        CheckBox checkbox = ((CheckBox) dialog.findViewById(R.id.custom_content_checkbox));
        // Dialogs built without the checkbox layout report false.
        if (checkbox == null) return false;
        return checkbox.isChecked();
    }

    /** Shows the progress spinner and makes the positive button unclickable. */
    public static void showProgressSpinner(AlertDialog dialog, boolean fullScreen) {
        ProgressBar spinner = dialog.findViewById(R.id.spinner);
        // Repeat calls while the spinner is visible do nothing, and dialogs with no spinner view
        // are left unchanged.
        if (spinner == null || spinner.getVisibility() == View.VISIBLE) return;

        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setClickable(false);
        ButtonThemeListener listener = new ButtonThemeListener(button, fullScreen, spinner);
        ViewUtils.applyTheme(button, listener);
        // Besides being registered through ViewUtils.applyTheme, the listener is called once right
        // away for the current button.
        listener.onThemeApplied(button);

        spinner.setVisibility(View.VISIBLE);
    }
}
