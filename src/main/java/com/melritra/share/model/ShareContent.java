package com.melritra.share.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The base of content shared through the social SDK; subclasses parcel their own fields after it. */
public abstract class ShareContent<P extends ShareContent<P, E>, E> implements Parcelable {
    protected ShareContent(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
