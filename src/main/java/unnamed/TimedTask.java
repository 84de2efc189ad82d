package unnamed;

/**
 * Struct carrying a deadline and the work to run. The deadline's unit is not fixed here.
 */
public abstract class TimedTask extends MojomStruct{
    public abstract void execute();

    public interface Handler<S extends TimedTask> {
    }

    public long deadline;
    /** A callback of a timed task; its users call nothing through this type (TaggedCallback2 is one). */
    public interface Callback2 {
        /** An entry the task watches changed (TaggedCallback2: a cached endpoint). */
        void onEntryChanged(Object entry);
    }
}
