/*
 * Rebuilds a server response object from a parcel by reading a version, a string and a typed list,
 * then constructing the object through reflection.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ResponseParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel parcel) {
		int end = ParcelUtils.readHeader(parcel);
		int version = 0;
		String url = null;
		ArrayList items = null;
		while(parcel.dataPosition() < end) {
			int tag = parcel.readInt();
			// The low 16 bits of the tag give the field number, and unknown numbers are skipped.
			// Absent fields stay 0 or null.
			switch((char)tag) {
				case 1: version = ParcelUtils.readIntField(tag, parcel);
					break;
				case 2: url = ParcelUtils.readString(tag, parcel);
					break;
				case 3: items = ParcelUtils.readTypedList(parcel, tag, zam.CREATOR);
					break;
				default:
					ParcelUtils.skipUnknownField(tag, parcel);
			}
		}
		ParcelUtils.finishHeader(end, parcel);
		// The constructor is found by its exact parameter types int, String and ArrayList, in the
		// order the fields are passed.
		return ReflectiveConstructors.newInstance(zal.class, new Class<?>[] {int.class, String.class, ArrayList.class}, version, url, items);
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zal[length];
	}
}
