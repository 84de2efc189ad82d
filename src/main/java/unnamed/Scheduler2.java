/*
 * Looks up, checks and schedules delayed Runnables, each call keyed by ParseOptions.
 */
package unnamed;

public interface Scheduler2 {
    SequencedRunner find(ParseOptions parseOptions);

    boolean isActive(ParseOptions parseOptions);

    void schedule(ParseOptions parseOptions, Runnable runnable, long delay);
}
