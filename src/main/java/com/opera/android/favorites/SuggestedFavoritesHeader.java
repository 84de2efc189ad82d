/*
 * A line header text view coloured from a HeaderStyle; updateColors applies the style's shadow,
 * text colour and line colour, then redraws.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.LineHeaderTextView;

import unnamed.HeaderStyle;
import unnamed.ShadowStyle;

public class SuggestedFavoritesHeader extends LineHeaderTextView {

    /**
     * A new style takes effect only at the next updateColors call.
     */
    public HeaderStyle style = HeaderStyle.DEFAULT;

    public SuggestedFavoritesHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void updateColors() {
        HeaderStyle style = this.style;
        ShadowStyle shadowStyle = style.shadow;
        this.setShadowLayer(shadowStyle.radius, shadowStyle.dx, shadowStyle.dy, shadowStyle.color);
        setTextColor(style.textColor.resolve(getContext()));
        this.linePaint.setColor(style.accentColor.resolve(getContext()));
        this.invalidate();
    }

    /** The favorites colours the header was last painted with (SwitchingCallbackAdapter kind 0). */
    public unnamed.FavoriteColors colors;
}
