package unnamed;

/** Where a frame detector's model comes from (FrameDetector.bind). */
public interface ModelSource {
}
