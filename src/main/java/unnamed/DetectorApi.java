package unnamed;

/** The answer side of a Detector. */
public interface DetectorApi {
    /** Gets the detection's results once (an empty array when nothing was found). */
    interface Callback {
        void onResult(ProtoPayload[] results);
    }
}
