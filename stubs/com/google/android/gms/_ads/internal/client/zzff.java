// Stand-in for the mobile-ads SDK's video options parcel (video on, start muted, custom controls).
// No ad is shown by this stand-in; the parcel only carries its values.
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

    public boolean d;
    public boolean e;
    public boolean f;

    public zzff(boolean d, boolean e, boolean f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** The parcel of an ad's video options (AdLoader2.Builder.setNativeAdOptions). */
    public zzff(unnamed.AdOptions options) {
        this(options.videoEnabled, options.muteEnabled, options.customControls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(d ? 1 : 0);
        out.writeInt(e ? 1 : 0);
        out.writeInt(f ? 1 : 0);
    }
}
