/*
 * Finds the WindowHolder data attached to a window's host through a shared UserDataKey. It returns
 * null for a null window, an unmatched host, or missing or cleared data.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.chromium.ui.base.WindowAndroid;

/** Looks up the {@link WindowHolder} stored on a window's user data host. */
public final class WindowTracker {
    public static final UserDataKey<WindowHolder> registry = new UserDataKey<>();

    public static WindowFeature findForWindow(WindowAndroid win) {
        UserData found = null;
        if (win == null) {
            return null;
        }
        UserDataKey key = registry;
        // Scans the key's hosts for the one equal to the window's host. Only that first match is
        // examined, and then the loop ends.
        for (Iterator iterator = key.hosts.iterator(); iterator.hasNext();) {
            org.chromium.base.c host = (org.chromium.base.c) iterator.next();
            org.chromium.base.c windowHost = win.n;
            if (!windowHost.equals(host)) {
                continue;
            }
            Reference reference = (WeakReference<? extends UserData>) windowHost.d.get(key);
            if (reference != null) {
                UserData data = (UserData) reference.get();
                if (data == null) {
                    // A cleared weak reference detaches the host from the key, and the method
                    // returns null.
                    key.detach(windowHost);
                } else {
                    found = (UserData) key.dataClass.cast(data);
                }
            }
            break;
        }
        return (WindowFeature) found;
    }

    public interface WindowHolder extends WindowFeature, UserData {
    }
}
