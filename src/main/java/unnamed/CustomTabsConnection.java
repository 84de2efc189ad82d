/*
 * Keeps one process-wide Custom Tabs client and session in static fields shared by every caller.
 * When the service connects, onConnected warms it up, publishes the client and then creates a
 * session through ensureSession. mayLaunchUrl also calls ensureSession first, so a session is
 * built lazily if the earlier attempt failed, and then passes the URL hint to the session. A
 * disconnect clears both fields under the lock, so the next connection starts from nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.RemoteException;

import java.util.concurrent.locks.ReentrantLock;

public final class CustomTabsConnection extends TabsServiceConnection {
    public static TabsClient client;
    public static TabsSession session;
    /**
     * Held around each read and write of session, so ensureSession's check-then-create cannot run
     * twice at once and yield two sessions, and a disconnect cannot clear it mid-use.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public static final class SessionHelper {
        public static void mayLaunchUrl(Uri uri) {
            ensureSession();
            CustomTabsConnection.lock.lock();
            try {
                TabsSession tabsSession = CustomTabsConnection.session;
                if (tabsSession != null) {
                    try {
                        // A RemoteException means the service is gone; the hint is simply dropped
                        // and the lock is still released by the finally block.
                        tabsSession.service.mayLaunchUrl((TabsCallbackStub) tabsSession.callback, uri);
                    } catch (RemoteException unused) {
                    }
                }
            } finally {
                CustomTabsConnection.lock.unlock();
            }
        }

        public static void ensureSession() {
            CustomTabsConnection.lock.lock();
            try {
                if (CustomTabsConnection.session == null) {
                    TabsClient tabsClient = CustomTabsConnection.client;
                    if (tabsClient != null) {
                        TabsService service = tabsClient.service;
                        TabsCallback callback = new TabsCallback();
                        boolean created;
                        try {
                            created = service.newSession(callback);
                        } catch (RemoteException unused) {
                            created = false;
                        }
                        // A failed or rejected newSession leaves session null, so the next
                        // ensureSession call tries again with a fresh callback.
                        CustomTabsConnection.session = created ? new TabsSession(service, callback, tabsClient.componentName) : null;
                    }
                }
            } finally {
                CustomTabsConnection.lock.unlock();
            }
        }
    }

    @Override
    public final void onConnected(TabsServiceConnection.ConnectedClient connectedClient) {
        try {
            // A warmup failure is ignored; the client is still published and a session is still
            // attempted.
            connectedClient.service.warmup();
        } catch (RemoteException unused) {
        }
        CustomTabsConnection.client = connectedClient;
        SessionHelper.ensureSession();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnection.lock.lock();
        CustomTabsConnection.client = null;
        CustomTabsConnection.session = null;
        CustomTabsConnection.lock.unlock();
    }
}
