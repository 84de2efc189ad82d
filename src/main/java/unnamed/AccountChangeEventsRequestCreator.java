/*
 * Rebuilds an AccountChangeEventsRequest from a parcel laid out as tagged fields. The object
 * header gives the end position, and the loop reads field headers until it reaches that position.
 * The low 16 bits of each header choose the field, whose value is then read or skipped.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String text = null;
        Account account = null;
        int firstInt = 0;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header, which hold the field id.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                firstInt = ParcelReader.readInt(readInt, parcel);
            } else if (fieldId == 2) {
                secondInt = ParcelReader.readInt(readInt, parcel);
            } else if (fieldId == 3) {
                text = ParcelReader.createString(readInt, parcel);
            } else if (fieldId != 4) {
                // Ids other than 1 to 4 go to skipUnknownField so the loop can continue with later
                // fields.
                ParcelReader.skipUnknownField(readInt, parcel);
            } else {
                account = ParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
            }
        }
        // Runs after the loop to check the parcel position against the end taken from the header.
        ParcelReader.ensureAtEnd(end, parcel);
        return new AccountChangeEventsRequest().setEventIndex(secondInt).setAccountName(text).setAccount(account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEventsRequest[size];
    }
}
