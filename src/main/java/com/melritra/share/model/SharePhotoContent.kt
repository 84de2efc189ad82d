/*
 * Holds a list of photos that can be written to and rebuilt from a Parcel. The Parcel constructor
 * reads the superclass fields and then one array, in the same order writeToParcel writes them.
 */
package com.melritra.share.model

import android.os.Parcel
import android.os.Parcelable

class SharePhotoContent : ShareContent<SharePhotoContent, Any> {
    val photos: List<SharePhoto>

    constructor(parcel: Parcel) : super(parcel) {
        val cl = ShareMedia::class.java.classLoader
        // A missing array gives an empty list, and any element that is not a SharePhoto, including
        // null, is dropped by filterIsInstance instead of failing.
        photos = (parcel.readParcelableArray(cl)
            ?.toList()
            ?: emptyList()
            ).toList()
            .filterIsInstance<SharePhoto>()
            .toList()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Must stay after the superclass fields so the Parcel constructor reads it back in order.
        out.writeParcelableArray(photos.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharePhotoContent> = object : Parcelable.Creator<SharePhotoContent> {
            override fun createFromParcel(parcel: Parcel): SharePhotoContent {
                return SharePhotoContent(parcel)
            }

            override fun newArray(size: Int): Array<SharePhotoContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
