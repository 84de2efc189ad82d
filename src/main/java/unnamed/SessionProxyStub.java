/*
 * Decodes binder transaction codes 1 to 8. Every code except 6 casts this stub to
 * CastFrameworkSession.Proxy and calls the matching method on that proxy's enclosing session,
 * reading a Bundle or an int argument from the data parcel. Each handled code writes the
 * no-exception header and any return value to the reply, then returns true; unknown codes return
 * false. If the runtime subclass is not CastFrameworkSession.Proxy, the casting cases throw
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Dispatches incoming ISessionProxy transactions to the owning session.
 */
public abstract class SessionProxyStub extends BinderStub2 {
    private static final String DESCRIPTOR =
            "com.google.android.gms.cast.framework.ISessionProxy";

    public SessionProxyStub() {
        super(DESCRIPTOR);
    }

    @Override
    public final boolean handleTransact(
            int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // Hand out a binder wrapping the owning session
                CastFrameworkSession.Proxy proxy = (CastFrameworkSession.Proxy) this;
                // The session itself is returned, wrapped in an ObjectBinder and written to the
                // reply as a binder.
                ObjectBinder wrapper = new ObjectBinder<>(proxy.this$0);
                // The no-exception header has to precede any result, because the calling side
                // reads the reply in that order.
                reply.writeNoException();
                ParcelUtil.writeBinder(reply, wrapper);
                break;
            }
            case 2: {
                Bundle argument0 = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ((CastFrameworkSession.Proxy) this).this$0.onSessionStarted(argument0);
                reply.writeNoException();
                break;
            }
            case 3: {
                Bundle argument0 = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ((CastFrameworkSession.Proxy) this).this$0.onSessionResumed(argument0);
                reply.writeNoException();
                break;
            }
            case 4: {
                int flags = ParcelUtil.flags;
                // The boolean travels as an int, and any nonzero value means active.
                boolean active = data.readInt() != 0;
                ((CastFrameworkSession.Proxy) this).this$0.setActive(active);
                reply.writeNoException();
                break;
            }
            case 5: {
                long result = ((CastFrameworkSession.Proxy) this).this$0.getElapsed();
                reply.writeNoException();
                reply.writeLong(result);
                break;
            }
            case 6:
                reply.writeNoException();
                // Writes a fixed int and reads no arguments.
                reply.writeInt(12451009);
                break;
            case 7: {
                Bundle argument0 = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ((CastFrameworkSession.Proxy) this).this$0.onSessionEnding(argument0);
                reply.writeNoException();
                break;
            }
            case 8: {
                Bundle argument0 = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                ((CastFrameworkSession.Proxy) this).this$0.onSessionSuspended(argument0);
                reply.writeNoException();
                break;
            }
            default:
                // Unhandled codes return false without touching the reply.
                return false;
        }
        return true;
    }
}
