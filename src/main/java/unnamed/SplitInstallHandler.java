/*
 * One class serving two unrelated callbacks through untyped fields whose meaning depends on the
 * method called. As a SuccessListener it takes a list of split-install session states and resumes
 * monitoring the first session that includes the wanted language, or otherwise calls setLanguage
 * on a DelayedLaunchFragment. As a Mapper it turns a MediaInfoStore into a MediaPlayback for a
 * media session.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaPlayback;
import com.opera.android.media.MediaSession2;
import com.opera.android.splitinstall.MonitorSplitInstallSession;

import java.util.List;
import java.util.Locale;

public final class SplitInstallHandler implements Mapper, SuccessListener {
    /**
     * Each method casts these fields to different types, so the constructor arguments must match
     * the method that will be called, or a ClassCastException follows.
     */
    public final Object owner;
    public final Object source;
    public final Object manager;
    public final Object options;

    public SplitInstallHandler(Object owner, Object source, Object manager, Object options) {
        this.owner = owner;
        this.source = source;
        this.manager = manager;
        this.options = options;
    }

    @Override
    public final void onSuccess(Object obj) {
        DelayedLaunchFragment delayedLaunchFragment = (DelayedLaunchFragment) this.owner;
        String language = (String) this.source;
        SplitInstallManager splitInstaller = (SplitInstallManager) this.manager;
        Locale locale = (Locale) this.options;
        // The result is a list of SplitInstallSessionState, as the loop below casts it.
        List list = (List) obj;
        int defaultState = DelayedLaunchFragment.INITIAL_STATE;
        delayedLaunchFragment.getClass();
        for (SplitInstallSessionState sessionState : (List<SplitInstallSessionState>) list) {
            // Only sessions whose languages include the requested one count; the first match wins
            // and ends the method.
            if (!sessionState.languages().contains(language)) {
                continue;
            }
            Context context = delayedLaunchFragment.requireContext();
            int requestCode = delayedLaunchFragment.installRequestCode;
            DelayedAction delayedAction = new DelayedAction(delayedLaunchFragment, 5);
            CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(delayedLaunchFragment, 18);
            CallbackAdapter5 callbackAdapter5 = new CallbackAdapter5(delayedLaunchFragment, 16);
            // The monitor gets the session id, a launcher for intent senders, the fragment's
            // request code and callbacks bound to the fragment.
            MonitorSplitInstallSession session = new MonitorSplitInstallSession(context, splitInstaller, sessionState.sessionId(), callbackAdapter5::startIntentSender, delayedLaunchFragment, requestCode, delayedAction, callbackDispatcher2);
            // Feeds in the current state at once, before any later update arrives.
            session.onStateUpdate(sessionState);
            // The fragment keeps the monitor for later use.
            delayedLaunchFragment.splitInstallSession = session;
            return;
        }
        // Reached only when no session covers the language; the fragment gets the installer and
        // locale.
        delayedLaunchFragment.setLanguage(splitInstaller, locale);
    }

    @Override
    public final Object apply(Object obj) {
        MediaSession2 mediaSession = (MediaSession2) this.owner;
        MediaQueue mediaQueue = (MediaQueue) this.source;
        MediaListener mediaListener = (MediaListener) this.options;
        MediaInfoStore mediaInfoStore = (MediaInfoStore) obj;
        // The player comes from the media session; the queue and listener come from the
        // constructor.
        return new MediaPlayback(mediaQueue, mediaListener, mediaSession.player, mediaInfoStore);
    }
}
