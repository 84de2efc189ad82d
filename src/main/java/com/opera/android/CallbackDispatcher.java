/*
 * A single Callback class whose type code picks one of five handlers, each casting the constructor
 * payload and the delivered result to its own types. Type 0 detaches the activity's download
 * interceptor, 1 records a password count, and 2 shows a success popup when permission is granted.
 * Type 3 opens a reading-list URL or runs a fallback, and any other value rebuilds a deep-link URL
 * and either opens it as a new task or reports a shake result. A type and payload that don't match
 * fail with ClassCastException only when the result arrives.
 */
package com.opera.android;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.api.Callback;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import unnamed.DeepLinkRouter;
import unnamed.DownloadCoordinator;
import unnamed.EventBus;
import unnamed.FlowSuccessFragment;
import unnamed.ShakeAction;
import unnamed.ShakeSource;
import unnamed.IntentUtils;
import unnamed.NewsFeedUtils;
import unnamed.ShakeEvent;

import com.opera.android.browser.BrowserNavigator;

public final class CallbackDispatcher implements Callback {
    public final int type;
    public final Object payload;

    public CallbackDispatcher(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void onResult2(Object result) {
        int switchType = this.type;
        Object payload = this.payload;
        switch (switchType) {
            case 0:
                // The interceptor is cleared only while it is still this activity's, so one
                // installed by another owner is left alone.
                if (((DownloadCoordinator) result).interceptor == ((BrowserActivity.BrowserUiLifecycleController) payload).activity.downloadInterceptor) {
                    ((DownloadCoordinator) result).interceptor = null;
                }
                return;

            case 1:
                StartupTask task = (StartupTask) payload;
                List<?> list = (List) result;
                // An empty list sets the count to 0, and observers are notified even when the
                // count is unchanged.
                task.passwordCount = list.size();
                task.notifyObservers();
                return;

            case 2:
                BrowserActivity.QrPermissionCallback cb = (BrowserActivity.QrPermissionCallback) payload;
                // Unboxing throws NullPointerException if the result is null.
                boolean granted = (Boolean) result;
                if (granted) {
                    new FlowSuccessFragment().showPopup(cb.activity);
                }
                return;

            case 3:
                BrowserActivity.ReadingListOpener handler = (BrowserActivity.ReadingListOpener) payload;
                String url = (String) result;
                // A null URL means there is nothing to open, so the handler's fallback runs
                // instead.
                if (url == null) {
                    handler.fallback.run();
                } else {
                    BrowserNavigator.NavigationRequest req =
                            BrowserNavigator.createRequest(url, DeepLinkRouter.ReadingList, true);
                    // The page opens at position 0 in the foreground, marked not user-initiated,
                    // and is delivered by posting on the event bus.
                    req.position = 0;
                    req.setUserInitiated(false);
                    req.setInBackground(false);
                    EventBus.post(new BrowserNavigator(req));
                }
                return;

            default:
                IntentRouter.ShakeWinAction action = (IntentRouter.ShakeWinAction) payload;
                String target = (String) result;
                ShakeEvent urlAction = action.shakeEvent;
                String path = urlAction.path;
                // When the event carries a path, it replaces the target's path: a target with path
                // /a and event path /b ends with path /b, keeping scheme, host and query.
                if (!TextUtils.isEmpty(path)) {
                    Uri newUri = Uri.parse(target);
                    target = newUri
                            .buildUpon()
                            .path(path)
                            .build()
                            .toString();
                }
                // Nested schemes are stripped first, then the result is test-parsed with
                // java.net.URI, which rejects strings that Uri.parse would accept.
                String nestedStripped = IntentUtils.stripNestedSchemes(target);
                boolean malformed = false;
                try {
                    new URI(nestedStripped);
                } catch (URISyntaxException e) {
                    malformed = true;
                }
                // An unparseable URL is never opened; only two event ordinals map to a shake
                // result, and every other event is dropped silently.
                if (malformed) {
                    ShakeSource source = ShakeSource.INTENT;
                    ShakeAction intentResult;
                    switch (action.shakeEvent.event.ordinal()) {
                        case 11:
                            intentResult = ShakeAction.SHAKE_PUZZLE;
                            break;
                        case 40:
                            intentResult = ShakeAction.SHAKE_WIN;
                            break;
                        default:
                            intentResult = null;
                            break;
                    }
                    if (intentResult != null) {
                        action.eventSink.onIntentResult(intentResult, source);
                    }
                } else {
                    // Shake-win links use mode NO and all others IF_DIRTY; the request opens at
                    // position 0 with transition type 3 as a new task.
                    BrowserNavigator.NavigationMode mode =
                            urlAction.event == DeepLinkRouter.ShakeWin
                                    ? BrowserNavigator.NavigationMode.NO
                                    : BrowserNavigator.NavigationMode.IF_DIRTY;
                    BrowserNavigator.NavigationRequest req =
                            BrowserNavigator.createRequest(nestedStripped, urlAction.event, false);
                    req.position = 0;
                    req.transitionType = 3;
                    req.mode = mode;
                    NewsFeedUtils.postNewTask(req);
                }
                return;
        }
    }
}
