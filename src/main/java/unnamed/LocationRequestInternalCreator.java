/*
 * Parcelable creator for zzba objects. createFromParcel walks the object's fields, dispatching
 * each by field id and skipping unknown ids, checks that reading stopped at the object's end, then
 * rewinds to the start and lets zzba's own creator build the returned object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestInternalCreator
	implements Parcelable.Creator
{
	public LocationRequestInternalCreator()
	{
		super();
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int start = parcel.dataPosition();
		// The returned value serves as the offset where this object's data ends; the loop stops
		// there.
		int end = ParcelReader.validateObjectHeader(parcel);
		// Fields absent from the parcel keep these defaults: an empty client list, null strings
		// and request, false flags, and Long.MAX_VALUE for field 14.
		List clients = java.util.Collections.emptyList();
		LocationRequest request = null;
		String stringField6 = null;
		boolean flag7 = false;
		boolean flag8 = false;
		boolean flag9 = false;
		String stringField13 = null;
		boolean flag11 = false;
		boolean flag12 = false;
		String stringField10 = null;
		long longField14 = Long.MAX_VALUE;
		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of the header hold the field id
			char fieldId = (char) header;
			// Field 1 is the only one handled after the switch; it holds the LocationRequest.
			if(fieldId != 1) {
				switch (fieldId) {
					case 5: {
						clients = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
						break;
					}
					case 6: {
						stringField6 = ParcelReader.createString(header, parcel);
						break;
					}
					case 7: {
						flag7 = ParcelReader.readBoolean(header, parcel);
						break;
					}
					case 8: {
						flag8 = ParcelReader.readBoolean(header, parcel);
						break;
					}
					case 9: {
						flag9 = ParcelReader.readBoolean(header, parcel);
						break;
					}
					case 10: {
						stringField10 = ParcelReader.createString(header, parcel);
						break;
					}
					case 11: {
						flag11 = ParcelReader.readBoolean(header, parcel);
						break;
					}

					case 12: {
						flag12 = ParcelReader.readBoolean(header, parcel);
						break;
					}
					case 13: {
						stringField13 = ParcelReader.createString(header, parcel);
						break;
					}
					case 14: {
						longField14 = ParcelReader.readLong(header, parcel);
						break;
					}
					default: {
						// Fields with unlisted ids are skipped, so they do not stop the read.
						ParcelReader.skipUnknownField(header, parcel);
						break;
					}
				}

				continue;
			}

			request = ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
		}

		ParcelReader.ensureAtEnd(end, parcel);
		// Rewinding is needed because the loop has consumed the parcel up to end, while the
		// library creator must start reading at the object header.
		parcel.setDataPosition(start); zzba result = zzba.CREATOR.createFromParcel(parcel); // the library reads its own layout; its constructor is not public
		return result;
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new zzba[size];
	}
}
