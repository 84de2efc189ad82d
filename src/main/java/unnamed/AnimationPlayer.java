package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * Plays parts of an animated icon: the drawable it plays on and the callback to run for the
 * segment being played. A segment is a frame range and how often it repeats (-1 forever).
 */
public final class AnimationPlayer {
    public final LottieDrawable drawable;
    public AnimationCallback listener;

    public AnimationPlayer(LottieDrawable drawable) {
        this.drawable = drawable;
    }

    /** Frames startFrame..endFrame, played once more than repeatCount times, or forever for -1. */
    public static final class Segment {
        public final int startFrame;
        public final int endFrame;
        public final int repeatCount;

        public Segment(int startFrame, int endFrame, int repeatCount) {
            this.startFrame = startFrame;
            this.endFrame = endFrame;
            this.repeatCount = repeatCount;
        }
    }
}
