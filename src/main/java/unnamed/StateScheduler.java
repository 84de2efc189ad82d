package unnamed;

/**
 * Runs jobs against the state a provider reports: before a job is processed, the provider's
 * current state is recorded on it as its last state (DispatchTask3 kind 22).
 */
public final class StateScheduler {
    private StateScheduler() {
    }

    /** Where a job reads the state from. */
    public interface StateProvider {
        Object currentState();
    }

    public abstract static class Job {
        public final StateProvider provider;
        /** The provider's state when the job last ran. */
        public Object lastState;

        public Job(StateProvider provider) {
            this.provider = provider;
        }

        public abstract void process();
    }
}
