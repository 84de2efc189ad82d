package unnamed;

/** Hands the UI events of a screen (its snackbars) on to where they are shown. */
public interface UiEventDispatcher extends UiEventListener {
}
