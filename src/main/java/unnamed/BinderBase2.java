package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Local side of the certificate data interface (CertDataProxy is the remote side): transaction 1
 * answers the wrapped bytes (getConfig), transaction 2 their hash (getHash).
 */
public abstract class BinderBase2 extends BinderBase implements ConfigInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.ICertData";

    public BinderBase2() {
        super(DESCRIPTOR);
    }

    /** The hash of the certificate bytes. */
    public abstract int getHash();

    /** The hash, as the interface names it. */
    @Override
    public final int getVersionCode() {
        return getHash();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1 || code == 2) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            if (code == 1) {
                IObjectWrapper config = getConfig();
                reply.writeStrongBinder(config == null ? null : config.asBinder());
            } else {
                reply.writeInt(getHash());
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
