package unnamed;

/** A flag read anew each time it is asked for (SessionTracker: whether the news feed is off). */
public interface BooleanFlagProvider extends Provider4<Boolean> {
}
