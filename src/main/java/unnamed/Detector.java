package unnamed;

/**
 * A shape detector over an image: detect answers the callback once with what it found; a release
 * event, like close(), lets go of what the detector holds.
 */
public interface Detector {
    void detect(ImageSource source, DetectorApi.Callback callback);

    void onRelease(MojoException event);

    void close();
}
