package unnamed;

/** Told each time a named timer of a TaskTimer stops: how many milliseconds it ran. */
public interface TimingListener {
    void onTiming(long millis, String name);
}
