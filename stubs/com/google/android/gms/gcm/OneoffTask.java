// Stand-in for the Play services task scheduler's (GCM network manager's) one-off task, which no
// registry serves: a task to run once within a time window, as it travels in a parcel.
package com.google.android.gms.gcm;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OneoffTask implements Parcelable {
    private final String serviceName;
    private final String tag;
    private final long windowStartSeconds;
    private final long windowEndSeconds;
    private final Bundle extras;

    public OneoffTask(Parcel in) {
        serviceName = in.readString();
        tag = in.readString();
        windowStartSeconds = in.readLong();
        windowEndSeconds = in.readLong();
        extras = in.readBundle(OneoffTask.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serviceName);
        out.writeString(tag);
        out.writeLong(windowStartSeconds);
        out.writeLong(windowEndSeconds);
        out.writeBundle(extras);
    }
}
