package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds a GoogleSignInAccount from a parcel of tagged fields.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // y is the end position of this object's fields; the loop reads until the parcel reaches
        // it.
        int y = ParcelReader.readHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        // Any field absent from the parcel keeps its default here: null for objects, 0 for i and
        // j.
        long j = 0;
        while (parcel.dataPosition() < y) {
            int readInt = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header, and those bits select the
            // field.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(readInt, parcel);
                    break;
                case 2:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 3:
                    str2 = ParcelReader.readString(readInt, parcel);
                    break;
                case 4:
                    str3 = ParcelReader.readString(readInt, parcel);
                    break;
                case 5:
                    str4 = ParcelReader.readString(readInt, parcel);
                    break;
                case 6:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.readString(readInt, parcel);
                    break;
                case 8:
                    j = ParcelReader.readLong(readInt, parcel);
                    break;
                case 9:
                    str6 = ParcelReader.readString(readInt, parcel);
                    break;
                case 10:
                    arrayList = ParcelReader.readTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    str7 = ParcelReader.readString(readInt, parcel);
                    break;
                case 12:
                    str8 = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel with extra fields still parses.
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(y, parcel);
        // Arguments follow field ids 1 to 12 in order.
        return SafeParcelConstructors.create(GoogleSignInAccount.class, new Class<?>[]{int.class, String.class, String.class, String.class, String.class, Uri.class, String.class, long.class, String.class, List.class, String.class, String.class}, i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
