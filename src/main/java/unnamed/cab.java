package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

/**
 * Runs a registration call with a Void completer. Its features and flag come from c.a.
 */
public final class cab extends j9b<Void> {
    public final a9b c;

    public cab(a9b c, og8<Void> completer) {
        super(3, completer);
        this.c = c;
    }

    @Override
    public final void d(r6b outcome, boolean z) {
    }

    @Override
    public final void h(g8b<?> api) throws RemoteException {
        lv6 subject = c.a;
        com.google.android.gms.common.api.Api.Client manager = api.b;
        og8<Void> completer = this.b;
        ((c9b) subject).e.a.accept(manager, completer);
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey key = c.a.a.c;
        if (key != null) {
            api.f.put(key, c);
        }
    }

    @Override
    public final Feature[] g(g8b<?> api) {
        return c.a.b;
    }

    @Override
    public final boolean f(g8b<?> api) {
        return c.a.c;
    }
}
