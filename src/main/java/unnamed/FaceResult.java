package unnamed;

/** A face found in an image: the square round it and its landmarks. */
public final class FaceResult {
    public FloatRect boundingBox;
    public FaceLandmark[] landmarks;
}
