/*
 * Lays out a player above its controls. The player's height comes from a fixed list of ratios,
 * choosing the one whose share of the total height is closest to aspectRatio. The controls get all
 * the height left. onLayout stacks the children top to bottom at their measured heights, so the
 * split made in onMeasure fixes their positions.
 */
package com.opera.android.media;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PlayerAndControlsAspectLayout extends ViewGroup {

    /**
     * Each Point is width x and height y; the player height is y/x of the width, e.g. 16:9 gives
     * 0.5625 of the width.
     */
    public static final Point[] ASPECT_RATIOS = {
            new Point(2, 1),
            new Point(16, 9),
            new Point(3, 2),
            new Point(4, 2)
    };

    /**
     * Target share of the total height for the player; candidates are ranked by their distance
     * from it.
     */
    public float aspectRatio = 0.45f;

    public PlayerAndControlsAspectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(
                    0,
                    offset,
                    child.getMeasuredWidth(),
                    offset + child.getMeasuredHeight()
            );
            offset += child.getMeasuredHeight();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
        View player = getChildAt(0);
        View controls = getChildAt(1);
        // An unspecified height lets the controls report their natural height, which is then
        // capped at the total height.
        measureChild(controls, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int controlsHeight = Math.min(controls.getMeasuredHeight(), totalHeight);
        float bestAspectRatioDiff = 0.0f;
        Point bestAspectRatio = null;
        // Pick the ratio closest to the target; give up as soon as one leaves no room for the controls
        for (int i = 0; i < ASPECT_RATIOS.length; i++) {
            Point ratio = ASPECT_RATIOS[i];
            float playerAspectRatio = (float) ratio.y / ratio.x;
            float playerHeight = totalWidth * playerAspectRatio;
            float aspectDiff = Math.abs(this.aspectRatio - playerHeight / totalHeight);
            if (playerHeight + controlsHeight > totalHeight) {
                bestAspectRatio = null;
                break;
            }
            if (bestAspectRatio == null || aspectDiff < bestAspectRatioDiff) {
                bestAspectRatio = ratio;
                bestAspectRatioDiff = aspectDiff;
            }
        }
        // E.g. width 1000, height 2000, controls 400: the shares are 0.25, 0.28, 0.33 and 0.25, so
        // 3:2 wins and the player gets 2 * 1000 / 3 = 666 px by integer division; with no ratio
        // chosen, the player takes whatever the controls leave.
        int playerHeight = bestAspectRatio != null
                ? bestAspectRatio.y * totalWidth / bestAspectRatio.x
                : totalHeight - controlsHeight;
        // The controls absorb the remainder, 1334 px in the example, so the two heights always sum
        // to the total.
        controlsHeight = totalHeight - playerHeight;
        measureChild(
                player,
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(playerHeight, MeasureSpec.EXACTLY)
        );
        measureChild(
                controls,
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(controlsHeight, MeasureSpec.EXACTLY)
        );
        setMeasuredDimension(totalWidth, totalHeight);
    }
}
