/*
 * A dialog fragment that is itself the popup a queued request shows. show adds it through the
 * activity's fragment manager, and dismiss removes it while allowing state loss. It tracks why it
 * closed: cancel sets CANCELLED, and dismissByUser sets USER_INTERACTION. When its view is
 * destroyed, it finishes the adapter request registered as its listener with that reason, then
 * detaches its key listeners. onCreateDialog themes the dialog that createDialogView builds and
 * attaches key handling.
 */
package com.opera.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.opera.android.GlobalKeyHandler;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.theme.ViewThemeModifier;

import unnamed.BaseDialogFragment;
import unnamed.ViewCompat;
import unnamed.DialogHelper;
import unnamed.DialogKeyListener;
import unnamed.DialogObserver;
import unnamed.ViewUtils;

public abstract class UiDialogFragment extends BaseDialogFragment implements DialogUiRequest {

    /**
     * Request that shows an already created fragment.
     */
    public static class DialogRequestAdapter extends DialogRequest implements DialogListener {
        public final UiDialogFragment mOwner;

        /**
         * Registers itself on the owner. Only this adapter type may be used as the listener,
         * because onDestroyView casts it back to DialogRequestAdapter.
         */
        public DialogRequestAdapter(UiDialogFragment owner) {
            mOwner = owner;
            owner.mDialogListener = this;
        }

        @Override
        public final DialogUiRequest createDialog(Context context, Tab tab) {
            // Returns the same fragment every time. The context and the tab are not used.
            return mOwner;
        }
    }

    public interface DialogListener {
    }

    /**
     * Finished with the dismiss reason when the fragment's view is destroyed.
     */
    public DialogListener mDialogListener;

    public final DialogObserver dialogObserver = new DialogObserver(this);

    @Override
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    /** The queue's dismissal: it also comes from onDestroyView, after the activity's state is saved. */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    // Default dismiss reason is cancel, unless overridden
    public UiRequestCoordinator.UiRequest.DismissReason dismissReason = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;

    /**
     * Both helpers ignore the fragment and forward the event to the global key handler with the
     * same first argument.
     */
    public static boolean dispatchKeyEvent(UiDialogFragment fragment, KeyEvent event) {
        return GlobalKeyHandler.get().dispatch(3, event);
    }

    public static boolean dispatchBackKey(UiDialogFragment fragment, KeyEvent event) {
        return GlobalKeyHandler.get().dispatch(3, event);
    }

    public final void dismissByUser() {
        // The reason is set before dismissing, so onDestroyView reports USER_INTERACTION. This
        // calls the base dismiss, not the state-loss variant above.
        dismissReason = UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION;
        super.dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Subclasses build the dialog here. Theme, night mode and helper settings are applied on
        // top of whatever they return.
        Dialog dialog = createDialogView(savedInstanceState);
        ViewThemeModifier.applyToDialog(dialog);

        Context context = dialog.getContext();
        OperaApplication.fromContext(context).getNightModeController().applyTo(dialog);
        DialogHelper.apply(dialog);

        dialog.setOnKeyListener(new DialogKeyListener(this));

        // Registered on the decor view. onDestroyView removes it from the same view.
        ViewCompat.addOnUnhandledKeyEventListener(dialog.getWindow().getDecorView(), dialogObserver);
        ViewUtils.fixScrollbars(dialog.getWindow().getDecorView());

        return dialog;
    }

    /**
     * Creates the dialog shown by this fragment.
     */
    public Dialog createDialogView(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling the dialog, for example with back or an outside touch, makes the request
        // report CANCELLED.
        dismissReason = UiRequestCoordinator.UiRequest.DismissReason.CANCELLED;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is finished before the key listeners are removed. A repeated destroy reports
        // nothing new, because DialogRequest ignores later finish calls.
        DialogListener dialogListener = mDialogListener;
        if (dialogListener != null) {
            ((DialogRequestAdapter) dialogListener).finish(dismissReason);
        }
        Dialog dialog = getDialog();
        // The fragment may have no dialog at this point, and then the cleanup is skipped.
        if (dialog != null) {
            dialog.setOnKeyListener(null);
            ViewCompat.removeOnUnhandledKeyEventListener(dialog.getWindow().getDecorView(), dialogObserver);
        }
    }

}
