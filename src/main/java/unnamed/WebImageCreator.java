package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel location) {
        int parcelSize = ParcelReader.parcelHeader(location);

        int width = 0;
        int height = 0;
        int version = 0;
        Uri url = null;

        while (location.dataPosition() < parcelSize) {
            int tag = location.readInt();
            switch ((char)tag) {
                case '\u0001':
                    version = ParcelReader.readIntValue(tag, location);
                    break;
                case '\u0002':
                    url = ParcelReader.readParcelableField(location, tag, Uri.CREATOR);
                    break;
                case '\u0003':
                    width = ParcelReader.readIntValue(tag, location);
                    break;
                case '\u0004':
                    height = ParcelReader.readIntValue(tag, location);
                    break;
                default:
                    ParcelReader.skipUnknownField(tag, location);
            }
        }

        ParcelReader.finishHeader(parcelSize, location);

        return new WebImage(url, width, height);
    }

    @Override
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
