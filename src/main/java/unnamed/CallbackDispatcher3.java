/*
 * Runs one of thirteen result handlers behind a single Callback, chosen by the action code fixed
 * at construction: codes 0 to 11 each have their own case, and any other value falls to the
 * wallpaper case. The two captured objects arg1 and arg2 give each case its context, usually a
 * helper and a downstream callback, while onResult2's argument is the result being delivered. Each
 * case casts these to the types it expects, so the code and the objects passed in must match.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnProDisabledSnackbar;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.RequestThrottle;
import com.opera.android.wallet2.WalletActivity;
import com.opera.android.wallet2.WalletManager;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.WalletRpc;
import com.opera.android.wallet2.Web3Provider;
import com.opera.android.wallpaper.Result;
import com.opera.android.wallpaper.WallpaperLoadCallback;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.api.Callback;

import java.util.List;

import org.json.JSONObject;

public final class CallbackDispatcher3 implements Callback
{
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the case in onResult2; values outside 0 to 11 reach the default wallpaper branch.
     */
    public final int action;

    public CallbackDispatcher3(Object arg1, int action, Object arg2) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onResult2(Object arg0) {
        int action = this.action;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        switch (action) {
            case 0:
            {
                BrowsableItem browsableItem = (BrowsableItem) arg0;
                Context context = (Context) arg1;
                Callback callback = (Callback) arg2;
                Object object = null;
                // A null item yields a null result rather than an offline URL, so the callback is
                // still called.
                if (browsableItem != null) {
                    object = OfflinePageSaver.buildOfflineUrl(browsableItem, context.getString(R.string.offline_page_title));
                }
                callback.onResult(object);
            }

            break;
            case 1:
            {
                SignInCallbacks signInCallbacks = (SignInCallbacks) arg1;
                Callback callback = (Callback) arg2;
                OperaAccessToken operaAccessToken = (OperaAccessToken) arg0;
                // The token is stored even when null, replacing any earlier one, before its string
                // is passed on.
                signInCallbacks.accessToken = operaAccessToken;
                if (operaAccessToken != null) {
                    callback.onResult(operaAccessToken.token);
                    return;
                }
                callback.onResult(null);
                return;
            }
            case 2:
            {
                AuthTokenManager authTokenManager = (AuthTokenManager) arg1;
                Callback callback = (Callback) arg2;
                String str = (String) arg0;
                // With no string, authTokenManager is asked instead and is handed the same
                // callback to answer later.
                if (str == null) {
                    authTokenManager.getToken(callback);
                    return;
                }
                callback.onResult(str);
            }
            break;
            case 3:
            {
                SettingsManager settingsManager = (SettingsManager) arg1;
                BrowserEventSink eventSink = (BrowserEventSink) arg2;
                OnboardingFragment2.PageAction pageAction = (OnboardingFragment2.PageAction) arg0;
                // Stores 1 for "tracker_blocker", reports the event, and only then runs the page
                // action.
                settingsManager.setIntSetting(1, "tracker_blocker");
                eventSink.onUnitEvent(PrivacyFeature.TRACKER_BLOCKER, BrowserEventSink.UnitDetails.DEFAULT);
                pageAction.run();
            }
            break;
            case 4:
            {
                SitesStore store = (SitesStore) arg1;
                Callback callback = (Callback) arg2;
                List list = (List) arg0;
                // One timestamp is taken so every entry is judged against the same instant; the
                // filtered items are copied into a new list before store wraps them.
                long currentTimeMillis = System.currentTimeMillis();
                ExpiryPredicate expiryPredicate = new ExpiryPredicate(currentTimeMillis);
                callback.onResult(store.wrap(Lists.newArrayListFrom(new FilteredIterable(list, expiryPredicate))));
            }
            break;
            case 5:
            {
                SyncManager syncManager = (SyncManager) arg1;
                String string = (String) arg2;
                CodedError error = (CodedError) arg0;
                // Only non-negative codes other than 404 report a null token for the string: a 500
                // calls onTokenResult, while 404 or -1 does nothing.
                if (error.getCode() != 404 && error.getCode() >= 0) {
                    syncManager.onTokenResult(string, null);
                }
            }
            break;
            case 6:
            {
                Callback callback = (Callback) arg2;
                CodedError error = (CodedError) arg0;
                // The error itself is ignored; a callback that is present is told false.
                if (callback != null) {
                    callback.onResult(Boolean.valueOf(false));
                }
            }
            break;
            case 7:
            {
                VpnReconnectDialog dialog = (VpnReconnectDialog) arg1;
                VpnReconnectDialog.ReconnectOption option = (VpnReconnectDialog.ReconnectOption) arg2;
                View bar = (View) arg0;
                // Dismissal comes first, then the VPN is switched off and its notice queued before
                // option.url is opened.
                dialog.finish(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                VpnController vpn = dialog.vpn;
                vpn.setVpnEnabled(false);
                dialog.dialogHost.snackbarQueue.enqueue(new VpnProDisabledSnackbar(vpn));
                BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(option.url, DeepLinkRouter.VpnDialog, false);
                request.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                request.position = 0;
                NewsFeedUtils.postNewTask(request);
            }
            break;
            case 8:
            {
                DappSession dappSession = (DappSession) arg1;
                Web3Provider.Session session = (Web3Provider.Session) arg2;
                WalletRequest walletRequest = (WalletRequest) arg0;
                // Files the incoming request in dappSession under the session's code.
                dappSession.putSession(session.code, walletRequest);
            }
            break;
            case 9:
            {
                // The module-failed dialog's "try again": load the wallet module again with the
                // delegate the dialog hands back.
                WalletActivity walletActivity = (WalletActivity) arg1;
                WalletManager walletManager = (WalletManager) arg2;
                WalletActivity.ActivityWalletModuleDelegate delegate = (WalletActivity.ActivityWalletModuleDelegate) arg0;
                int i = WalletActivity.NO_INDEX;
                walletManager.loadModule(walletActivity, delegate);
            }
            break;
            case 10:
            {
                JsonObjectWrapper jsonObjectWrapper = (JsonObjectWrapper) arg1;
                Callback callback = (Callback) arg2;
                JsonRpc.ErrorCode errorCode = (JsonRpc.ErrorCode) arg0;
                Object id = jsonObjectWrapper.json.opt("id");
                Object wrappedId = null;
                // A missing id and a JSON null id both give a null id in the error response; any
                // other value is wrapped.
                if (id != JSONObject.NULL && id != null) {
                    wrappedId = JsonObjectWrapper.wrap(id);
                }
                WalletRpc.respond(callback, wrappedId, errorCode);
            }
            break;
            case 11:
            {
                WalletRpc walletRpc = (WalletRpc) arg1;
                Callback callback = (Callback) arg2;
                Boolean bool = (Boolean) arg0;
                // A true result resets the throttle: failures go back to zero and the reset time
                // moves RESET_DELAY past the current uptime. The callback gets the result either
                // way.
                if (bool.booleanValue()) {
                    RequestThrottle throttle = walletRpc.throttle.get();
                    throttle.failureCount = 0;
                    throttle.resetTime = SystemClock.uptimeMillis() + RequestThrottle.RESET_DELAY;
                }
                callback.onResult(bool);
            }
            break;
            default:
            {
                WallpaperManager wallpaperManager = (WallpaperManager) arg1;
                Callback callback = (Callback) arg2;
                Result result = (Result) arg0;
                // Any action not matched above lands here, letting the result deliver itself to a
                // WallpaperLoadCallback bound to the manager and callback.
                result.dispatch(new WallpaperLoadCallback(wallpaperManager, callback));
            }
            break;
        }

    }
}
