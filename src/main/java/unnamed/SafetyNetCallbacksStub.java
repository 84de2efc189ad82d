/*
 * Receives ISafetyNetCallbacks binder calls and forwards two of them. The constructor attaches
 * this object under the interface descriptor, so local lookups return it directly. onTransact
 * checks the descriptor, reads each call's arguments in order, forwards codes 3 and 11 to the
 * callback, and throws UnsupportedOperationException for the other known codes.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.zza;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.safetynet.zzf;
import com.google.android.gms.safetynet.zzh;

public class SafetyNetCallbacksStub
			extends Binder
			implements IInterface
{
	public SafetyNetCallbacksStub() {
		attachInterface(this, "com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException
	{
		// Codes above LAST_CALL_TRANSACTION are offered to Binder first
		if (code > 16777215) {
			// If Binder does not handle a high code, the code reaches the switch, matches no case
			// and returns false.
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// Rejects a parcel written for another interface before any argument is read.
			data.enforceInterface(getInterfaceDescriptor());
		}

		// The object must be an AbstractMeasurementAdapter at run time, or this cast throws
		// ClassCastException on every call.
		SafeBrowsingCallback callbacks = (AbstractMeasurementAdapter) this;
		boolean result = true;
		switch (code)
		{
		case 1: {
			// Arguments are read even for unsupported codes, in the order in which they were
			// written.
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			zza zzaResult = ParcelHelper.readTypedObject(data, zza.CREATOR);
			throw new UnsupportedOperationException();
		}
		case 2:
			data.readString();
			throw new UnsupportedOperationException();
		case 3:
			callbacks.onSafeBrowsingData(
					ParcelHelper.readTypedObject(data, Status.CREATOR),
					ParcelHelper.readTypedObject(data, SafeBrowsingData.CREATOR));
			break;
		case 4: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			data.readInt();
			throw new UnsupportedOperationException();
		}
		case 6: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			zzf zzfResult = ParcelHelper.readTypedObject(data, zzf.CREATOR);
			throw new UnsupportedOperationException();
		}
		case 8: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			zzd zzdResult = ParcelHelper.readTypedObject(data, zzd.CREATOR);
			throw new UnsupportedOperationException();
		}
		case 10: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			data.readInt();
			throw new UnsupportedOperationException();
		}
		case 11:
			callbacks.onStatus(
					ParcelHelper.readTypedObject(data, Status.CREATOR));
			break;
		case 15: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			zzh zzhResult = ParcelHelper.readTypedObject(data, zzh.CREATOR);
			throw new UnsupportedOperationException();
		}
		case 16: {
			Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
			data.readString();
			data.readInt();
			throw new UnsupportedOperationException();
		}
		// Unlisted codes, such as 5 or 7, return false, so the caller sees the call as unhandled.
		default:
			result = false;
		}

		return result;
	}
}
