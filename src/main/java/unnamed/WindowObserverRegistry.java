package unnamed;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The observers of one web contents' window: whoever moves the contents to another window calls
 * onWindowAndroidChanged, and each observer hears the new window.
 */
public final class WindowObserverRegistry {
    private static final Map<WebContents, WindowObserverRegistry> REGISTRIES = new WeakHashMap<>();

    public final ArrayList<WindowAndroidObserver> observers = new ArrayList<>();

    /** The contents' registry, made on first use; null for no contents. */
    public static WindowObserverRegistry from(WebContents webContents) {
        if (webContents == null) {
            return null;
        }
        synchronized (REGISTRIES) {
            WindowObserverRegistry registry = REGISTRIES.get(webContents);
            if (registry == null) {
                registry = new WindowObserverRegistry();
                REGISTRIES.put(webContents, registry);
            }
            return registry;
        }
    }

    public final void addObserver(WindowAndroidObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public final void removeObserver(WindowAndroidObserver observer) {
        observers.remove(observer);
    }

    public final void onWindowAndroidChanged(WindowAndroid windowAndroid) {
        for (WindowAndroidObserver observer : new ArrayList<>(observers)) {
            observer.onWindowAndroidChanged(windowAndroid);
        }
    }
}
