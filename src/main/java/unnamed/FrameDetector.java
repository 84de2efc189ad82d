package unnamed;

/**
 * A face detector over frames: process answers the callback once with the faces found (an empty
 * array for none); close lets go of what the detector holds.
 */
public interface FrameDetector {
    void process(ImageFrame frame, FaceDetection.ResultCallback handler);

    /** Hands the detector the source of its model; detectors that need none ignore it. */
    void bind(ModelSource modelProvider);

    void close();
}
