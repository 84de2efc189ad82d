package unnamed;

/** A layout run along one axis (ResultNotifier tells the horizontal one from the vertical one). */
public abstract class LayoutRun extends NodeResolver {
}
