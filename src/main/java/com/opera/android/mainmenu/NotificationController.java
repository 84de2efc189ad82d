/*
 * Tracks four notification sources, each keyed by its own bit (1, 2, 4, 8), and combines the
 * active ones into a bit mask. The active mask and an unseen mask are stored in the
 * "main_menu_notification_controller" preferences. Each notifier gets a `NotificationFlagListener`
 * holding its bit, tied to the activity lifecycle. On construction, the current active mask is
 * compared with the stored one; changed bits update the unseen mask. `UnseenListener`s are then
 * told whether any notification is unseen. Notifiers report changes through
 * `AbstractNotifier.notifyStateChanged`, which passes their current `isActive()` value to their
 * listeners.
 */
package com.opera.android.mainmenu;

import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.opera.android.BrowserActivity;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.downloads.DownloadDatabase;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;

import unnamed.AppGlobals;
import unnamed.EnumHelpers;
import unnamed.Iterators;
import unnamed.ListenerList;
import unnamed.NotificationFlagListener;
import unnamed.PreferenceChangeListener;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.Supplier2;
import unnamed.UnreadFlowTracker;
import unnamed.UpdateChecker;

public final class NotificationController {
    public final SparseArray<Notifier> notifiers = new SparseArray<>();
    public final ListenerList<UnseenListener> unseenListeners = new ListenerList<>();
    public final SharedPreferencesSupplier prefs;

    /**
     * A notification source that reports whether it is active and notifies registered listeners
     * until their lifecycle is destroyed.
     */
    public interface Notifier {

        interface StateListener {
            void onStateChanged(boolean active);
        }

        void register(StateListener listener,
                Lifecycle lifecycle);

        boolean isActive();
    }


    /**
     * Keeps state listeners and removes each one when its lifecycle is destroyed, so listeners
     * never outlive their owner.
     */
    public abstract static class AbstractNotifier implements Notifier {
        public final ListenerList<StateListener> listeners = new ListenerList<>();

        @Override
        public final void register(StateListener listener,
                Lifecycle lifecycle) {
            listeners.add(listener);
            lifecycle.addObserver(new UiBridge() {
                @Override
                public final void onDestroy(LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    listeners.remove(listener);
                }
            });
        }

        public final void notifyStateChanged() {
            // `isActive()` is evaluated again for each listener, not once for the whole dispatch.
            ListenerList.ListenerIterator iterator = Iterators.iterator(listeners, listeners);
            while (iterator.hasNext()) {
                ((StateListener) iterator.next()).onStateChanged(isActive());
            }
        }
    }

    public NotificationController(BrowserActivity activity,
            UnreadFlowTracker unreadFlowTracker, AppGlobals appGlobals,
            Supplier2<Boolean> walletEnabled, DownloadDatabase downloadManager) {
        prefs = PrefsUtil.create(activity, MainThread.executor, "main_menu_notification_controller");
        // The keys are distinct single bits, so OR-ing the keys of active notifiers gives a mask
        // with no collisions.
        notifiers.put(1, new ReminderNotifier(unreadFlowTracker));
        notifiers.put(2, new UpdateNotifier(activity));
        notifiers.put(4, new WalletNotifier(appGlobals, walletEnabled));
        notifiers.put(8, new DownloadNotifier(downloadManager));

        for (int i = 0; i < notifiers.size(); i++) {
            notifiers.valueAt(i).register(new NotificationFlagListener(this, notifiers.keyAt(i)),
                    activity.getLifecycle());
        }

        // Alert the listeners to changes in persisted state
        int newActiveFlags = 0;
        for (int i = 0; i < notifiers.size(); i++) {
            if (notifiers.valueAt(i).isActive()) {
                newActiveFlags |= notifiers.keyAt(i);
            }
        }

        int oldActiveFlags = prefs.get().getInt("active_notifications", 0);
        // XOR leaves only the bits whose state differs. For example, old 0011 and new 0110 give
        // changed 0101.
        int changedActiveFlags = newActiveFlags ^ oldActiveFlags;
        if (changedActiveFlags != 0) {
            // The new active mask is stored first, so the next construction compares against this
            // state.
            EnumHelpers.putInt(prefs.get(), "active_notifications", newActiveFlags);
            updateUnseenNotifications(changedActiveFlags, newActiveFlags);
        }
    }

