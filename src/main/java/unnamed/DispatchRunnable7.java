package unnamed;

import J.N;

import com.opera.android.live_score.LiveScoreController;
import com.opera.android.touch.FlowRequests;
import com.opera.android.touch.RestClient;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.List;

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

    /**
     * Each kind expects particular types in target and argument; a kind paired with the wrong
     * objects fails with ClassCastException at the casts.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 (TimerTaskRunner), 2 (the player library's own DRM lambda), 3 (a map entry's value), 4
            // (TimeoutTracker), 5 (BaseListController), 7 (OfflinePagesSettings), 8 (SearchEngineManager's
            // list), 11 (ActiveObservers), 15 (TouchSessions.SessionListener), 17 (SimpleTextWatcher) and 18
            // (TimingRecord) have no maker in the tree or the first commit: they went with their missing
            // classes and members.
            case 1: {
                // exoplayer's ExoPlayerImplInternal (package-private there) delivering a PlayerMessage.
                Object player = target;
                com.google.android.exoplayer2.PlayerMessage message = (com.google.android.exoplayer2.PlayerMessage) argument;
                player.getClass();
                try {
                    synchronized (message) {}
                    try {
                        message.getTarget().handleMessage(message.getType(), message.getPayload());
                    } finally {
                        // Runs whether or not handleMessage throws, so the message is always
                        // marked processed.
                        message.markAsProcessed(true);
                    }
                } catch (com.google.android.exoplayer2.ExoPlaybackException e) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // Logged, then rethrown unchecked so the caller still sees the failure.
                    throw new RuntimeException(e);
                }
                return;
            }
            case 6: {
                LiveScoreController outer = (LiveScoreController) target;
                UriSet uriSet = (UriSet) this.argument;
                outer.getClass();
                // The utm parameters are appended to the primary URI before it is opened, and the
                // VIEW_MORE event is reported afterwards.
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
            case 9: {
                SessionClient.RetryingCallback retryingCallBack = (SessionClient.RetryingCallback) target;
                ClientConfig.HttpCall request = (ClientConfig.HttpCall) this.argument;
                retryingCallBack.getClass();
                // Each retry enqueues a fresh clone; the original request object is never enqueued
                // here.
                ClientConfig.HttpCall requestNew = new ClientConfig.HttpCall(request.call.clone(), request.request);
                requestNew.enqueue(retryingCallBack);
                break;
            }
            case 10: {
                Suggestions.Loader outer = (Suggestions.Loader) target;
                List suggestions = (List) this.argument;
                // lastResult keeps the previous source, but the published result carries a null
                // source.
                outer.lastResult = new Suggestions.Result(suggestions, outer.lastResult.source);
                Suggestions.Result variables = new Suggestions.Result(suggestions, null);
                outer.publish(variables);
                break;
            }
            case 12: {
                Callback callback = (Callback) target;
                String variables = (String) argument;
                callback.onResult(variables);
                break;
            }
            case 13: {
                RestClient.RetryingCall outer = (RestClient.RetryingCall) target;
                Runnable rety = (Runnable) argument;
                // Once the call is cancelled, the retry is dropped.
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
            case 16: {
                Callback callback = (Callback) target;
                Dispatcher2 executor = MainThread.removeCallbacks;
                Object variables = argument;
                callback.onResult(variables);
                break;
            }
            default: {
                TtsPlatformImpl outer = (TtsPlatformImpl) target;
                String index = (String) argument;
                long utteranceId;
                // An id of 0 means there is no native peer, so the call is skipped. parseInt
                // throws NumberFormatException when index is not a decimal integer.
                if ((utteranceId = outer.a) != 0L) {
                    N.M2$X0reE(utteranceId, Integer.parseInt(index));
                }
            }
        }
    }
}
