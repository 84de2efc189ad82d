/*
 * Holds a wallet account and carries it between components as a Parcelable. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them: created time, updated time, the
 * coin type's chain id, name, balance as a decimal string, last sync time in milliseconds, and the
 * hidden flag as one byte. Changing the order on one side alone corrupts every later field.
 */
package com.opera.android.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;
import java.util.Date;

public class Account implements Parcelable {

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
    public final long createdTime;
    public final Date lastSyncDate;
    public final long updatedTime;
    public final CoinType type;
    public final String name;
    public final boolean hidden;
    /**
     * Not final. The instance initializer sets it to ZERO, and the parcel constructor then
     * replaces it.
     */
    public BigInteger balance;
    public final BigInteger zeroBalance;

    {
        balance = BigInteger.ZERO;
        zeroBalance = BigInteger.ZERO;
    }

    public Account(Parcel in) {
        createdTime = in.readLong();
        updatedTime = in.readLong();
        CoinType type = null;
        int typeId = in.readInt();
        // Maps the stored chain id back to a CoinType with a linear scan. An id that matches no
        // constant throws IllegalArgumentException, so no Account is built with a null type.
        for (CoinType coinType : CoinType.values()) {
            if (coinType.chainId == typeId) {
                type = coinType;
                break;
            }
        }
        if (type == null) {
            throw new IllegalArgumentException();
        }
        this.type = type;
        name = in.readString();
        // The balance travels as a decimal string. A malformed string throws
        // NumberFormatException.
        balance = new BigInteger(in.readString());
        lastSyncDate = new Date(in.readLong());
        hidden = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(createdTime);
        dest.writeLong(updatedTime);
        dest.writeInt(type.chainId);
        dest.writeString(name);
        dest.writeString(balance.add(zeroBalance).toString());
        dest.writeLong(lastSyncDate.getTime());
        dest.writeByte((byte) (hidden ? 1 : 0));
    }
}
