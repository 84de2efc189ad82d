package com.opera.hype.image.editor

import android.graphics.Canvas
import android.graphics.PointF
import android.os.Parcel
import com.browser.operb.R
import unnamed.DrawContext
import unnamed.NamedReferenceKey
import unnamed.SettableValue
import unnamed.TextLocationDelegate
import unnamed.TextPropertyBinding
import unnamed.TextRotationDelegate
import unnamed.TextScaleDelegate

/**
 * Property id -> Type
 * - hype_ie_property_text_location: [PointF]
 * - hype_ie_property_text_scale:  [Float]
 * - hype_ie_property_text_rotation: [Float]
 * - hype_ie_property_text_value: [String]
 */
abstract class BaseText(initialValue: String, initialLocation: PointF,
                        initialScale: Float, initialRotation: Float, kind: Int) : ImageObject(kind) {

    var value: String by TextPropertyBinding(initialValue, initialValue, this)
    /** The location's and rotation's delegates, read from Java (TextBoxController) with [properties]. */
    @JvmField val locationDelegate = TextLocationDelegate(initialLocation, initialLocation, this)
    @JvmField val rotationDelegate = TextRotationDelegate(initialRotation, initialRotation, this)
    var location: PointF by locationDelegate
    var scale: Float by TextScaleDelegate(initialScale, initialScale, this)
    var rotation: Float by rotationDelegate

    /** The text box's mode; TextBoxController enables editing only in mode 3. */
    @JvmField var mode: Int = 0


    /**
     * Replays a recorded change. Property ids not listed here are ignored, and a newValue of the
     * wrong type throws ClassCastException.
     */
    override fun applyChange(change: ImageModel.Change) {
        with (change) {
            @Suppress("IMPLICIT_CAST_TO_ANY")
            val value = now
            when (property) {
                R.id.hype_ie_property_text_value -> this@BaseText.value = value as String
                R.id.hype_ie_property_text_location -> this@BaseText.location = value as PointF
                R.id.hype_ie_property_text_scale -> this@BaseText.scale = value as Float
                R.id.hype_ie_property_text_rotation -> this@BaseText.rotation = value as Float
            }
        }
    }

    abstract fun invalidateLayout()

    /**
     * Copies only the text value; Text overrides this to also apply its colours.
     */
    open fun applyTo(text: TextBoxEditText) = with (text) {
        setText(this@BaseText.value)
    }

    final override fun draw(canvas: Canvas, context: DrawContext) {

    }

    abstract fun getLineSpacing(): Float

    /**
     * The largest scale a drag on a handle may give the text, relative to the image's scale
     * (EditImage keeps each axis between 0.5 and this).
     */
    open fun maxScale(): Float = 5f

    /**
     * Order must match the reads in ImageObject.CREATOR: value, location, scale, rotation, after
     * the id and kind written by the superclass.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(value)
        parcel.writeParcelable(location, flags)
        parcel.writeFloat(scale)
        parcel.writeFloat(rotation)
    }

    companion object {
        /** The delegated properties in declaration order: value, location, scale, rotation. */
        @JvmField
        val properties: Array<SettableValue<*>> = arrayOf(
            NamedReferenceKey(BaseText::class.java, "value", "getValue()Ljava/lang/String;"),
            NamedReferenceKey(BaseText::class.java, "location", "getLocation()Landroid/graphics/PointF;"),
            NamedReferenceKey(BaseText::class.java, "scale", "getScale()F"),
            NamedReferenceKey(BaseText::class.java, "rotation", "getRotation()F")
        )
    }
}
