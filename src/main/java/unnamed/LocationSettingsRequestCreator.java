/*
 * Rebuilds a location settings request from a parcel. It first walks the field-tagged layout,
 * checking the header and that the fields end where the header says. Then it rewinds and hands the
 * same bytes to the library's own creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.zzbj;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        // y is the position where the object's fields end; it bounds the loop and the end check.
        int y = ParcelReader.validateHeader(parcel);
        ArrayList<LocationRequest> arrayList = null;
        boolean arena = false;
        boolean dos = false;
        zzbj settingsExtra = null;
        while (parcel.dataPosition() < y) {
            int gson = parcel.readInt();
            // Casting to char keeps the low 16 bits, which serve as the field number. Fields 1, 2,
            // 3 and 5 are read, and any other is skipped with its full header int.
            char c = (char) gson;
            if (c == 1) {
                arrayList = ParcelReader.createTypedList( parcel, gson, LocationRequest.CREATOR);
            } else if (c == 2) {
                arena = ParcelReader.readBoolean( gson, parcel);
            } else if (c == 3) {
                dos = ParcelReader.readBoolean( gson, parcel);
            } else if (c != 5) {
                ParcelReader.skipUnknownField( gson, parcel);
            } else {
                settingsExtra = ParcelReader.createParcelable(
                        parcel, gson, zzbj.CREATOR);
            }
        }
        // The position must be rewound to start, because the walk has moved it to the end of the
        // object.
        ParcelReader.ensureAtEnd( y, parcel);
        parcel.setDataPosition(start); return LocationSettingsRequest.CREATOR.createFromParcel(parcel); // the library reads its own layout; its constructor is not public
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationSettingsRequest[size];
    }
}
