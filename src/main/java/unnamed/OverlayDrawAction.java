package unnamed;

import com.opera.android.browser.Tab;

/**
 * Runs once the tab switcher underlay has been drawn (TabSwitcherOverlay): the underlay moves
 * past the anchor view and the gap, and the gap view to its place beside the anchor.
 */
public final class OverlayDrawAction implements Runnable {
    public final TabSwitcherOverlay overlay;
    public final Tab tab;
    public final int translateGapBy;
    public final int translateUnderlayBy;

    public OverlayDrawAction(TabSwitcherOverlay overlay, Tab tab, int translateGapBy, int translateUnderlayBy) {
        this.overlay = overlay;
        this.tab = tab;
        this.translateGapBy = translateGapBy;
        this.translateUnderlayBy = translateUnderlayBy;
    }

    @Override
    public void run() {
        overlay.underlayView.setTranslationX(translateUnderlayBy);
        overlay.gapView.setTranslationX(translateGapBy);
    }
}
