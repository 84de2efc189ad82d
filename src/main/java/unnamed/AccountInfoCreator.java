/*
 * Rebuilds a zat object from a Parcel written as tagged fields. readHeader gives the offset where
 * the object ends, the loop reads tag and value pairs up to that offset, and finishHeader closes
 * the object before the account, flags and sign-in account are passed to the constructor.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

public final class AccountInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        int flags = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;

        // Fields may come in any order. Each read moves dataPosition forward, and an unknown id is
        // skipped rather than rejected, so the loop stops once the position reaches the end
        // offset.
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            // The low 16 bits of the tag hold the field id.
            switch ((char) tag) {
                case 1:
                    versionCode = ParcelReader.readIntField(tag, parcel);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel, tag, Account.CREATOR);
                    break;
                case 3:
                    flags = ParcelReader.readIntField(tag, parcel);
                    break;
                case 4:
                    googleSignInAccount = ParcelReader.readParcelable(parcel, tag, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(tag, parcel);
                    break;
            }
        }

        // Called after the loop with the same end offset that readHeader returned, so the two
        // calls bracket the whole object.
        ParcelReader.finishHeader(end, parcel);
        return new zat(account, flags, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array type matches the zat objects that createFromParcel builds.
        return new zat[i];
    }
}
