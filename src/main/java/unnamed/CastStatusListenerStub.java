/*
 * Unpacks incoming binder transactions for a cast device controller listener and turns each
 * transaction code into a call on the abstract CastStatusListener methods. handleTransact reads
 * each argument from the parcel in the order the sender wrote it, then returns true. Codes it does
 * not know return false. Some codes read fields only to skip past them, so the later reads start
 * at the right position.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public abstract class CastStatusListenerStub extends BinderStub2
        implements CastStatusListener {
    public CastStatusListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    public final boolean handleTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch(i) {
            case 1:
                onApplicationStopped(parcel.readInt());
                return true;
            case 2:
                // Argument order matters: the metadata, then two strings, then an int that becomes
                // a boolean, where any nonzero value means true.
                onApplicationConnected(ParcelUtil.createParcelable(parcel,
                        ApplicationMetadata.CREATOR), parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0);
                return true;
            case 3:
                onMuteCode(parcel.readInt());
                return true;
            case 4: {
                // The payload is read and discarded.
                parcel.readString();
                parcel.readDouble();
                int marker = ParcelUtil.INIT_MARKER;
                parcel.readInt();
                onLaunchApplicationFailed();
                return true;
            }
            case 5:
                onMessageReceived(parcel.readString(), parcel.readString());
                return true;
            case 6:
                onBinaryMessage(parcel.readString(), parcel.createByteArray());
                return true;
            case 7:
                onErrorCode(parcel.readInt());
                return true;
            case 8:
                onStatusCode(parcel.readInt());
                return true;
            case 9:
                onRequestStatus(parcel.readInt());
                return true;
            case 10: {
                // The leading string is skipped. The long is read before the int but passed as the
                // second argument, which matches the order the values sit in the parcel.
                parcel.readString();
                long readLong = parcel.readLong();
                onProgress(parcel.readInt(), readLong);
                return true;
            }
            case 11: {
                // The string is read only to move past it to the long.
                parcel.readString();
                onRemoteTime(parcel.readLong());
                return true;
            }
            case 12:
                onApplicationStatus(ParcelUtil.createParcelable(parcel, zza.CREATOR));
                return true;
            case 13:
                onDeviceStatus(ParcelUtil.createParcelable(parcel, zzab.CREATOR));
                return true;
            case 14:
                onStopped(parcel.readInt());
                return true;
            case 15:
                onVolumeCode(parcel.readInt());
                return true;
        }
        // Codes outside 1 to 15 are not handled here and report false.
        return false;
    }
}
