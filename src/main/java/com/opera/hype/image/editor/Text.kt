/*
 * A text box on the edited image with a color and an inverted flag on top of BaseText's value,
 * location, scale and rotation. Changes to color or inverted go through observable delegates to
 * notifyChange, and applyChange sets them back from recorded changes, passing other properties to
 * BaseText. applyStyle turns color and inverted into the edit field's text color, highlight,
 * background layers and text shadow. Parceling appends color and inverted after BaseText's fields.
 */
package com.opera.hype.image.editor

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.LayerDrawable
import android.os.Parcel
import android.util.TypedValue
import com.browser.operb.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import androidx.core.graphics.ColorUtils
import unnamed.ContextDrawables
import androidx.core.graphics.drawable.DrawableCompat

/**
 * @see BaseText
 * @property color [Int] ARGB color of the text, or of the box when [inverted]
 * @property inverted [Boolean]
 */
class Text(initialValue: String = "", initialLocation: PointF = PointF(.5f, .5f),
           initialScale: Float = 1f, initialRotation: Float = 0f,
           initialColor: Int = 0xffffffff.toInt(), initialInverted: Boolean = true
) : BaseText(initialValue, initialLocation, initialScale, initialRotation, 3 /* text kind */) {

    /**
     * Set once from the constructor argument without a notification; later sets report a change
     * through ColorObserver.
     */
    var color: Int by ColorObserver(initialColor)
    var inverted: Boolean by InvertedObserver(initialInverted)

    /**
     * Only the color and inverted ids are handled here; every other property id falls through to
     * BaseText.
     */
    override fun applyChange(change: ImageModel.Change) {
        with (change) {
            when (property) {
                R.id.hype_ie_property_text_inverted -> this@Text.inverted = now as Boolean
                R.id.hype_ie_property_text_color -> this@Text.color = now as Int
                else -> super.applyChange(change)
            }
        }
    }

    /**
     * Sets the text first and then the colors.
     */
    override fun applyTo(text: TextBoxEditText) {
        super.applyTo(text)
        applyStyle(text)
    }

    fun applyStyle(text: TextBoxEditText) = with (text) {
        // Picks black for light colors and white for dark ones, e.g. white 0xffffffff has
        // luminance 1 and gives black.
        val defaultForeground = if (ColorUtils.calculateLuminance(color) >= .5f) 0xff000000.toInt() else 0xffffffff.toInt()
        // When inverted, takeUnless gives null and the default is used, so the color fills the box
        // and the text contrasts with it; otherwise the text uses the color on a transparent box.
        val foreground = color.takeUnless { inverted } ?: defaultForeground
        val background = color.takeIf { inverted } ?: 0x00000000
        setTextColor(foreground)
        // about 24% opacity
        setHighlightColor(ColorUtils.setAlphaComponent(foreground, 61))
        val shadow = ContextDrawables.getDrawable(context, R.drawable.hype_ie_text_box_shadow)!!.mutate().apply {
            // The box shadow follows the background's alpha, so a transparent box shows no shadow.
            alpha = Color.alpha(background)
        }
        val box = ContextDrawables.getDrawable(context, R.drawable.hype_ie_text_box_bg)!!.mutate().apply {
            DrawableCompat.setTint(this, background)
        }
        setBackground(LayerDrawable(arrayOf(shadow, box)))
        // An opaque background gives (255 - 255) / 2 = 0 and no text shadow, while a transparent
        // one gives 127, a half-opaque black glow behind the text.
        val value = (0xff - Color.alpha(background)) / 2
        if (value == 0) {
            setShadowLayer(0f, 0f, 0f, 0)
        } else {
            // A 1dp radius, truncated to whole pixels.
            val shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            setShadowLayer(shadowRadius.toInt().toFloat(), 0f, 0f, ColorUtils.setAlphaComponent(Color.BLACK, value))
        }
    }

    override fun invalidateLayout() = Unit

    override fun getLineSpacing(): Float = 2f

    /**
     * Must match the order CREATOR reads after BaseText's fields: color, then the inverted flag as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(color)
        parcel.writeInt(if (inverted) 1 else 0)
    }

    /**
     * Inner so it can call the owning Text's notifyChange, which ignores sets that leave the value
     * unchanged.
     */
    private inner class ColorObserver(initialValue: Int) : ObservableProperty<Int>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            notifyChange(oldValue, R.id.hype_ie_property_text_color, newValue)
        }
    }

    private inner class InvertedObserver(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            notifyChange(oldValue, R.id.hype_ie_property_text_inverted, newValue)
        }
    }

}
