// Stand-in for the measurement SDK's conditional user-property parcel.
package com.google.android.gms._measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzac implements Parcelable {
    public static final Parcelable.Creator<zzac> CREATOR = new Parcelable.Creator<zzac>() {
        @Override
        public zzac createFromParcel(Parcel in) {
            return new zzac(in.readString(), in.readString(), in.readParcelable(zzlc.class.getClassLoader()), in.readLong(), in.readInt() != 0, in.readString(), in.readParcelable(zzaw.class.getClassLoader()), in.readLong(), in.readParcelable(zzaw.class.getClassLoader()), in.readLong(), in.readParcelable(zzaw.class.getClassLoader()));
        }

        @Override
        public zzac[] newArray(int size) {
            return new zzac[size];
        }
    };

    public String a;
    public String b;
    public zzlc c;
    public long d;
    public boolean e;
    public String f;
    public zzaw g;
    public long h;
    public zzaw i;
    public long j;
    public zzaw k;

    public zzac(String a, String b, zzlc c, long d, boolean e, String f, zzaw g, long h, zzaw i, long j, zzaw k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeParcelable(c, flags);
        out.writeLong(d);
        out.writeInt(e ? 1 : 0);
        out.writeString(f);
        out.writeParcelable(g, flags);
        out.writeLong(h);
        out.writeParcelable(i, flags);
        out.writeLong(j);
        out.writeParcelable(k, flags);
    }
}
