// Stand-in for the mobile-ads SDK's request info parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms.internal._ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrx implements Parcelable {
    public static final Parcelable.Creator<zzbrx> CREATOR = new Parcelable.Creator<zzbrx>() {
        @Override
        public zzbrx createFromParcel(Parcel in) {
            return new zzbrx(in.readInt(), in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public zzbrx[] newArray(int size) {
            return new zzbrx[size];
        }
    };

    public int a;
    public String b;
    public int c;
    public int d;

    public zzbrx(int a, String b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeString(b);
        out.writeInt(c);
        out.writeInt(d);
    }
}
