package com.opera.android.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain alert dialog described by a Builder: title, message, up to three buttons and listeners
 * for the buttons, the dismissal and the end of the request.
 */
public class AlertDialogRequest extends DialogDefinition implements SheetDialog.Request.Handle {
    public final Builder builder;

    public AlertDialogRequest(Builder builder) {
        super(false);
        this.builder = builder;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder dialog) {
        Context context = dialog.getContext();
        CharSequence title = builder.getTitle(context);
        if (title != null) dialog.setTitle(styled(title, builder.titleStyle));
        CharSequence message = builder.getMessage(context);
        if (message != null) dialog.setMessage(styled(message, builder.messageStyle));
        if (builder.iconRes != 0) dialog.setIcon(builder.iconRes);
        dialog.setCancelable(builder.cancelable);
    }

    /** A style other than Typeface.NORMAL is applied to the whole text. */
    private static CharSequence styled(CharSequence text, int style) {
        if (style == Typeface.NORMAL) return text;
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(style), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return text(context, builder.positiveText, builder.positiveTextRes);
    }

    @Override
    public final String getNegativeButtonText(Context context) {
        return text(context, builder.negativeText, builder.negativeTextRes);
    }

    @Override
    public final String getNeutralButtonText(Context context) {
        return text(context, builder.neutralText, builder.neutralTextRes);
    }

    private static String text(Context context, String text, int res) {
        if (text != null) return text;
        return res != 0 ? context.getString(res) : null;
    }

    @Override
    public final void onPositiveButtonClicked(AlertDialog dialog) {
        if (builder.positiveListener != null) builder.positiveListener.onClicked();
    }

    @Override
    public final void onNegativeButtonClicked(AlertDialog dialog) {
        if (builder.negativeListener != null) builder.negativeListener.onClicked();
    }

    @Override
    public final void onNeutralButtonClicked(AlertDialog dialog) {
        if (builder.neutralListener != null) builder.neutralListener.onClicked();
    }

    @Override
    public final void onShowDialog(AlertDialog dialog) {
        if (builder.onShown != null) builder.onShown.onDialogShown(this);
    }

    @Override
    public final void onDismissDialog(AlertDialog dialog, UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (builder.dismissListener != null) builder.dismissListener.onDismiss(reason);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (builder.finishedListener != null) builder.finishedListener.onDialogFinished(this, reason);
    }

    /**
     * What the dialog shows. A text set directly wins over its resource; 0 means no resource.
     */
    public static class Builder {
        public String title;
        public int titleRes;
        public int titleResId;
        public int titleStyle;
        public String message;
        public int messageRes;
        public int messageResId;
        public int messageStyle;
        public int iconRes;
        public boolean cancelable = true;
        public String positiveText;
        public int positiveTextRes;
        public ButtonListener positiveListener;
        public String negativeText;
        public int negativeTextRes;
        public ButtonListener negativeListener;
        public String neutralText;
        public int neutralTextRes;
        public ButtonListener neutralListener;
        public DialogRequest.ShowListener onShown;
        public DismissListener dismissListener;
        public FinishListener finishedListener;

        public final void setPositiveButton(int textRes, ButtonListener listener) {
            positiveText = null;
            positiveTextRes = textRes;
            positiveListener = listener;
        }

        public final void setNegativeButton(int textRes, ButtonListener listener) {
            negativeText = null;
            negativeTextRes = textRes;
            negativeListener = listener;
        }

        public final void setTitle(int textRes) {
            title = null;
            titleRes = textRes;
        }

        public final void setMessage(int textRes) {
            message = null;
            messageRes = textRes;
        }

        public final CharSequence getTitle(Context context) {
            if (title != null) return title;
            int res = titleRes != 0 ? titleRes : titleResId;
            return res != 0 ? context.getText(res) : null;
        }

        public final CharSequence getMessage(Context context) {
            if (message != null) return message;
            int res = messageRes != 0 ? messageRes : messageResId;
            return res != 0 ? context.getText(res) : null;
        }
    }

    /** Runs when its button is clicked, before the dialog goes away. */
    public interface ButtonListener {
        void onClicked();
    }

    /** Hears how the dialog went away. */
    public interface DismissListener {
        void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    /** A dismiss listener whose callback is named onDismissed. */
    public interface OnDismissListener extends DismissListener {
        void onDismissed(UiRequestCoordinator.UiRequest.DismissReason reason);

        @Override
        default void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
            onDismissed(reason);
        }
    }

    /** Hears when the request has ended, shown or not. */
    public interface FinishListener {
        void onDialogFinished(AlertDialogRequest request, UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    public interface OnFinishedListener extends FinishListener {}
}
