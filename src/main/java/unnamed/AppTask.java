package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.ToolbarButtons;
import com.opera.android.analytics.OSPPingReceiver;
import com.opera.android.browser.SSLClientCertificateRequest;
import com.opera.android.wallet2.ModuleLoader;

import java.util.Map;

/**
 * One runnable shared by several owners; the kind picks what it does with its target and
 * argument, and the target must have the type that kind casts it to.
 */
public final class AppTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public AppTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (this.kind) {
            case 6: {
                // The toolbar's root view left the window: stop following the enabled state, when
                // it had one to follow (the page menu's row has none, as ActionRunnable2 kind 10 sees).
                ToolbarButtons buttons = (ToolbarButtons) this.target;
                if (this.argument != null) {
                    ((NonNullLiveData<Boolean>) this.argument).removeObserver(buttons.enabledObserver);
                }
                if (buttons.navigationListener != null) {
                    buttons.browser.removeListener(buttons.navigationListener);
                    buttons.navigationListener = null;
                }
                return;
            }
            case 7:
                // A statistics report is ready: its delayed sync is scheduled.
                OSPPingReceiver.scheduleDelayedSync((OperaApplication) this.target, (AppEvent) this.argument, false);
                return;
            case 8:
                ((ClickTarget) this.target).onClicked((Context) this.argument);
                return;
            case 11: {
                // The certificate alias was chosen (or not): its key is loaded in the background.
                SSLClientCertificateRequest.AliasCallback callback = (SSLClientCertificateRequest.AliasCallback) this.target;
                new SSLClientCertificateRequest.KeyLoadTask(callback.requestId, callback.appContext, (String) this.argument)
                        .executeOnExecutor(AsyncTaskRunner.executor);
                return;
            }
            case 13:
                ((OfflinePageManager) this.target).recordVisit((String) this.argument);
                return;
            case 14:
                // A font lookup finished: its entry (null when nothing matched) goes to the caller.
                ((ResultListener6.ItemCallback) this.target).accept(this.argument);
                return;
            case 17:
                // A call queued until the module loaded: made now.
                ((ModuleLoader.DeferredModule) this.target).runWhenLoaded((Runnable) this.argument);
                return;
            case 19:
                ((ResultListener6.MapCallback) this.target).accept((Map<String, ExtendedMessage>) this.argument);
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
