/*
 * A text view that supplies two character spans, each painting its text in the view's hint color
 * for its current state.
 */
package com.opera.android.bar;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingTextView;

public class DimmedUrlTextView extends StylingTextView {

    /**
     * Separate instances are needed because one span object can be attached only once per
     * Spannable, and setting it again moves it; UpdateAppearance marks them as affecting only
     * appearance, so changes need no new layout.
     */
    public final DimmedStyle hostStyle = new DimmedStyle();
    public final DimmedStyle pathStyle = new DimmedStyle();

    public DimmedUrlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws text in the view's hint color for its current state.
     */
    public final class DimmedStyle extends CharacterStyle implements UpdateAppearance {

        @Override
        public final void updateDrawState(TextPaint tp) {
            // The color is looked up each time text is drawn, so a pressed or focused state
            // changes the dimmed color; 0 is used when no color matches the state.
            tp.setColor(getHintTextColors().getColorForState(getDrawableState(), 0));
        }
    }
}
