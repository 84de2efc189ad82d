package unnamed;

/** A screen that tells its name, for statistics and logs. */
public interface ScreenNameProvider {
    String getName();
}
