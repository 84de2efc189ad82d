// Stand-in for the mobile-ads SDK's version parcel (major, minor, patch). No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms.internal._ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbxl implements Parcelable {
    public static final Parcelable.Creator<zzbxl> CREATOR = new Parcelable.Creator<zzbxl>() {
        @Override
        public zzbxl createFromParcel(Parcel in) {
            return new zzbxl(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public zzbxl[] newArray(int size) {
            return new zzbxl[size];
        }
    };

    public int a;
    public int b;
    public int c;

    public zzbxl(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
        out.writeInt(c);
    }
}
