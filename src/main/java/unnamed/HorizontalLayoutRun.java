package unnamed;

/** The layout run along the horizontal axis; ResultNotifier marks its nodes as horizontal ones. */
public abstract class HorizontalLayoutRun extends LayoutRun {
}
