// Stand-in for the mobile-ads SDK's paid-event parcel (an ad's earned value). No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzs implements Parcelable {
    public static final Parcelable.Creator<zzs> CREATOR = new Parcelable.Creator<zzs>() {
        @Override
        public zzs createFromParcel(Parcel in) {
            return new zzs(in.readInt(), in.readInt(), in.readLong(), in.readString());
        }

        @Override
        public zzs[] newArray(int size) {
            return new zzs[size];
        }
    };

    public int a;
    public int b;
    public long c;
    public String d;

    public zzs(int a, int b, long c, String d) {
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
        out.writeInt(b);
        out.writeLong(c);
        out.writeString(d);
    }
}
