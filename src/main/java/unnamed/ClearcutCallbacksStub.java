/*
 * Binder stub that receives clearcut logger callbacks from another process and turns them into
 * calls on this object. Each incoming transaction is checked against the interface descriptor
 * attached in the constructor, and its arguments are read from the Parcel in the order the code
 * expects. Code 1 passes its Status to the target of a StatusForwardingCallbacks. Codes 2 to 9
 * read their arguments and then throw UnsupportedOperationException, and unknown codes return
 * false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public class ClearcutCallbacksStub extends Binder implements IInterface {
    public ClearcutCallbacksStub() {
        // Attaching this descriptor makes queryLocalInterface return this object in-process. It is
        // also the descriptor getInterfaceDescriptor reports for the check below.
        attachInterface(this, "com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean alreadyTransacted = false;
        // Codes up to 16777215 are interface calls and must carry the matching descriptor;
        // enforceInterface throws SecurityException otherwise. Higher codes go to Binder's
        // built-in handling first.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            alreadyTransacted = super.onTransact(code, data, reply, flags);
        }
        if (alreadyTransacted) {
            return true;
        } else {
            // Code 1 assumes this object is a StatusForwardingCallbacks, so other subclasses would
            // throw ClassCastException there.
            ClearcutCallbacks cb = (ClearcutCallbacks) this;
            switch (code) {
                case 1:
                    // The Status is read with its CREATOR and handed straight to the target's
                    // setResult. The call then reports success.
                    Status status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    ((StatusForwardingCallbacks) cb).target.setResult(status);
                    return true;
                case 2:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    throw new UnsupportedOperationException();
                case 3:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    // The long is read after the Status, matching the order the sender wrote them.
                    // Reading out of order would misparse the Parcel.
                    long maxDelay = data.readLong();
                    throw new UnsupportedOperationException();
                case 4:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    throw new UnsupportedOperationException();
                case 5:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    long nextWaitTimeMs = data.readLong();
                    throw new UnsupportedOperationException();
                case 6:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    // Reads a typed array of responses after the Status.
                    zze[] responses = data.createTypedArray(zze.CREATOR);
                    throw new UnsupportedOperationException();
                case 7:
                    DataHolder dataHolder = ParcelHelper.readParcelable(data, DataHolder.CREATOR);
                    throw new UnsupportedOperationException();
                case 8:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    com.google.android.gms.clearcut.zzc response = ParcelHelper.readParcelable(data,
                            com.google.android.gms.clearcut.zzc.CREATOR);
                    throw new UnsupportedOperationException();
                case 9:
                    status = ParcelHelper.readParcelable(data, Status.CREATOR);
                    response = ParcelHelper.readParcelable(data,
                            com.google.android.gms.clearcut.zzc.CREATOR);
                    throw new UnsupportedOperationException();
                default:
                    // Unrecognized codes, including any higher code that Binder itself did not
                    // handle, return false to the caller.
                    return false;
            }
        }
    }
}
