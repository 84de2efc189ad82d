/*
 * Holds one wallet deposit and carries it as a Parcelable: its id, chain id, amount, fee, and
 * start and end times. The parcel constructor reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.opera.android.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;
import java.util.concurrent.TimeUnit;

public class Deposit implements Parcelable {

    public static final Creator<Deposit> CREATOR = new Creator<Deposit>() {
        @Override
        public Deposit createFromParcel(Parcel in) {
            return new Deposit(in);
        }

        @Override
        public Deposit[] newArray(int size) {
            return new Deposit[size];
        }
    };
    public final long chainId;
    public final BigInteger fee;
    public final long startTime;
    public final long endTime;
    /**
     * The amount and fee are BigIntegers sent as decimal strings, so they keep full precision
     * across the parcel. A malformed string throws NumberFormatException when read.
     */
    public final BigInteger amount;
    public final long depositId;

    static {
        TimeUnit.MINUTES.toMillis(15);
    }

    public Deposit(Parcel in) {
        depositId = in.readLong();
        chainId = in.readLong();
        amount = new BigInteger(in.readString());
        fee = new BigInteger(in.readString());
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(depositId);
        dest.writeLong(chainId);
        dest.writeString(amount.toString());
        dest.writeString(fee.toString());
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Deposit deposit = (Deposit) o;
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "";
    }
}
