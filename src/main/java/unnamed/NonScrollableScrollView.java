/*
 * A ScrollView that returns false from both touch hooks, so it never takes touches from its
 * children and ignores drags on itself, leaving it unscrollable by the user.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class NonScrollableScrollView extends ScrollView
{
    public NonScrollableScrollView(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
