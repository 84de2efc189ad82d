package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.zzj;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int v = ParcelReader.readHeader(parcel);
		Bundle bundle = null;
		ConnectionTelemetryConfiguration config = null;
		int zIteas = 0;
		Feature[] policyInfo = null;
		while (parcel.dataPosition() < v) {
			int headerWord = parcel.readInt();
			switch ((char) headerWord) {
				case '\u0001': {
					bundle = ParcelReader.readBundle(headerWord, parcel);
					break;
				}
				case '\u0002': {
					policyInfo = ParcelReader.readArray(parcel, headerWord, Feature.CREATOR);
					break;
				}
				case '\u0003': {
					zIteas = ParcelReader.readIntField(headerWord, parcel);
					break;
				}
				case '\u0004': {
					config = ParcelReader.readParcelable(parcel, headerWord, ConnectionTelemetryConfiguration.CREATOR);
					break;
				}
				default: {
					ParcelReader.skipUnknown(headerWord, parcel);
				}
			}
		}
		ParcelReader.assertEnd(v, parcel);
		return ReflectiveConstructors.newInstance(zzj.class, new Class<?>[] {Bundle.class, Feature[].class, int.class, ConnectionTelemetryConfiguration.class}, bundle, policyInfo, zIteas, config);
	}

	@Override
	public final Object[] newArray(int i) {
		return new zzj[i];
	}
}
