// Stand-in for the Play services task scheduler's (GCM network manager's) pending callback, which
// no registry serves: the binder a finished task is reported to, as it travels in a parcel.
package com.google.android.gms.gcm;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class PendingCallback implements Parcelable {
    private final IBinder binder;

    public PendingCallback(Parcel in) {
        binder = in.readStrongBinder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(binder);
    }
}
