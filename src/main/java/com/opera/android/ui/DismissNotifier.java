package com.opera.android.ui;

import java.util.ArrayList;

/**
 * UI that can be dismissed and tells its listeners why. Each dismissal is reported to the
 * listeners registered at that time.
 */
public abstract class DismissNotifier {
    public final Listeners listeners = new Listeners();

    public final void addListener(DismissListener listener) {
        listeners.addListener(listener);
    }

    /** Dismisses the UI; subclasses that own a window override dismissWith to close it. */
    public void dismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        dismissWith(reason);
    }

    public void dismissWith(UiRequestCoordinator.UiRequest.DismissReason reason) {
        notifyDismissed(reason);
    }

    public final void notifyDismissed(UiRequestCoordinator.UiRequest.DismissReason reason) {
        listeners.notifyDismissed(reason);
    }

    public final void notifyDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        notifyDismissed(reason);
    }

    public interface DismissListener {
        void onDismissed(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    public static final class Listeners {
        public final ArrayList<DismissListener> list = new ArrayList<>();

        public final void addListener(DismissListener listener) {
            list.add(listener);
        }

        public final void removeListener(DismissListener listener) {
            list.remove(listener);
        }

        /** Works on a copy, so a listener may remove itself while being told. */
        public final void notifyDismissed(UiRequestCoordinator.UiRequest.DismissReason reason) {
            for (DismissListener listener : new ArrayList<>(list)) {
                listener.onDismissed(reason);
            }
        }
    }
}
