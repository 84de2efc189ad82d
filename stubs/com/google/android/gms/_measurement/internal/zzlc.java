// Stand-in for the measurement SDK's user-property parcel: name, time set, and its value as a
// number, text or decimal.
package com.google.android.gms._measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzlc implements Parcelable {
    public static final Parcelable.Creator<zzlc> CREATOR = new Parcelable.Creator<zzlc>() {
        @Override
        public zzlc createFromParcel(Parcel in) {
            return new zzlc(in.readString(), in.readLong(), (Long) in.readValue(null), in.readString(), in.readString(), (Double) in.readValue(null));
        }

        @Override
        public zzlc[] newArray(int size) {
            return new zzlc[size];
        }
    };

    public String e;
    public long f;
    public Long g;
    public String h;
    public String i;
    public Double j;

    public zzlc(String e, long f, Long g, String h, String i, Double j) {
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(e);
        out.writeLong(f);
        out.writeValue(g);
        out.writeString(h);
        out.writeString(i);
        out.writeValue(j);
    }
}
