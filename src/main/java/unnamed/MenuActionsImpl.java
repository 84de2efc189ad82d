/*
 * Carries out menu actions through lazy providers that are resolved on each call. The list dialog
 * and the VPN feedback dialog are queued on the UI coordinator's dialog queue. VPN settings are
 * opened through a FragmentRequest that carries highlight arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.opera.android.FragmentRequest;
import com.opera.android.UiCoordinatorProvider;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.Arrays;

public final class MenuActionsImpl implements MenuActions {
    public final Context context;
    /**
     * This provider and the data provider are resolved with get on every call, never cached.
     */
    public final Provider4<UiRequestCoordinator> uiManager;
    public final Provider4<ListViewContract> dataProvider;

    public MenuActionsImpl(Context context2, UiCoordinatorProvider coordinatorProvider, ListViewContractProvider contractProvider) {
        this.context = context2;
        this.uiManager = coordinatorProvider;
        this.dataProvider = contractProvider;
    }

    @Override // unnamed.MenuActions
    public final void showListDialog() {
        RequestQueue dialogQueue = this.uiManager.get().dialogQueue;
        ListViewContract contract = this.dataProvider.get();
        Context context2 = this.context;
        dialogQueue.enqueue(new ListDialog(context2, contract));
    }

    @Override // unnamed.MenuActions
    public final void openVpnSettings(int... iArr) {
        // Builds highlight arguments from 3 and the given ids; the request below accepts a null
        // bundle.
        Bundle bundle = FragmentViewHighlightHelper.Companion.createHighlightArgs(3, iArr);
        FragmentRequest.Option[] options = new FragmentRequest.Option[0];
        FragmentRequest.FragmentTarget target = new FragmentRequest.FragmentTarget(null, VpnSettingsFragment.class);
        Bundle arguments = bundle != null ? bundle : null;
        // The request carries an empty options list and is shown on this object's context.
        new FragmentRequest(target, arguments, 2, 4099, null, false, Arrays.asList(options), false).showOn(this.context);
    }

    @Override // unnamed.MenuActions
    public final void showVpnFeedback() {
        UiRequestCoordinator coordinator = this.uiManager.get();
        // The view model takes the user state current at call time, and the dialog gets the
        // coordinator's snackbar queue.
        coordinator.dialogQueue.enqueue(new VpnFeedbackDialog(new VpnFeedbackViewModel(AppServices.getUserState()), coordinator.snackbarQueue));
    }
}
