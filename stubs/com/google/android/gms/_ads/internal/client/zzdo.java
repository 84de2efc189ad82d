// Stand-in for the mobile-ads SDK's one-value parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzdo implements Parcelable {
    public static final Parcelable.Creator<zzdo> CREATOR = new Parcelable.Creator<zzdo>() {
        @Override
        public zzdo createFromParcel(Parcel in) {
            return new zzdo(in.readInt());
        }

        @Override
        public zzdo[] newArray(int size) {
            return new zzdo[size];
        }
    };

    public int a;

    public zzdo(int a) {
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
