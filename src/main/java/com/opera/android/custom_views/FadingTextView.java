/*
 * A text view that fades the end of its single line with a gradient shader on the text paint when
 * the text is wider than the room for it. Direction comes from the shared FadeRegistry.rtl flag.
 * Views add and remove themselves in FadeRegistry.views while attached, and onFadeRefresh drops
 * the cached gradient and recomputes start padding. The gradient is cached and rebuilt only when
 * color or start offset changes, and lineWidth is refreshed at draw time after text changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.util.AttributeSet;

import com.browser.operb.R;

import unnamed.FadeListener;
import unnamed.LayoutDirectionUtil;

public class FadingTextView extends StylingTextView implements FadeListener
{
    /**
     * Pixel width over which the text goes from opaque to transparent.
     */
    public final float fadeWidth = getContext().getResources().getDimension(R.dimen.fading_text_fade_width);
    public final Rect lineBounds = new Rect();

    public LinearGradient fadeGradient;
    public int gradientColor;
    public float lineWidth;
    public float gradientOffset;
    /**
     * Set by onTextChanged. onDraw remeasures the first line only while it is set, and clears it
     * once a layout exists.
     */
    public boolean textChanged;

    public boolean paddingFlipped;

    public FadingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        updatePadding();
    }

    /**
     * Puts the start padding on the right when FadeRegistry.rtl is set and on the left otherwise.
     * With paddingFlipped set, it is applied only when the view's own direction matches the
     * registry; otherwise both sides are 0. Top and bottom are always reset to 0.
     */
    public final void updatePadding()
    {
        boolean rtl = LayoutDirectionUtil.isRtl(this);
        int paddingStart = (int) getResources().getDimension(R.dimen.fading_text_padding_start);

        int padLeft = 0;
        int padRight = 0;
        if (paddingFlipped) {
            if (rtl == FadeRegistry.rtl) {
                if (rtl) {
                    padRight = paddingStart;
                } else {
                    padLeft = paddingStart;
                }
            }
        } else if (FadeRegistry.rtl) {
            padRight = paddingStart;
        } else {
            padLeft = paddingStart;
        }
        setPadding(padLeft, 0, padRight, 0);
    }

    @Override
    public void onFadeRefresh()
    {
        fadeGradient = null;
        updatePadding();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registered only while attached, so registry refreshes reach only attached views.
        FadeRegistry.views.add(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        FadeRegistry.views.remove(this);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int paddingLeft = getCompoundPaddingLeft();
        int paddingRight = getCompoundPaddingRight();
        int width = getWidth();
        int height = getHeight();

        int effWidth = width - paddingLeft - paddingRight;

        Layout layout = getLayout();
        if (textChanged) {
            if (layout != null) {
                lineWidth = layout.getLineWidth(0);
                textChanged = false;
            } else {
                lineWidth = 0f;
            }
        }

        boolean rtl = FadeRegistry.rtl;
        float startOffs;
        // In RTL, the fade starts at the first line's right bound minus the available width.
        // Otherwise it ends at the content's right edge: effWidth 300 and fadeWidth 40 give a fade
        // from 260 to 300.
        if (layout != null && rtl) {
            layout.getLineBounds(0, lineBounds);
            startOffs = lineBounds.right - effWidth;
        } else {
            startOffs = effWidth - fadeWidth;
        }

        // Fades only with a positive content area, a first line wider than that area, and at most
        // one line.
        boolean shouldFade = effWidth > 0 && height > 0 && !(lineWidth <= effWidth) && getLineCount() <= 1;
        if (shouldFade) {
            int color = getCurrentTextColor();
            if (fadeGradient == null || color != gradientColor || startOffs != gradientOffset) {
                // LTR goes from the opaque color to the same color with alpha 0, and RTL reverses
                // this. CLAMP keeps the end colors beyond the gradient, so LTR text past the fade
                // is fully transparent.
                fadeGradient = new LinearGradient(
                        startOffs, 0, startOffs + fadeWidth, 0,
                        rtl ? color & 0x00FFFFFF : color | 0xFF000000,
                        rtl ? color | 0xFF000000 : color & 0x00FFFFFF,
                        Shader.TileMode.CLAMP);
                gradientColor = color;
                gradientOffset = startOffs;
            }
            getPaint().setShader(fadeGradient);
        } else {
            // Clearing the shader keeps a gradient from an earlier draw off non-fading text.
            getPaint().setShader(null);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int lengthAfter)
    {
        textChanged = true;
        super.onTextChanged(text, start, before, lengthAfter);
    }
}
