package unnamed;

/** A browser component the main menu opens (got from the browser activity by its class). */
public interface MenuFeature {
    void open();
}
