package unnamed;

/** The layout run along the horizontal axis (ResultNotifier gives its nodes kind 2). */
public abstract class HorizontalLayoutRun extends LayoutRun {
}
