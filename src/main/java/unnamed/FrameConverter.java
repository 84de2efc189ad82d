package unnamed;

import com.google.android.gms.vision.Frame;

/** Turns an image into a frame the vision detectors read; an image without a bitmap gives none. */
public final class FrameConverter {
    private FrameConverter() {
    }

    public static Frame toFrame(ImageSource source) {
        if (source == null || source.bitmap == null) {
            return null;
        }
        return new Frame.Builder().setBitmap(source.bitmap).build();
    }
}
