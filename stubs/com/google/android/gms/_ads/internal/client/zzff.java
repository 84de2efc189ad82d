// Stand-in for the mobile-ads SDK's video options parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzff implements Parcelable {
    public static final Parcelable.Creator<zzff> CREATOR = new Parcelable.Creator<zzff>() {
        @Override
        public zzff createFromParcel(Parcel in) {
            return new zzff(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public zzff[] newArray(int size) {
            return new zzff[size];
        }
    };

    public boolean a;
    public boolean b;
    public boolean c;

    public zzff(boolean a, boolean b, boolean c) {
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
        out.writeInt(a ? 1 : 0);
        out.writeInt(b ? 1 : 0);
        out.writeInt(c ? 1 : 0);
    }
}
