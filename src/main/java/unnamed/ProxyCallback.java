/*
 * A multipurpose callback whose behaviour depends on kind and on which interface calls it. owner,
 * first and second hold the captured objects and are cast as each path needs. Through Mapper, kind
 * 0 fetches config into an Outcome, and other kinds run a batch process. Through ListenerEvent,
 * kind is a list position that is checked against the current selection.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.opera.android.splitinstall.MonitorSplitInstallSession;

import java.util.Collection;

public final class ProxyCallback implements ListenerSet.ListenerEvent, ValueInvoker, Mapper {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public ProxyCallback(int kind, Object owner, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Mapper
    public Object apply(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                RemoteConfigFetcher eventLauncher = (RemoteConfigFetcher) this.owner;
                CacheKey4 cacheKey = (CacheKey4) this.first;
                EventStore.EventQuery eventQuery = (EventStore.EventQuery) this.second;
                // Any Throwable from fetchConfig, Errors included, becomes an Outcome.Failure
                // wrapped in Outcome, so this path returns instead of throwing.
                try {
                    result = eventLauncher.fetchConfig(cacheKey, eventQuery);
                } catch (Throwable e) {
                    result = new Outcome.Failure(e);
                }
                return new Outcome<>(result);
            default:
                // Every kind other than 0 takes this path and returns null.
                BatchProcessor batchProcessor = (BatchProcessor) this.owner;
                batchProcessor.process((Collection) this.first, (ProcessOptions) this.second);
                return null;
        }
    }

    @Override // unnamed.ValueInvoker
    public void invoke(Object listener) {
        ((ListenerTarget) listener).getClass();
    }

    @Override // unnamed.ListenerSet.ListenerEvent
    public void onSuccess(Object obj) {
        LanguageChooserFragment.LanguageAdapter languageAdapter = (LanguageChooserFragment.LanguageAdapter) this.owner;
        Languages.Entry entry = (Languages.Entry) this.first;
        SplitInstallManager splitInstallClient = (SplitInstallManager) this.second;
        Integer result = (Integer) obj;
        // Results for a row that is no longer selected are dropped. For example, if position 3 was
        // chosen and then 5, the callback for 3 does nothing.
        if (languageAdapter.selectedPosition == this.kind) {
            LanguageChooserFragment languageChooserFragment = languageAdapter.fragment;
            languageChooserFragment.pendingLanguageCode = entry.code;
            Context context = languageChooserFragment.requireContext();
            // The Integer delivered on success is used as the split-install session id.
            int sessionId = result.intValue();
            int requestCode = languageChooserFragment.requestCode;
            CallbackRunnable callbackRunnable = new CallbackRunnable(languageAdapter, this.kind, entry);
            LanguageInstallTask installTask = new LanguageInstallTask(this.kind, 0, languageAdapter, entry);
            // The monitor handle is kept in pendingSession on the fragment.
            languageChooserFragment.pendingSession = MonitorSplitInstallSession.start(context, splitInstallClient, sessionId, new CallbackAdapter7(languageChooserFragment, 22), languageChooserFragment, requestCode, callbackRunnable, installTask);
        }
    }
}
