/*
 * Connects a premium purchase screen to billing, restore and item loading. Item listener callbacks
 * publish loading or list states through stateEvents, and startPurchase sets a busy state, logs an
 * event and launches the billing flow. Billing and restore outcomes then reset that state, log,
 * show dialogs or close the screen. Several callbacks cast view to PremiumFragment, so the view
 * must be that class.
 */
package unnamed;

import com.opera.android.billing.BillingApi;
import com.opera.android.premium.ui.RestorePurchaseHandler;

import java.util.Objects;

public final class PremiumPurchaseController implements ItemModel.Listener,
        com.opera.android.billing.BillingOutcome.OutcomeListener, RestorePurchaseHandler.RestoreListener {

    public final FragmentHost analytics;
    public final PurchaseStateManager purchaseManager;
    public final AccountManager2 paymentRepository;
    public final ProfileSyncController purchaseLogger;
    public final VpnStateSource navigator;

    public final ValueLiveData<ViewState> stateEvents = new ValueLiveData<>();

    public final PurchaseView view;
    public final RestorePurchaseHandler restoreHandler;
    public final BillingFlowLauncher billingDelegate;

    public PremiumPurchaseController(LifecycleScopeOwner lifecycleOwner,
                                     FragmentHost analytics,
                                     PurchaseView view,
                                     AccountManager2 paymentRepository,
                                     ProfileSyncController purchaseLogger,
                                     PurchaseStateManager purchaseManager,
                                     BillingApi billingApi,
                                     ThemeProvider themeExtensions,
                                     VpnStateSource navigator) {
        this.analytics = analytics;
        this.view = view;
        this.paymentRepository = paymentRepository;
        this.purchaseLogger = purchaseLogger;
        this.purchaseManager = purchaseManager;
        // The restore handler is given this controller as its listener.
        this.restoreHandler = new RestorePurchaseHandler(lifecycleOwner, purchaseLogger, themeExtensions, this);
        this.billingDelegate = new BillingFlowLauncher(billingApi);
        this.navigator = navigator;

        // Subscribes to purchase state with a dispatcher bound to this controller and the given
        // lifecycle owner.
        purchaseManager.state.observe(lifecycleOwner, new DispatchObserver(this, 7));
    }

    @Override
    public final void onVerificationRequired() {
        PurchaseStateManager manager = this.purchaseManager;
        Objects.requireNonNull(manager);

        DispatchRunnable5 verifyAction = new DispatchRunnable5(manager, 23);

        PremiumFragment v = (PremiumFragment) this.view;
        // A dialog is created only if the fragment holds none yet, so repeated verification
        // requests never stack dialogs; the fragment keeps the reference.
        if (v.verificationDialog == null) {
            VerificationDialog dialog = new VerificationDialog(new DispatchCallback9(v, 8), verifyAction, new DispatchRunnable5(v, 22));
            v.verificationDialog = dialog;
            v.dialogQueue.show(dialog);
        }
    }

    public final void setLoadingState(int state) {
        analytics.setState(state);
    }

    @Override
    public final void onItemsLoading() {
        stateEvents.setValue(new ViewState.LoadingState());
    }

    @Override
    public final void onItemsLoaded(ItemModel.Snapshot item) {
        stateEvents.setValue(new ViewState.ListState(item));
    }

    public static void startPurchase(PremiumPurchaseController controller, String id, SkuDetailsHolder holder) {
        // Busy state 1 is set before launching, and onCancelled and onFailure set it back to 0.
        controller.setLoadingState(1);
        controller.analytics.logEvent(8, 7);

        controller.billingDelegate.launch(holder, id, new DispatchConsumer(controller, 9));
    }

    @Override
    public final void onRestoreEmpty() {
        // On an empty restore, the busy state is cleared before a dialog request is queued on the
        // fragment.
        setLoadingState(0);
        PremiumFragment v = (PremiumFragment) this.view;
        DialogRequest dialogRequest = new DialogRequest(new DispatchAction(v, 25), null);
        v.dialogQueue.show(dialogRequest);
    }

    @Override
    public final void onPurchasesRestored() {
        analytics.logEvent(8, 5);
        ((PremiumFragment) this.view).successHandler.handle();
    }

    @Override
    public final void onRestoreCancelled() {
        analytics.finish(3);
    }

    @Override
    public final void onCancelled() {
        setLoadingState(0);
    }

    @Override
    public final void onFailure() {
        setLoadingState(0);
    }

    @Override
    public final void onSuccess() {
        // The screen is closed here only when analytics.finish(0) returns false.
        if (!analytics.finish(0)) {
            ((PremiumFragment) view).closeScreen();
        }
    }

    /**
     * Depends on declaration order: ordinals 0 and 3 count as terminal, so reordering the
     * LoadState2 constants changes the result.
     */
    public static boolean isTerminalState(LoadState2 loadState) {
        int ordinal = loadState.ordinal();
        return ordinal == 0 || ordinal == 3;
    }
}
