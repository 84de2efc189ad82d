/*
 * On each event, reads a flag under the holder's lock and, when it is true, calls i() on the
 * holder's owning FirebaseMessaging. A non-null c is used as it stands. Otherwise the app is
 * checked with checkActive, and the enabled value of its collection config storage is read under
 * that storage's own lock.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class AutoInitEventHandler implements ResultListener3 {
    public final FirebaseMessaging.a messagingHolder;

    public AutoInitEventHandler(FirebaseMessaging.a aVar) {
        this.messagingHolder = aVar;
    }

    @Override
    public final void onResult(com.google.firebase.events.Event event) {
        FirebaseMessaging.a aVar = this.messagingHolder;
        boolean booleanValue;
        synchronized (aVar) {
            aVar.a();
            Boolean c = aVar.c;
            if (c != null) {
                booleanValue = c;
            } else {
                MessagingApp app = aVar.this$0.a_4;
                app.checkActive();
                CollectionConfigStorage storage = app.collectionConfig.get();
                synchronized (storage) {
                    booleanValue = storage.enabled;
                }
            }
        }
        // i() runs only after both locks have been released.
        if (booleanValue) {
            com.google.firebase.messaging.b bVar = FirebaseMessaging.n;
            aVar.this$0.i();
        }
    }
}
