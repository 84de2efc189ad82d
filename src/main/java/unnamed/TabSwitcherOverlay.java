package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContainerView;

//  Adds the tab switcher underlay and the gap view to the container and
//  starts the overlay action once the underlay has been drawn.

public final class TabSwitcherOverlay {

    public final FrameLayout container;   //  container for the underlay view and the gap view.

    public final View anchorView;

    public final View gapView;    //  view shown in the gap beside the anchor view.

    public final View underlayView;   //  full-size view that carries the overlay drawable.

    public final View contentView;    //  view of the current tab.

    public final TabManager owner;

    @SuppressLint("RtlHardcoded")
    public TabSwitcherOverlay(Tab tab, FrameLayout container, View anchorView, ChromiumContainerView contentView, TabManager owner, RtlGravityDrawable overlay, boolean showGap) {
        this.container = container;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.owner = owner;

        // In RTL both translations below become negative, because the views are laid out from the
        // left edge.
        boolean rtl = container.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // 24dp is converted to pixels for the current density, so at density 2 this is 48px;
        // without a gap it is 0.
        int gapWidth = showGap ? ArrayUtils.dpToPx(24.0F, anchorView.getResources()) : 0;      //  width of the gap view.

        // Worked example: a 300px anchor with a 48px gap moves the underlay to x = 348, or to -348
        // in RTL.
        int translateUnderlayBy = rtl ? -(anchorView.getWidth() + gapWidth) : anchorView.getWidth() + gapWidth;      //  offset past the anchor view and the gap.

        // In LTR the gap sits just right of the anchor; in RTL it shifts left by its own width.
        int translateGapBy = rtl ? -gapWidth : anchorView.getWidth();    //  x translation of the gap view.

        container.setVisibility(View.VISIBLE);

        //  create the underlay view.

        underlayView = new View(container.getContext());
        underlayView.setBackgroundColor(ThemeAttributes2.resolveColorWithDefault(underlayView.getContext(), R.attr.tabSwitcherUnderlay));
        underlayView.setForeground(overlay);
        container.addView(underlayView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        //  create the gap view.

        gapView = new View(container.getContext());
        // INVISIBLE keeps the view in the layout, where it takes a width of 0 when there is no
        // gap.
        gapView.setVisibility(showGap ? View.VISIBLE : View.INVISIBLE);
        gapView.setBackground(DrawableUtils2.getDrawable(gapView.getContext(), R.drawable.tab_switcher_gap));
        // Height -1 is MATCH_PARENT and gravity 3 is Gravity.LEFT, which is why the RtlHardcoded
        // warning is suppressed.
        container.addView(gapView, new FrameLayout.LayoutParams(gapWidth, -1, 3));
        gapView.setTranslationX(translateGapBy);

        OverlayDrawAction action = new OverlayDrawAction(this, tab, translateGapBy, translateUnderlayBy);

        // The listener registers itself in its constructor, so the instance does not need to be
        // kept.
        new OneShotDrawListener(underlayView, action);
    }

    public static final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
        public final Runnable action;
        public final View view;
        public boolean drawScheduled;

        public OneShotDrawListener(View view, OverlayDrawAction action) {
            this.action = action;
            this.view = view;
            view.getViewTreeObserver().addOnDrawListener(this);
        }


        @Override
        public final void onDraw() {
            // Only the first draw posts the deferred task; later draws do nothing. Posting runs
            // the work after the draw pass instead of during it.
            if (!drawScheduled) {
                drawScheduled = true;

                DeferredAction deferredAction = new DeferredAction(this, 2);
                this.view.post(deferredAction);

                return;
            }
        }
    }

}
