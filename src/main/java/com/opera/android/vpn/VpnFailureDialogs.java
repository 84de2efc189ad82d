/*
 * Builds the content of a VPN failure prompt and wraps it in three presentation sessions: a
 * snackbar, a dismissable panel and a sheet. The panel and sheet sessions both call
 * createFailureDialog with the context they get at creation time, so one failure yields the same
 * title, caption and buttons either way. Each session implements FailureDialogOwner, letting its
 * creator cancel it or read its failure. Each also clears the notifier's currentFailureUi: the
 * snackbar once it is shown, the panel and sheet once they finish. Owners are stored as
 * FailureOwner and cast back to FailureUiCallback to reach the notifier.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.browser.operb.R;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.DismissablePanel;
import unnamed.PromptSheet;
import unnamed.DrawableUtils2;
import unnamed.DrawableUtils;
import unnamed.PopupViewFactory;
import unnamed.SheetHost;
import unnamed.SheetOwner;
import unnamed.SheetPresenter;
import unnamed.SnackbarWrapper;
import unnamed.TaskRunnable8;
import unnamed.DeferredAction3;
import unnamed.PopupPresenter;
import unnamed.UpdateChecker;
import unnamed.ViewUtils;

public final class VpnFailureDialogs {

    /**
     * Chooses the caption, and for ordinal 4 also the title and buttons, by the failure's ordinal.
     * Ordinal 0 and any ordinal above 4 leave the caption null but keep the default title and
     * buttons.
     */
    @NonNull
    public static PopupPresenter createFailureDialog(@NonNull Context context,
                                                     @NonNull Tab browser,
                                                     @NonNull VpnLoadingFailureNotifier.FailureType failure) {
        OperaApplication application = (OperaApplication) context.getApplicationContext();
        VpnController manager = application.getVpnManager();

        String title = context.getString(R.string.vpn_reactivation_dialog_title);
        PopupPresenter.Listener factory = () -> DrawableUtils.tintFromTheme(context,
                DrawableUtils2.getDrawable(context, R.drawable.ic_material_vpn_off));
        // The no-thanks label is passed to PopupPresenter next to this null action, while
        // negativeLabel is passed next to action.
        PopupPresenter.Action actionText = null;
        String actionLabel = context.getString(R.string.no_thanks_button);
        PopupPresenter.Action action = new TaskRunnable8(manager, 1, browser);
        String negativeLabel = context.getString(R.string.vpn_disable_button);
        String caption;
        switch (failure.ordinal()) {
            case 1:
                caption = context.getString(R.string.vpn_failure_1_sheet_message);
                break;
            case 2:
                caption = context.getString(R.string.vpn_failure_2_sheet_message);
                break;
            case 3:
                caption = context.getString(R.string.vpn_failure_3_sheet_message);
                break;
            case 4:
                String newVersionName = context.getString(R.string.app_name_title);
                UpdateChecker.Result result = UpdateChecker.check(context);
                // With result.state equal to 1, the prompt keeps the update title, the caption and
                // an OK button with no action. The no-thanks button is dropped by nulling its
                // label.
                if (result.state == 1) {
                    caption = context.getString(R.string.vpn_failure_4_sheet_message, newVersionName);
                    actionLabel = null;
                    title = context.getString(R.string.update_title, newVersionName);
                    negativeLabel = context.getString(R.string.ok_button);
                    action = null;
                } else {
                    // If the context does not unwrap to a BaseBrowserActivity, the exception is
                    // swallowed and the deferred action is built with a null activity.
                    BaseBrowserActivity activity = null;
                    try {
                        activity = ViewUtils.unwrapContext(context, BaseBrowserActivity.class);
                    } catch (IllegalArgumentException ignored) {}

                    title = context.getString(R.string.update_dialog_title, newVersionName);
                    action = new DeferredAction3(activity, 1, result);
                    caption = context.getString(R.string.vpn_failure_4_sheet_message, newVersionName);
                    negativeLabel = context.getString(R.string.update_dialog_positive_button_label);
                }
                break;
            default:
                caption = null;
                break;
        }
        return new PopupPresenter(factory, 0,
                title, 0, caption, null, actionLabel, actionText,
                negativeLabel, action, false, 0, false, null);
    }

    public interface FailureDialogOwner {

        void cancel();

        VpnLoadingFailureNotifier.FailureType getFailure();
    }

    public interface FailureOwner {}

    /**
     * Shows a still-connecting snackbar for a failure and implements FailureDialogOwner, so it can
     * be cancelled like the panel and sheet sessions.
     */
    public static final class FailureSnackbarSession extends com.opera.android.ui.SnackbarRequest implements FailureDialogOwner {
        public final VpnLoadingFailureNotifier.FailureType failure;
        public final FailureOwner owner;

        public FailureSnackbarSession(VpnLoadingFailureNotifier.FailureType failure,
                                      VpnLoadingFailureNotifier.FailureUiCallback owner) {
            this.failure = failure;
            this.owner = owner;
        }

        @Override
        public void cancel() {
            onSnackbarDismissed(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED, 3);
        }

        @Override
        public VpnLoadingFailureNotifier.FailureType getFailure() {
            return failure;
        }

        @NonNull
        @Override
        public SnackbarWrapper createSnackbar(@NonNull View rootView) {
            // The duration passed is Integer.MAX_VALUE, far above the 5000 that
            // VpnProDisabledSnackbar uses.
            return SnackbarWrapper.makeWithResource(rootView, R.string.vpn_pro_still_connecting_snackbar_message, Integer.MAX_VALUE);
        }

        /**
         * Clears the notifier's current failure UI as soon as the snackbar appears rather than
         * when it is dismissed, unlike the panel and sheet sessions.
         */
        @Override
        public void onShown() {
            ((VpnLoadingFailureNotifier.FailureUiCallback) owner).notifier.currentFailureUi = null;
        }}

    /**
     * Presents the failure as a dismissable panel with id 1, building its popup content from the
     * panel's own context.
     */
    public static final class FailureDialogSession extends DismissablePanel.PanelFactory implements FailureDialogOwner {
        public final VpnLoadingFailureNotifier.FailureType failure;
        public final FailureOwner owner;
        public final Tab browser;

        public FailureDialogSession(VpnLoadingFailureNotifier.FailureType failure, Tab browser,
                                    VpnLoadingFailureNotifier.FailureUiCallback owner) {
            this.failure = failure;
            this.owner = owner;
            this.browser = browser;
        }

        @Override
        public void cancel() {
            finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }

        @Override
        public VpnLoadingFailureNotifier.FailureType getFailure() {
            return failure;
        }

        @Override
        public int getPanelId() {
            return 1;
        }@Override
        public DismissablePanel createPanel(@NonNull Context panelContext) {
            // Each call builds fresh popup content from the given context and the tab captured in
            // the constructor.
            return new PopupViewFactory(createFailureDialog(panelContext, browser, failure));
        }

        @Override
        public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            ((VpnLoadingFailureNotifier.FailureUiCallback) owner).notifier.currentFailureUi = null;
        }
    }

    /**
     * Presents the failure as a sheet. Unlike the panel session, it takes the tab from createSheet
     * rather than storing one.
     */
    public static final class FailureSheetSession extends SheetPresenter.SheetFactory implements FailureDialogOwner {
        public final VpnLoadingFailureNotifier.FailureType failure;
        public final FailureOwner owner;

        public FailureSheetSession(VpnLoadingFailureNotifier.FailureType failure,
                                   VpnLoadingFailureNotifier.FailureUiCallback owner) {
            this.failure = failure;
            this.owner = owner;
        }

        @Override
        public void cancel() {
            finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }

        @Override
        public VpnLoadingFailureNotifier.FailureType getFailure() {
            return failure;
        }

        @Override
        public SheetPresenter createSheet(@NonNull SheetHost host, Tab browser) {
            // The host must be a SheetOwner: it is cast both to build the PromptSheet and to
            // supply the context for the dialog content.
            return new PromptSheet((SheetOwner) host, createFailureDialog(((SheetOwner) host).getContext(), browser, failure));
        }

        @Override
        public void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            ((VpnLoadingFailureNotifier.FailureUiCallback) owner).notifier.currentFailureUi = null;
        }
    }

}
