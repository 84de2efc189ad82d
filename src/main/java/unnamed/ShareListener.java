package unnamed;

/** Told the id of a share target once a share was sent to it. */
public interface ShareListener {
    void onLaunched(String id);
}
