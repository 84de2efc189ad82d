/*
 * Tracks whether a VPN pro session is expected and persists that flag under vpn.vpnpro_expected.
 * It queues a paused dialog when the flag is set and VPN settings are enabled but the VPN is
 * inactive and the user is logged out. refresh is the single decision point, called on VPN state
 * and subscription changes and on account readiness or errors. The account observer is attached
 * only while the flag is true. The dialog can only be queued after a UiRequestCoordinator has been
 * stored in sheet.
 */
package com.opera.android.vpn;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.AccountManager2;
import unnamed.TaggedCallback2;

public final class VpnProStateController {
    public final GeneralPrefs prefs;
    public final AccountManager2 connection;
    public final VpnController manager;
    public final AccountManager2.AccountObserver statusListener = new AccountManager2.AccountObserver() {
        @Override
        public void onAccountReady() {
            VpnProStateController.this.refresh();
        }

        @Override
        public void onError() {
            VpnProStateController.this.refresh();
        }

        @Override
        public void onSyncChanged(boolean sync) {
            if (sync) {
                setExpected(false);
            }
        }
    };
    /**
     * Mirrors the persisted preference; setExpected keeps the field, the stored key and the
     * observer registration in step.
     */
    public boolean expected;
    public AlertDialogRequest dialog;
    public UiRequestCoordinator sheet;

    @UiThread
    public VpnProStateController(@NonNull GeneralPrefs prefs,
                                 @NonNull AccountManager2 connection,
                                 @NonNull VpnController manager) {
        VpnController.Observer vpnListener = new VpnController.Observer() {
            @Override
            public void onVpnSettingsChanged() {
            }

            @Override
            public void onSubscriptionChanged() {
                refresh();
            }

            @Override
            public void onVpnStateChanged() {
                refresh();
            }
        };
        this.prefs = prefs;
        this.connection = connection;
        this.manager = manager;
        // Assigns and tests in one step, so a flag restored as true re-registers the account
        // observer right away.
        if (expected = prefs.sharedPreferences.getBoolean("vpn.vpnpro_expected", false)) {
            connection.addObserver(statusListener);
        }
        manager.addObserver(vpnListener);
        refresh();
    }

    @UiThread
    public void refresh() {
        VpnController vm = manager;
        if (vm.isVpnActive()) {
            // While the VPN is active but the account is uninitialized or logged out, refresh does
            // nothing: it neither sets the flag nor cancels a dialog.
            if (!connection.mInitializer.initialized || !connection.isLoggedIn()) {
                return;
            }
            setExpected(true);
        } else if (expected && vm.state.enabled && !connection.isLoggedIn()) {
            // A pending dialog blocks a second one. For example, with the VPN off, the flag true,
            // settings enabled and no login, repeated refreshes enqueue only the first request.
            if (sheet != null && dialog == null) {
                AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
                {
                    builder.titleRes = R.string.vpn_pro_paused_dialog_title;
                    builder.title = null;
                    builder.messageRes = R.string.vpn_pro_paused_dialog_text;
                    builder.message = null;
                    builder.setPositiveButton(R.string.ok_button, null);
                }
                builder.finishedListener = new TaggedCallback2(this, 21);
                dialog = new AlertDialogRequest(builder);
                sheet.dialogQueue.enqueue(dialog);
            }
        } else {
            if (dialog != null) {
                dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
            }
        }
    }

    @UiThread
    public void setExpected(boolean value) {
        // Any open paused dialog is cancelled first, even when the value is unchanged and the
        // method returns early.
        if (dialog != null) {
            dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        if (expected == value) {
            return;
        }
        this.expected = value;
        AccountManager2.AccountObserver account = statusListener;
        AccountManager2 accounts = connection;
        GeneralPrefs prefs = this.prefs;
        if (value) {
            GeneralPrefs.Editor editor = prefs.edit();
            editor.editor.putBoolean("vpn.vpnpro_expected", true);
            editor.apply();
            accounts.addObserver(account);
        } else {
            GeneralPrefs.Editor editor = prefs.edit();
            editor.editor.remove("vpn.vpnpro_expected");
            editor.apply();
            accounts.removeObserver(account);
        }
    }
}