    public final void addListener(UnseenListener listener,
            Lifecycle lifecycle) {
        unseenListeners.add(listener);
        lifecycle.addObserver(new UiBridge() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                unseenListeners.remove(listener);
            }
        });
    }

    public final void dispatchUnseenState() {
        ListenerList.ListenerIterator iterator = Iterators.iterator(unseenListeners, unseenListeners);
        while (iterator.hasNext()) {
            UnseenListener listener = (UnseenListener) iterator.next();
            // Every listener gets the same value: true when any unseen bit is set.
            listener.onUnseenChanged(
                    prefs.get().getInt("unseen_notifications", 0) != 0);
        }
    }

    public final void updateUnseenNotifications(int changedActiveFlags, int newActiveFlags) {
        // Mark notifications as unseen if they have become active since the last check.
        int unseenFlags = prefs.get().getInt("unseen_notifications", 0);

        // Continuing the example, changed 0101 and new 0110 give 0100 (bit 4 just became active),
        // and the inactive part is 0101 & ~0110 = 0001. With unseen 0001, the result is
        // (0001|0100) & ~0001 = 0100.
        int newActiveUnseen = changedActiveFlags & newActiveFlags;

        // When a notification is no longer active, it becomes seen again.
        int inactiveUnseen = changedActiveFlags & ~newActiveFlags;

        // Calculate new unseen flags
        unseenFlags = (unseenFlags | newActiveUnseen) & ~inactiveUnseen;

        // Preferences are written and listeners notified only when the unseen mask actually
        // changed.
        if (unseenFlags != prefs.get().getInt("unseen_notifications", 0)) {
            prefs.get().edit().putInt("unseen_notifications", unseenFlags).apply();
            dispatchUnseenState();
        }
    }

    public interface UnseenListener {
        void onUnseenChanged(boolean unseen);
    }

    public static final class ReminderNotifier extends AbstractNotifier {
        public final UnreadFlowTracker tracker;

        public ReminderNotifier(UnreadFlowTracker tracker) {
            this.tracker = tracker;
            // Each change from the tracker pushes the current unread state to this notifier's
            // listeners.
            tracker.addListener(this::notifyStateChanged);
        }

        @Override
        public final boolean isActive() {
            return tracker.hasUnread();
        }
    }

    public static final class UpdateNotifier extends AbstractNotifier {
        public final BrowserActivity activity;
        public final SharedPreferencesSupplier prefs;

        public UpdateNotifier(BrowserActivity activity) {
            this.activity = activity;
            this.prefs = PrefsUtil.create(activity, MainThread.executor, "update_notifier");
            UiBridge listener = new UiBridge() {
                @Override
                public final void onStart(LifecycleOwner owner) {
                    // The status is shifted down by one, and the notification is active unless the
                    // result is 0 or 2. For example, status 1 gives 0 and is inactive, while
                    // status 2 gives 1 and is active.
                    int updateState = UpdateChecker.getState(activity).status - 1;
                    boolean hasNotification = updateState != 0 && updateState != 2;

                    // The check runs on each activity start; the flag is written and listeners
                    // notified only when it differs from the stored value.
                    if (hasNotification != isActive()) {
                        prefs.get().edit().putBoolean("has_notification", hasNotification).apply();
                        notifyStateChanged();
                    }
                }
            };
            activity.getLifecycle().addObserver(listener);
        }

        @Override
        public final boolean isActive() {
            // The flag is persisted, so the state survives restarts; if it was never written, it
            // defaults to false.
            return prefs.get().getBoolean("has_notification", false);
        }
    }

    public static final class WalletNotifier extends AbstractNotifier {
        public final AppGlobals appGlobals;
        public final Supplier2<Boolean> walletEnabled;

        /**
         * `SharedPreferences` keeps registered listeners only weakly, so this field keeps the
         * listener reachable for as long as the notifier lives.
         */
        @WeakOwner
        private final SharedPreferences.OnSharedPreferenceChangeListener listener =
                new PreferenceChangeListener(this);

        public WalletNotifier(AppGlobals appGlobals,
                Supplier2<Boolean> walletEnabled) {
            this.appGlobals = appGlobals;
            this.walletEnabled = walletEnabled;
            appGlobals.preferences.get().registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public final boolean isActive() {
            // Active only while the wallet is enabled and "wallet_main_menu_used" is false or
            // unset.
            return walletEnabled.get()
                    && !appGlobals.preferences.get().getBoolean("wallet_main_menu_used", false);
        }
    }

    public static final class DownloadNotifier extends AbstractNotifier {

        public final DownloadDatabase downloadManager;

        public DownloadNotifier(DownloadDatabase downloadManager) {
            this.downloadManager = downloadManager;
            DownloadDatabase.Listener listener = this::notifyStateChanged;
            // Each change from the download database pushes this notifier's state to its
            // listeners.
            downloadManager.listeners.add(listener);
        }

        @Override
        public final boolean isActive() {
            // Called only for its side effect; the result is not used.
            downloadManager.preferences.get();
            return downloadManager.hasNotification;
        }
    }
}
