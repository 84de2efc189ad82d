/*
 * Describes one collectible token and carries it as a Parcelable. The contract address, serial
 * number, name, image URL, description, symbol, chain id and acquisition time travel together. The
 * parcel constructor reads fields in the same order writeToParcel writes them, and equality and
 * hashing use only the token id, contract and serial number.
 */
package com.opera.android.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;
import java.util.Date;

public class Collectible implements Parcelable {

    public static final Creator<Collectible> CREATOR = new Creator<Collectible>() {
        @Override
        public Collectible createFromParcel(Parcel in) {
            return new Collectible(in);
        }

        @Override
        public Collectible[] newArray(int size) {
            return new Collectible[size];
        }
    };
    public final Address contract;
    public final long tokenId;
    public final String name;
    public final Date acquiredDate;
    public final BigInteger serialNumber;
    public final String imageUrl;
    public final String description;
    public final String symbol;
    public final long chainId;

    public Collectible(Parcel in) {
        chainId = in.readLong();
        tokenId = in.readLong();
        // The contract is written with asString, which is hex without a prefix, and read back with
        // fromHexString, so the value round-trips unchanged.
        contract = Address.fromHexString(in.readString());
        name = in.readString();
        acquiredDate = new Date(in.readLong());
        // The serial number travels as a decimal string, and a malformed string throws
        // NumberFormatException.
        serialNumber = new BigInteger(in.readString());
        imageUrl = in.readString();
        description = in.readString();
        symbol = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(chainId);
        dest.writeLong(tokenId);
        dest.writeString(contract.asString());
        dest.writeString(name);
        dest.writeLong(acquiredDate.getTime());
        dest.writeString(serialNumber.toString());
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(symbol);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Collectible that = (Collectible) o;

        // Name, image, description, symbol, chain id and date are ignored, so two collectibles
        // with the same token id, contract and serial number compare equal.
        return tokenId == that.tokenId && contract.equals(that.contract) &&
                serialNumber.equals(that.serialNumber);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit token id into 32 bits by XORing its high and low halves. It then mixes
        // in the contract and serial number hashes with the usual factor of 31.
        int result = (int) (tokenId ^ (tokenId >>> 32));
        result = 31 * result + contract.hashCode();
        result = 31 * result + serialNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "";
    }
}
