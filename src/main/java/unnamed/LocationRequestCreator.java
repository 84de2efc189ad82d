/*
 * Walks the fields of a location request parcel, then rewinds and lets the library's own creator
 * build the object from the same bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;

public final class LocationRequestCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel in) {
		// The start position is recorded before the header is read so that the parcel can be
		// rewound to it for the library's creator.
		int start = in.dataPosition();
		int end = ParcelUtils.readHeader(in);
		boolean flag1 = true;
		long long2 = 50L;
		float float3 = 0.0F;
		long long4 = Long.MAX_VALUE;
		int int5 = Integer.MAX_VALUE;
		while (in.dataPosition() < end) {
			int tag = in.readInt();
			// Casting to char keeps the low 16 bits of the tag, which the switch uses as the field
			// number. Fields that are missing keep the defaults set above.
			switch ((char) tag) {
				case 1:
					flag1 = ParcelUtils.readBoolean(tag, in);
					break;
				case 2:
					long2 = ParcelUtils.readLong(tag, in);
					break;
				case 3:
					float3 = ParcelUtils.readFloat(tag, in);
					break;
				case 4:
					long4 = ParcelUtils.readLong(tag, in);
					break;
				case 5:
					int5 = ParcelUtils.readIntField(tag, in);
					break;
				default:
					ParcelUtils.skipUnknownField(tag, in);
			}
		}
		ParcelUtils.finishHeader(end, in);
		// Rewinding to the start means the library creator reads the header and fields again from
		// the beginning.
		in.setDataPosition(start); return zzs.CREATOR.createFromParcel(in); // the library reads its own layout; its constructor is not public
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzs[length];
	}
}
