/*
 * Holds a referrer url together with its policy and carries both through a Parcel, writing the
 * string and then the enum so that the Parcel constructor reads them back in the same order.
 */
package com.opera.android.browser;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable referrer url together with its policy. */
public class Referrer implements Parcelable {
    public enum Policy {
        ALWAYS,
        DEFAULT,
        NEVER,
        ORIGIN,
        ORIGIN_WHEN_CROSSORIGIN,
        NO_REFERRER_WHEN_DOWNGRADE,
        STRICT_ORIGIN_WHEN_CROSSORIGIN,
        SAME_ORIGIN,
        STRICT_ORIGIN,
    }

    public final String referrerUrl;
    public final Policy policy;

    public Referrer(String referrerUrl, Policy policy) {
        this.referrerUrl = referrerUrl;
        this.policy = policy;
    }

    public Referrer(Parcel in) {
        referrerUrl = in.readString();
        // The enum goes through Java serialization, which records the constant's name, so renaming
        // a constant breaks reading parcels that still hold the old name, while reordering
        // constants does not.
        policy = (Policy) in.readSerializable();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referrerUrl);
        dest.writeSerializable(policy);
    }

    @Override
    public final int describeContents() {
        // 0 because the object carries no file descriptors.
        return 0;
    }

    public static final Creator<Referrer> CREATOR = new Creator<Referrer>() {
        @Override
        public Referrer createFromParcel(Parcel in) {
            return new Referrer(in);
        }

        @Override
        public Referrer[] newArray(int size) {
            return new Referrer[size];
        }
    };
}
