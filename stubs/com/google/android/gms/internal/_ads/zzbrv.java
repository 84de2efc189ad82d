// Stand-in for the mobile-ads SDK's bundle-and-string parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms.internal._ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrv implements Parcelable {
    public static final Parcelable.Creator<zzbrv> CREATOR = new Parcelable.Creator<zzbrv>() {
        @Override
        public zzbrv createFromParcel(Parcel in) {
            return new zzbrv(in.readBundle(zzbrv.class.getClassLoader()), in.readString());
        }

        @Override
        public zzbrv[] newArray(int size) {
            return new zzbrv[size];
        }
    };

    public Bundle a;
    public String b;

    public zzbrv(Bundle a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(a);
        out.writeString(b);
    }
}
