package unnamed;

/** When uploads of each priority may run: a delay, a longest delay and the conditions to wait for. */
public abstract class SchedulerConfig {
    /** A condition an upload waits for. */
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    /** The schedule of one priority. */
    public abstract static class ConfigValue {
    }
}
