package unnamed;

import org.chromium.ui.base.WindowAndroid;

/** Told when a web contents is moved to another window (WindowObserverRegistry). */
public interface WindowAndroidObserver {
    void onWindowAndroidChanged(WindowAndroid windowAndroid);
}
