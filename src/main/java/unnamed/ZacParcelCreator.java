package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ZacParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String stringValue = null;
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
					SafeParcelReader.readInt(parcel, headerField);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, headerField);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new com.google.android.gms.common.server.converter.zac(0, 0, stringValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new com.google.android.gms.common.server.converter.zac[size];
	}

}
