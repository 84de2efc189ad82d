// Stand-in for the measurement SDK's event parcel: name, parameters, origin and time.
package com.google.android.gms._measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaw implements Parcelable {
    public static final Parcelable.Creator<zzaw> CREATOR = new Parcelable.Creator<zzaw>() {
        @Override
        public zzaw createFromParcel(Parcel in) {
            return new zzaw(in.readString(), in.readParcelable(zzau.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public zzaw[] newArray(int size) {
            return new zzaw[size];
        }
    };

    public String d;
    public zzau e;
    public String f;
    public long g;

    public zzaw(String d, zzau e, String f, long g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d);
        out.writeParcelable(e, flags);
        out.writeString(f);
        out.writeLong(g);
    }
}
