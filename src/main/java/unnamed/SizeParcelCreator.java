package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms._ads.internal.client.zzq;

public final class SizeParcelCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(final Parcel in) {
		int end = ParcelUtils.readHeader(in);
		String text = null;
		zzq[] sizes = null;
		int int3 = 0;
		int int4 = 0;
		boolean flag5 = false;
		int int6 = 0;
		int int7 = 0;
		boolean flag9 = false;
		boolean flag10 = false;
		boolean flag11 = false;
		boolean flag12 = false;
		boolean flag13 = false;
		boolean flag14 = false;
		boolean flag15 = false;
		boolean flag16 = false;
		while (in.dataPosition() < end) {
			int tag = in.readInt();
			switch ((char) tag) {
				case '\u0002':
					text = ParcelUtils.readString(tag, in);
					continue;
				case '\u0003':
					int3 = ParcelUtils.readIntField(tag, in);
					continue;
				case '\u0004':
					int4 = ParcelUtils.readIntField(tag, in);
					continue;
				case '\u0005':
					flag5 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\u0006':
					int6 = ParcelUtils.readIntField(tag, in);
					continue;
				case '\u0007':
					int7 = ParcelUtils.readIntField(tag, in);
					continue;
				case '\b':
					sizes = ParcelUtils.readTypedArray(in, tag, zzq.CREATOR);
					continue;
				case '\t':
					flag9 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\n':
					flag10 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\u000b':
					flag11 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\f':
					flag12 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\r':
					flag13 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\u000e':
					flag14 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\u000f':
					flag15 = ParcelUtils.readBoolean(tag, in);
					continue;
				case '\u0010':
					flag16 = ParcelUtils.readBoolean(tag, in);
					continue;
				default:
					ParcelUtils.skipUnknownField(tag, in);
					continue;
			}
		}
		ParcelUtils.finishHeader(end, in);
		return new zzq(
				text,
				int3,
				int4,
				flag5,
				int6,
				int7,
				sizes,
				flag9,
				flag10,
				flag11,
				flag12,
				flag13,
				flag14,
				flag15,
				flag16
		);
	}

	@Override
	public final Object[] newArray(final int length) {
		return new zzq[length];
	}
}
