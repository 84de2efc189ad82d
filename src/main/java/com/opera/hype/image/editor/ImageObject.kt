/*
 * Base type for objects placed on an edited image, each with a kind and a numeric id used for
 * equality. Setters in subclasses call notifyChange, which wraps the old and new values in an
 * ImageModel.Change and passes it to the single registered listener. applyChange goes the other
 * way, setting a property from a recorded change. Parceling writes the id and kind first, and
 * CREATOR reads those back, picks the subclass by kind, reads that subclass's fields in write
 * order, and then restores the id.
 */
package com.opera.hype.image.editor

import android.graphics.Canvas
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import unnamed.DrawContext
import unnamed.IntEnums

abstract class ImageObject(val kind: Int) : Parcelable {

    /**
     * Each new object takes the current counter value and advances it, so objects made in one
     * process get distinct, increasing ids.
     */
    var id: Long = nextId++

    private var listener: ((ImageModel.Change) -> Unit)? = null

    fun notifyChange(oldValue: Any?, property: Int, newValue: Any?) {
        // Setting a property to an equal value produces no Change, so the listener only hears
        // about real edits.
        if (oldValue == newValue) return
        val change = ImageModel.Change(this, property, oldValue, newValue)
        // With no listener set the change is built and then discarded.
        listener?.invoke(change)
    }

    abstract fun applyChange(change: ImageModel.Change)

    abstract fun draw(canvas: Canvas, context: DrawContext)

    fun setListener(newListener: ((ImageModel.Change) -> Unit)?) {
        if (listener == newListener) return
        listener = newListener
    }

    /** The listener under the name the editor uses (EditImage sets it when it opens a text box). */
    var onChange: ((ImageModel.Change) -> Unit)?
        get() = listener
        set(value) = setListener(value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(IntEnums.ordinal(kind))
    }

    /**
     * Two objects are equal when their class, kind and id match, whatever their other fields hold,
     * so a copy rebuilt from a Parcel equals the original.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageObject

        if (kind != other.kind) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Uses the same fields as equals, keeping equal objects on equal hash codes.
     */
    override fun hashCode(): Int {
        var result = IntEnums.ordinal(kind)
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "${javaClass.simpleName}(id=${id})"
    }


    companion object {

        /**
         * Seeded from uptime so the first id is a large number rather than 0.
         */
        private var nextId: Long = SystemClock.uptimeMillis()

        @JvmField
        val CREATOR: Parcelable.Creator<ImageObject> = object : Parcelable.Creator<ImageObject> {
            override fun newArray(size: Int) = arrayOfNulls<ImageObject>(size)

            // The id is read before the kind because writeToParcel writes it first.
            override fun createFromParcel(parcel: Parcel): ImageObject {
                val id = parcel.readLong()
                // The stored value is the ordinal of the object's kind
                val kind = IntEnums.ordinal(IntEnums.values(5)[parcel.readInt()])
                val result = when (kind) {
                    0 -> Blur(ArrayList<PointF>().apply {
                        parcel.readTypedList(this, PointF.CREATOR)
                    })
                    1 -> Path(ArrayList<PointF>().apply {
                        parcel.readTypedList(this, PointF.CREATOR)
                    }, parcel.readInt())
                    // For this branch the reads follow BaseText's write order (value, location,
                    // scale, rotation) and then Text's color int and inverted flag, which was
                    // stored as 1 or 0.
                    2 -> Text(
                        parcel.readString()!!,
                        parcel.readParcelable(Text::class.java.classLoader)!!,
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readInt(),
                        parcel.readInt() != 0
                    )
                    3 -> Emoji(
                        parcel.readString()!!,
                        parcel.readParcelable(Text::class.java.classLoader)!!,
                        parcel.readFloat(),
                        parcel.readFloat()
                    )
                    4 -> Cutout(ArrayList<PointF>().apply {
                        parcel.readTypedList(this, PointF.CREATOR)
                    }, parcel.readInt())
                    else -> throw NoWhenBranchMatchedException()
                }
                // The constructor above already took a fresh id from the counter, so the stored id
                // is put back to keep equality with the written object.
                result.id = id
                return result
            }
        }
    }

}
