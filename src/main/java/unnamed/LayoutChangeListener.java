/*
 * Layout-change listener that does one of two jobs on the view it holds, chosen by index: with 0
 * it tells a PositionTrackingView its position changed, and with any other index it asks a
 * BottomIndicatorButtonGroup to animate its indicator when the button that was laid out is
 * selected.
 */
package unnamed;

import android.view.View;
import android.view.animation.PathInterpolator;

import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int index;
    public final View view;

    public LayoutChangeListener(View view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View changed, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (index) {
            case 0: {
                PositionTrackingView tracked = (PositionTrackingView) view;
                tracked.getClass();
                // Only a move of the left or top edge counts; a pure resize with the same origin
                // returns early.
                if (left == oldLeft) {
                    if (top == oldTop) {
                        return;
                    }
                }

                tracked.onPositionChanged();
                break;
            }
            default: {
                BottomIndicatorButtonGroup host = (BottomIndicatorButtonGroup) view;
                PathInterpolator interpolator = BottomIndicatorButtonGroup.INTERPOLATOR;
                host.getClass();
                if (((BottomIndicatorButton) changed).isSelected()) {
                    host.animateIndicator();
                }

            }
        }
    }
}
