package unnamed;

/** The video codec's callbacks (FrameRenderedListener hands rendered frames to a FrameListener). */
public final class CodecBridge {
    private CodecBridge() {
    }

    /** Told of frames the codec rendered; the video renderer's frame callback is one. */
    public interface FrameListener {
    }
}
