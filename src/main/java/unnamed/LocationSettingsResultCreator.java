/*
 * Rebuilds a LocationSettingsResult from a parcel of tagged fields. validateHeader yields the end
 * position, and the loop reads field headers until the data position reaches it. Field 1 becomes
 * the Status, field 2 the LocationSettingsStates, and every other id is passed to skipField. A
 * field absent from the parcel stays null in the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsResultCreator implements Parcelable.Creator<LocationSettingsResult> {
   @Override
   public LocationSettingsResult createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateHeader(parcel);
      LocationSettingsStates states = null;
      Status status = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // the low 16 bits of the header hold the field id
         int field = (char)header;
         // If an id appears twice, the later value overwrites the earlier one.
         if (field != 1) {
            if (field != 2) {
               ParcelReader.skipField(header, parcel);
            } else {
               states = ParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
            }
         } else {
            status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
         }
      }

      // Called after the loop with the same end bound that validateHeader returned.
      ParcelReader.ensureAtEnd(end, parcel);
      return new LocationSettingsResult(status, states);
   }

   @Override
   public LocationSettingsResult[] newArray(int size) {
      return new LocationSettingsResult[size];
   }
}
