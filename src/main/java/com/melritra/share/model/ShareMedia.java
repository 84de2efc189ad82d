package com.melritra.share.model;

import android.os.Parcelable;

/** One media item (a photo or a video) of shared content. */
public abstract class ShareMedia<M extends ShareMedia<M, B>, B> implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
