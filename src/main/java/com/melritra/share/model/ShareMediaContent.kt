/*
 * Holds a list of media items that can be written to and rebuilt from a Parcel. The Parcel
 * constructor and writeToParcel handle the superclass fields first and then the media array, so
 * both must keep that order.
 */
package com.melritra.share.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents content to be shared to Facebook containing media assets (e.g. photos or videos).
 */
class ShareMediaContent : ShareContent<ShareMediaContent, Any> {
    val media: List<ShareMedia<*,*>>

    constructor(parcel: Parcel) : super(parcel) {
        val cl = ShareMedia::class.java.classLoader
        // A missing array gives an empty list and null entries are dropped by mapNotNull, but a
        // non-null element that is not a ShareMedia fails the cast and throws.
        media = parcel.readParcelableArray(cl)
            ?.mapNotNull { it as ShareMedia<*, *>? }
            ?: emptyList()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the superclass fields to match the read order in the Parcel constructor;
        // CREATOR below rebuilds instances through that constructor.
        out.writeParcelableArray(media.toTypedArray(), flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareMediaContent> = object : Parcelable.Creator<ShareMediaContent> {
            override fun createFromParcel(parcel: Parcel): ShareMediaContent {
                return ShareMediaContent(parcel)
            }

            override fun newArray(size: Int): Array<ShareMediaContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
