package unnamed;

/** The page's face detection service (shape detection): it finds the faces in a frame. */
public interface FaceDetection {
    /** Gets the faces found, an empty array for none. */
    interface ResultCallback {
        void onDetected(FaceResult[] results);
    }
}
