package unnamed;

/** A media codec as the video renderer drives it (FrameRenderedListener belongs to one). */
public interface CodecAdapter {
}
