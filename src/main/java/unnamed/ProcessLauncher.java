package unnamed;

/**
 * Launches one child process of the engine and keeps its connection (the launcher helper's f).
 */
public final class ProcessLauncher {
    /** The connection to the launched child. */
    public final ChildConnection connection;

    public ProcessLauncher(ChildConnection connection) {
        this.connection = connection;
    }

    /** Told once the child has connected and sent its pid. */
    public interface StartCallback extends ChildConnection.ConnectionCallback {
        void onConnected();
    }
}
