/*
 * Runs one registration against an API holder. It passes the holder's client and the Void
 * completer to the registration's accept step, then records the registration in the holder's map
 * under its listener key. When asked, it reports the registration's features and flag.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

/**
 * Runs a registration call with a Void completer. Its features and flag come from registration.a.
 */
public final class ListenerRegistrationCall extends j9b<Void> {
    public final a9b registration;

    public ListenerRegistrationCall(a9b registration, og8<Void> completer) {
        super(3, completer);
        this.registration = registration;
    }

    @Override
    public final void d(r6b outcome, boolean z) {
    }

    @Override
    public final void h(g8b<?> api) throws RemoteException {
        lv6 subject = registration.a;
        com.google.android.gms.common.api.Api.Client manager = api.b;
        og8<Void> completer = this.b;
        ((c9b) subject).e.a.accept(manager, completer);
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey key = registration.a.a.c;
        // With a null key nothing is recorded, so only keyed registrations end up in the holder's
        // map.
        if (key != null) {
            api.f.put(key, registration);
        }
    }

    @Override
    public final Feature[] g(g8b<?> api) {
        return registration.a.b;
    }

    @Override
    public final boolean f(g8b<?> api) {
        return registration.a.c;
    }
}
