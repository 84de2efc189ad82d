package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ZacParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String stringValue = null;
		int intValue = 0;
		while (parcel.dataPosition() < end) {
			int headerField = parcel.readInt();
			switch ((char) headerField) {
				case '\u0001':
					SafeParcelReader.readInt(parcel, headerField);
					break;
				case '\u0002':
					stringValue = SafeParcelReader.createString(parcel, headerField);
					break;
				case '\u0003':
					intValue = SafeParcelReader.readInt(parcel, headerField);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, headerField);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		// zac's constructors are package-private: the entry is rebuilt through its public CREATOR.
		Parcel entry = Parcel.obtain();
		try {
			int header = SafeParcelWriter.beginObjectHeader(entry);
			SafeParcelWriter.writeInt(entry, 1, 0);
			SafeParcelWriter.writeString(entry, 2, stringValue, false);
			SafeParcelWriter.writeInt(entry, 3, intValue);
			SafeParcelWriter.finishObjectHeader(entry, header);
			entry.setDataPosition(0);
			return com.google.android.gms.common.server.converter.zac.CREATOR.createFromParcel(entry);
		} finally {
			entry.recycle();
		}
	}

	@Override
	public final Object[] newArray(int size) {
		return new com.google.android.gms.common.server.converter.zac[size];
	}

}
