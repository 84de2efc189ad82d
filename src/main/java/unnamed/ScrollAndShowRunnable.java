/*
 * Runs a scheduled scroll on the reader-mode overlay. It clears the owner's pending task, marks an
 * animation as running, scrolls the container to the stored offset and shows or hides it, then
 * asks the adapter's helper to recheck.
 */
package unnamed;

public final class ScrollAndShowRunnable implements Runnable {
    public final BottomOverlayAdjuster owner;
    public final int scrollY;
    public final boolean visible;

    public ScrollAndShowRunnable(BottomOverlayAdjuster bottomOverlayAdjuster, int scrollY, boolean visible) {
        this.owner = bottomOverlayAdjuster;
        this.scrollY = scrollY;
        this.visible = visible;
    }

    @Override
    public final void run() {
        BottomOverlayAdjuster bottomOverlayAdjuster = this.owner;
        bottomOverlayAdjuster.scrollTask =  null;
        bottomOverlayAdjuster.animationRunning = true;
        ReaderModeView readerModeView = bottomOverlayAdjuster.overlay;
        NonScrollableScrollView nonScrollableScrollView = readerModeView.container;
        nonScrollableScrollView.scrollTo(0, this.scrollY);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden container keeps its layout space.
        nonScrollableScrollView.setVisibility(this.visible ? 0 : 4);
        readerModeView.adapter.attachHelper.recheckAll();
    }
}
