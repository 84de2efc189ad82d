/*
 * Turns a connect link into a pairing action in the browser UI. handleConnectUri parses the URL
 * into a ConnectTarget.Parsed with an id and a kind. Depending on the kind, it then shows a login
 * prompt, or opens a verify-code popup and starts a TouchSessions.SessionController.
 * TouchSessions.current holds one controller at a time, and a new link cancels the old one. It
 * returns false when there is no BrowserActivity, touch is disabled, the URL does not parse, or
 * the kind is unknown.
 */
package com.opera.android.touch;

import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import unnamed.CallbackDispatcher2;
import unnamed.CancelListener3;
import unnamed.Dispatcher;
import unnamed.LoginPromptRequest;
import unnamed.ValueLiveData;
import unnamed.VerifyCodeFragment;
import unnamed.ViewUtils;

public final class ConnectUriHandler {
    /**
     * Returns true only when the link was consumed and a UI was shown. callback is handed on to
     * the session's TouchConnectListener.
     */
    public static boolean handleConnectUri(Context context, Dispatcher dispatcher, String url, boolean flag, Callback callback) {
        ConnectTarget.Parsed parsed;
        BrowserActivity browserActivity = ViewUtils.findBrowserActivity(context);
        if (browserActivity == null) {
            return false;
        }
        if (!((OperaApplication) browserActivity.getApplication()).getTouchDispatcher().isEnabled()) {
            return false;
        }
        // Two forms are accepted: the connect URL with an id and an optional type query parameter,
        // and the neonid: scheme, whose id is the rest of the string.
        if (!url.startsWith("https://vendor.example/connect")) {
            if (url.startsWith("neonid:")) {
                String id = url.substring(7);
                if (id.startsWith("//")) {
                    id = id.substring(2);
                }
                parsed = new ConnectTarget.Parsed(id, 2);
            } else {
                parsed = null;
            }
        } else {
            Uri uri = Uri.parse(url);
            String parameter = uri.getQueryParameter("id");
            // Without an id the connect URL is not handled.
            if (parameter != null) {
                String parameter2 = uri.getQueryParameter("type");
                // A missing type gives kind 0. The types crypto, flow and sync give 3, 2 and 1,
                // and any other type gives 100.
                if (parameter2 == null) {
                    parsed = new ConnectTarget.Parsed(parameter, 0);
                } else {
                    int kind;
                    switch (parameter2) {
                        case "crypto":
                            kind = 3;
                            break;
                        case "flow":
                            kind = 2;
                            break;
                        case "sync":
                            kind = 1;
                            break;
                        default:
                            kind = 100;
                            break;
                    }
                    parsed = new ConnectTarget.Parsed(parameter, kind);
                }
            } else {
                parsed = null;
            }
        }
        if (parsed == null) {
            return false;
        }
        switch (parsed.kind) {
            case 0:
            case 100:
            case 3:
                // Kinds 0, 100 and 3 only show a login prompt, and when flag is set they show
                // nothing at all.
                if (flag) {
                    return false;
                }
                LoginPromptRequest request = new LoginPromptRequest();
                browserActivity.uiComponents.popupManager.show(request);
                return true;
            case 1:
            case 2:
                // The popup's code and the unlock listener's result holder are the same live data
                // object. A code or a cancel reported by the session therefore reaches the popup.
                ValueLiveData<String> valueLiveData = new ValueLiveData<>();
                CancellationSignal signal = new CancellationSignal();
                CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(signal, 28);
                VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
                verifyCodeFragment.mode = 2;
                verifyCodeFragment.code = valueLiveData;
                verifyCodeFragment.contact = null;
                verifyCodeFragment.matchEnabled = null;
                verifyCodeFragment.resultCallback = callbackDispatcher2;
                verifyCodeFragment.showPopup(browserActivity);
                SyncManager touchDispatcher = ((OperaApplication) browserActivity.getApplication()).getTouchDispatcher();
                com.opera.android.ui.TransactionQueue transactionQueue = browserActivity.uiController.dispatcher;
                TouchConnectListener listener = new TouchConnectListener(callback, verifyCodeFragment, browserActivity);
                TouchUnlockListener unlockListener = new TouchUnlockListener(valueLiveData, browserActivity);
                TouchSessions.SessionController sessionController;
                // Any earlier session is cancelled and cleared before the new one replaces it.
                if ((sessionController = TouchSessions.current) != null) {
                    sessionController.cancel();
                    TouchSessions.current = null;
                }
                TouchSessions.current = sessionController = new TouchSessions.SessionController(browserActivity, dispatcher, touchDispatcher, parsed, browserActivity.lifecycleOwner, listener, unlockListener);
                CancellationSignal cancellationSignal = signal;
                // The popup's result dispatcher holds this signal, so cancelling it reaches the
                // new controller through CancelListener3.
                cancellationSignal.setOnCancelListener(new CancelListener3(sessionController));
                return true;
            default:
                return false;
        }
    }
}
