package unnamed;

/**
 * A view that follows its own place on screen: LayoutChangeListener kind 0 tells it when a layout
 * pass moved its left or top edge.
 */
public interface PositionTrackingView {
    void onPositionChanged();
}
