package com.opera.hype.image.editor

import android.graphics.Canvas
import android.graphics.PointF
import android.os.Parcel
import com.browser.operb.R
import unnamed.DrawContext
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
    var location: PointF by TextLocationDelegate(initialLocation, initialLocation, this)
    var scale: Float by TextScaleDelegate(initialScale, initialScale, this)
    var rotation: Float by TextRotationDelegate(initialRotation, initialRotation, this)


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

}
