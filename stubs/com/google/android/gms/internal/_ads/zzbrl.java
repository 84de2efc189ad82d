// Stand-in for the mobile-ads SDK's adapter status parcel (adapter class name). No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms.internal._ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrl implements Parcelable {
    public static final Parcelable.Creator<zzbrl> CREATOR = new Parcelable.Creator<zzbrl>() {
        @Override
        public zzbrl createFromParcel(Parcel in) {
            return new zzbrl(in.readString());
        }

        @Override
        public zzbrl[] newArray(int size) {
            return new zzbrl[size];
        }
    };

    public String d;

    public zzbrl(String d) {
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(d);
    }
}
