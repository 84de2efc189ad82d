// Stand-in for the mobile-ads SDK's lite SDK version parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzeh implements Parcelable {
    public static final Parcelable.Creator<zzeh> CREATOR = new Parcelable.Creator<zzeh>() {
        @Override
        public zzeh createFromParcel(Parcel in) {
            return new zzeh(in.readInt());
        }

        @Override
        public zzeh[] newArray(int size) {
            return new zzeh[size];
        }
    };

    public int a;

    public zzeh(int a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
    }
}
