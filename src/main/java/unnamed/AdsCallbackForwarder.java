/*
 * Relays each ads-settings change from AdsManager2 to every listener in the owning registry by
 * calling onEvent. The settings object itself is not passed on.
 */
package unnamed;

import com.opera.android._ads.AdsManager2;

import java.util.HashSet;
import java.util.Iterator;

public final class AdsCallbackForwarder implements AdsManager2.AdsListener {

    public final AdsChangeRegistry owner;

    public AdsCallbackForwarder(AdsChangeRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onSettingsChanged(AdsSettings settings) {

        // Notification order follows the HashSet copy, so it is unspecified and may differ from
        // the order of registration.
        ListenerRegistry2 listenerRegistry2 = this.owner;
        // Iterate over a copy so listeners may unregister while being notified.
        HashSet hashSet = new HashSet(listenerRegistry2.listeners);
        Iterator it = hashSet.iterator();

        while (it.hasNext()) {
            ListenerRegistry2.Listener listener = (ListenerRegistry2.Listener) it.next();
            listener.onEvent();
        }
    }
}
