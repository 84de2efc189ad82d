package unnamed;

/**
 * The debug "Prepare sync" dialog's owner (DispatchingClickListener kind 1): its "Sync" button hands
 * the click on to it (CallbackBinder), and "Sync and restart" does the same and then restarts the
 * browser (TaggedCallback kind 2). What a sync does is up to the concrete launcher.
 */
public abstract class SyncDialogLauncher implements ClickTarget {
}
