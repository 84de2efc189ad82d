package unnamed;

/**
 * The task executor under the name the push channels, the flow messenger and the site writers
 * take it by.
 */
public interface Dispatcher extends TaskExecutor {
    /** The screen the user is on, for event parameters; none is tracked here. */
    default ScreenInfoUtils.Screen getCurrentScreen(boolean reportingEnabled) {
        return null;
    }
}
