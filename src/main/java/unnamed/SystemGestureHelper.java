/*
 * A single static wrapper that passes a list of rectangles to View.setSystemGestureExclusionRects,
 * kept out of inlining by its annotation.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.opera.android.annotations.DoNotInline;

import java.util.List;

@DoNotInline
public final class SystemGestureHelper {

    public static void setExclusionRects(View view, List<Rect> rects) {
        view.setSystemGestureExclusionRects(rects);
    }
}
