// Stand-in for the mobile-ads SDK's two-value parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzez implements Parcelable {
    public static final Parcelable.Creator<zzez> CREATOR = new Parcelable.Creator<zzez>() {
        @Override
        public zzez createFromParcel(Parcel in) {
            return new zzez(in.readInt(), in.readInt());
        }

        @Override
        public zzez[] newArray(int size) {
            return new zzez[size];
        }
    };

    public int a;
    public int b;

    public zzez(int a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeInt(b);
    }
}
