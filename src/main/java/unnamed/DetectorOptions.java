package unnamed;

/** The options a face detector is made with: how many faces to report at most, and mirror. */
public final class DetectorOptions {
    public int maxResults;
    public boolean mirror;
}
