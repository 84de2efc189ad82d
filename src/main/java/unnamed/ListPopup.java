package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup window anchored to a view: prepare works out where it goes (positioner.bounds), below
 * the anchor and inside the screen, width wide. In layout mode 1 it lines up with the anchor's start
 * edge, otherwise with its end edge. The dismiss listeners are told when it closes.
 */
public final class ListPopup {

    /** What owns the popup. */
    public interface Listener {
    }

    /** Where the popup goes, in screen coordinates. */
    public static final class Positioner {
        public final Rect bounds = new Rect();
    }

    public final Context context;
    public final View anchor;
    public final PopupWindow window;
    public final PopupBackground binder;
    public final Positioner positioner = new Positioner();
    public final List<PopupWindow.OnDismissListener> dismissListeners = new ArrayList<>();
    public Listener owner;
    public int width;
    public int layoutMode;
    public boolean needsLayout;
    public boolean laidOut;
    public boolean forceLayout;

    public ListPopup(Context context, View anchor, Drawable background, View content, PopupBackground binder) {
        this.context = context;
        this.anchor = anchor;
        this.binder = binder;
        this.window = new PopupWindow(context);
        window.setBackgroundDrawable(background);
        window.setContentView(content);
        window.setFocusable(true);
        window.setOnDismissListener(() -> {
            for (PopupWindow.OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss();
            }
        });
    }

    /** Sizes the window and works out its place from the anchor's. */
    public void prepare() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        boolean rtl = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean alignStart = layoutMode == 1;
        boolean alignLeft = alignStart != rtl;
        int x = alignLeft ? location[0] : location[0] + anchor.getWidth() - width;
        x = Math.max(0, Math.min(x, screenWidth - width));
        int y = location[1] + anchor.getHeight();
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        positioner.bounds.set(x, y, x + width, y);
        forceLayout = false;
    }
}
