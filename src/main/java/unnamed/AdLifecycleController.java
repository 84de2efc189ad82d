package unnamed;

/**
 * The browser activity's hook for the ads' lifecycle. The activity only keeps a reference to
 * one; nothing is asked of it yet.
 */
public final class AdLifecycleController {
}
