package unnamed;

/**
 * Content loaded once, on first demand (TaskRunnable kind 20 sets loaded before load(), so it
 * loads once however often it is asked).
 */
public abstract class ContentController {
    public boolean loaded;

    public abstract void load();
}
