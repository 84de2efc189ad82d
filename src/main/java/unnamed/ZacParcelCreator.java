package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ZacParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = i47.y(parcel);
		String stringValue = null;
		while (parcel.dataPosition() < end) {
			int headerField = parcel.readInt();
			switch ((char) headerField) {
				case '\u0001':
					i47.t(headerField, parcel);
					break;
				case '\u0002':
					stringValue = i47.h(headerField, parcel);
					break;
				case '\u0003':
					i47.t(headerField, parcel);
					break;
				default:
					i47.x(headerField, parcel);
			}
		}
		i47.m(end, parcel);
		return new com.google.android.gms.common.server.converter.zac(0, 0, stringValue);
	}

	@Override
	public final Object[] newArray(int size) {
		return new com.google.android.gms.common.server.converter.zac[size];
	}

}
