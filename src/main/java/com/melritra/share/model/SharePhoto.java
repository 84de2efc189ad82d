package com.melritra.share.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A shared photo, given by the URL of its image. */
public final class SharePhoto extends ShareMedia<SharePhoto, Object> {
    public final Uri imageUrl;

    SharePhoto(Parcel parcel) {
        this.imageUrl = parcel.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(imageUrl, flags);
    }

    public static final Parcelable.Creator<SharePhoto> CREATOR = new Parcelable.Creator<SharePhoto>() {
        @Override
        public SharePhoto createFromParcel(Parcel source) {
            return new SharePhoto(source);
        }

        @Override
        public SharePhoto[] newArray(int size) {
            return new SharePhoto[size];
        }
    };
}
