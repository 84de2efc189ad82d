package unnamed;

/**
 * The callbacks a browser fragment hands to its tabs (BrowserFragment.FragmentCallbacksImpl), as
 * the tab factory passes them on.
 */
public interface TaskBase {
}
