package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EdgeFader;

/**
 * Draws a shadow. It delegates to {@link unnamed.ShadowRenderer}, which reads the xml
 * attributes, to actually draw it.
 */
public class Shadow extends View {
    public final EdgeFader shadowRenderer;

    public Shadow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.shadowRenderer = new EdgeFader(context, attrs, this);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // No children to lay out.
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawing happens in dispatchDraw, which the framework still calls when the view skips its
        // own draw.
        shadowRenderer.draw(canvas, this, 1.f, 1.f, 1.f, 1f);
    }
}
