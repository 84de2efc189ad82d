/*
 * Packs many small deferred actions into one Runnable: the constructor stores a kind, a target and
 * one argument, and run() switches on kind, casts target and argument to the types that kind
 * expects, and makes one call. Each kind's casts fix what the creator must pass; a mismatch fails
 * with ClassCastException only when run() executes, not at construction. Kinds 0, 2 and 18 do
 * nothing, and any kind without a case, negatives included, takes the default branch.
 */
package unnamed;

import J.N;

import android.content.SharedPreferences;
import android.os.Looper;
import android.support.annotation.LoggingProperties;
import android.text.Editable;

import com.opera.android.live_score.LiveScoreController;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.RestClient;
import com.opera.android.touch.TouchSessions;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.chromium.content.browser.TtsPlatformImpl;

/** Runs one of several deferred actions, selected by {@code kind}, on a target with one argument. */
public final class DispatchRunnable7 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable7(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 was the social SDK's view-indexing timer (library internals, no maker).
                return;
            case 1: {
                // exoplayer's ExoPlayerImplInternal (package-private there) delivering a PlayerMessage.
                Object player = target;
                com.google.android.exoplayer2.PlayerMessage message = (com.google.android.exoplayer2.PlayerMessage) argument;
                player.getClass();
                try {
                    // A cancelled message is dropped without being marked processed.
                    if (message.isCanceled()) {
                        return;
                    }
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // The message is marked processed even when the handler throws.
                        message.markAsProcessed(true);
                    }
                } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
                    // A checked playback error is logged and rethrown unchecked, since run()
                    // cannot throw checked exceptions.
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                return;
            }
            case 2:
                // Kind 2 was ExoPlayer's DRM session pre-acquisition (library internals, no maker).
                break;
            case 3: {
                // target is a map entry whose key is a ResultListener3; the argument is delivered
                // to it as the event.
                Map.Entry entry = (Map.Entry) this.target;
                Object result = this.argument;
                ((ResultListener3) entry.getKey()).onResult((com.google.firebase.events.Event) result);
                break;
            }
            case 4: {
                TimeoutTracker outer = (TimeoutTracker) target;
                Throwable exception = (Throwable) this.argument;
                ErrorListener listener = outer.listener;
                // Nothing happens without a listener; with one, the error is reported with the
                // fixed ERROR_CODE rather than the exception's message, and the pending timeout
                // runnable is removed so it cannot fire after the error.
                if (listener != null) {
                    exception.getMessage();
                    listener.onError(TimeoutTracker.ERROR_CODE);
                    outer.handler.removeCallbacks(outer.timeoutRunnable);
                }
                break;
            }
            case 5: {
                BaseListController base = (BaseListController) target;
                List itemMetas = (List) this.argument;
                int itemType = BaseListController.ITEM_TYPE;
                base.getClass();
                // The target must be a ListController; the items go straight to its sink.
                ListController owner = (ListController) base;
                owner.itemsSink.setItems(itemMetas);
                break;
            }
            case 6: {
                LiveScoreController outer = (LiveScoreController) target;
                UriSet uriSet = (UriSet) this.argument;
                outer.getClass();
                // The primary URI is opened with utm_source, utm_medium and utm_campaign appended,
                // then VIEW_MORE_OPENED is sent to analytics.
                LiveScoreController.openViewMore(uriSet.primaryUri.buildUpon()
                    .appendQueryParameter("utm_source", "ofa")
                    .appendQueryParameter("utm_medium", "owner")
                    .appendQueryParameter("utm_campaign", "mini-modes")
                    .build()
                    .toString());
                ActionType analyticEvent = ActionType.VIEW_MORE_OPENED;
                outer.analytics.forward(analyticEvent);
                break;
            }
            case 7: {
                OfflinePagesStore outer = (OfflinePagesStore) target;
                SharedPreferences prefs = (SharedPreferences) argument;
                // Registration happens at most once: disabled stores and stores already registered
                // return early, and the flag is set before the listener is added.
                if (!outer.enabled) {
                    return;
                }
                if (outer.listenerRegistered) {
                    return;
                }
                outer.listenerRegistered = true;

                OfflinePagesPrefsListener newPrefs = new OfflinePagesPrefsListener(outer, prefs);
                outer.listeners.add(newPrefs);
                outer.updateLocation(prefs, false);
                break;
            }
            case 8: {
                SearchEngineManager searchEngineManager = (SearchEngineManager) target;
                List argumentList = (List) this.argument;
                // The list is stored as given, replacing the previous engine list.
                searchEngineManager.state.engineList = argumentList;
                break;
            }
            case 9: {
                SessionClient.RetryingCallback retryingCallBack = (SessionClient.RetryingCallback) target;
                ClientConfig.HttpCall request = (ClientConfig.HttpCall) this.argument;
                retryingCallBack.getClass();
                // The call is cloned and paired with the original request, so the retry enqueues a
                // fresh call instead of the one already used.
                ClientConfig.HttpCall requestNew = new ClientConfig.HttpCall(request.call.clone(), request.request);
                requestNew.enqueue(retryingCallBack);
                break;
            }
            case 10: {
                Suggestions.Loader outer = (Suggestions.Loader) target;
                List suggestions = (List) this.argument;
                // lastResult keeps its previous source, but the published result carries a null
                // source.
                outer.lastResult = new Suggestions.Result(suggestions, outer.lastResult.source);
                Suggestions.Result variables = new Suggestions.Result(suggestions, null);
                outer.publish(variables);
                break;
            }
            case 11: {
                ActiveObservers outer = (ActiveObservers) target;
                ActiveObservers.Observer lifecycle = (ActiveObservers.Observer) this.argument;
                boolean shouldUpdate;
                // The observer is removed and the remaining set checked under the observers lock;
                // update() runs outside the lock and only while observers remain.
                synchronized (outer.observers) {
                    outer.observers.remove(lifecycle);
                    shouldUpdate = !outer.observers.isEmpty();
                }
                if (shouldUpdate)
                    outer.update();
                break;
            }
            case 12: {
                // Kinds 12, 14, 15 and 16 only pass the argument to a callback or listener.
                Callback callback = (Callback) target;
                String variables = (String) argument;
                callback.onResult(variables);
                break;
            }
            case 13: {
                RestClient.RetryingCall outer = (RestClient.RetryingCall) target;
                Runnable rety = (Runnable) argument;
                // The retry runs only while the call has not been cancelled.
                if (!outer.cancelled)
                {
                    rety.run();
                }
                break;
            }
            case 14: {
                Callback callback = (Callback) target;
                FlowRequests.TokenInfo variables = (FlowRequests.TokenInfo) argument;
                callback.onResult(variables);
                break;
            }
            case 15: {
                TouchSessions.SessionListener mListener = (TouchSessions.SessionListener) target;
                String id = (String) argument;
                mListener.onResult(id);
                break;
            }
            case 16: {
                Callback callback = (Callback) target;
                Dispatcher2 executor = MainThread.removeCallbacks;
                Object variables = argument;
                callback.onResult(variables);
                break;
            }
            case 17: {
                SimpleTextWatcher watcher = (SimpleTextWatcher) target;
                Editable editable = (Editable) argument;
                // The watcher must be a SearchTextWatcher2; its search controller receives the
                // edited text.
                watcher.getClass();
                ((SearchTextWatcher2) watcher).searchController.onSearchTextChanged(editable);
                break;
            }
            case 18:
                // Kind 18 was an engine base library internal (no effect but null checks, no maker).
                break;

            // The argument must be a decimal integer string, or parseInt throws
            // NumberFormatException; the call on N is made only when the owner's field a is
            // non-zero.
            default: {
                TtsPlatformImpl outer = (TtsPlatformImpl) target;
                String index = (String) argument;
                long utteranceId;
                if ((utteranceId = outer.a) != 0L) {
                    N.M2$X0reE(utteranceId, Integer.parseInt(index));
                }
            }
        }
    }
}
