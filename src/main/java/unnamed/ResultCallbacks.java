package unnamed;

/** Result callback types. */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /** Waits for a service's result (ServiceConnectionManager hands it on as a ResultHandlers.Handler). */
    public interface Callback {
    }

    /** An activity result's callback, as ActivityResultForwarder takes it. */
    public static class Adapter implements ResultCallback4 {
    }
}
