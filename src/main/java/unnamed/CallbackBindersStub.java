package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns the binder RtbAdapterStub reads into a CallbackBinders: the local object, else a proxy of the remote one. */
public final class CallbackBindersStub {
    /** The interface token; built from the name of the interface, as the other RTB callbacks' tokens are. */
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.rtb.ICallbackBinders";

    private CallbackBindersStub() {
    }

    public static CallbackBinders asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof CallbackBinders) {
            return (CallbackBinders) local;
        }
        return new Proxy(binder);
    }

    /** A remote CallbackBinders. */
    public static final class Proxy implements CallbackBinders {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
