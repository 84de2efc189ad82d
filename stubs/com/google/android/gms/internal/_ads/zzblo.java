// Stand-in for the mobile-ads SDK's native ad options parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms.internal._ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzblo implements Parcelable {
    public static final Parcelable.Creator<zzblo> CREATOR = new Parcelable.Creator<zzblo>() {
        @Override
        public zzblo createFromParcel(Parcel in) {
            return new zzblo(in.readInt(), in.readInt() != 0, in.readInt(), in.readInt() != 0, in.readInt(), in.readParcelable(com.google.android.gms._ads.internal.client.zzff.class.getClassLoader()), in.readInt() != 0, in.readInt());
        }

        @Override
        public zzblo[] newArray(int size) {
            return new zzblo[size];
        }
    };

    public int a;
    public boolean b;
    public int c;
    public boolean d;
    public int e;
    public com.google.android.gms._ads.internal.client.zzff f;
    public boolean g;
    public int h;

    public zzblo(int a, boolean b, int c, boolean d, int e, com.google.android.gms._ads.internal.client.zzff f, boolean g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b ? 1 : 0);
        out.writeInt(c);
        out.writeInt(d ? 1 : 0);
        out.writeInt(e);
        out.writeParcelable(f, flags);
        out.writeInt(g ? 1 : 0);
        out.writeInt(h);
    }
}
