// Stand-in for the measurement SDK's event-parameters parcel: a bundle of parameters.
package com.google.android.gms._measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzau implements Parcelable {
    public static final Parcelable.Creator<zzau> CREATOR = new Parcelable.Creator<zzau>() {
        @Override
        public zzau createFromParcel(Parcel in) {
            return new zzau(in.readBundle(zzau.class.getClassLoader()));
        }

        @Override
        public zzau[] newArray(int size) {
            return new zzau[size];
        }
    };

    private final Bundle params;

    public zzau(Bundle params) {
        this.params = params;
    }

    /** A copy of the parameters. */
    public Bundle m4() {
        return new Bundle(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }
}
