package unnamed;

/**
 * The text-scaling part of the accessibility settings screen: whether text wraps, the seek bar's
 * range and position, and the preview's text size (dp) and layout weight.
 */
public final class TextScaleState {
    public final boolean enabled;
    public final int max;
    public final int progress;
    public final float textSize;
    public final float weight;

    public TextScaleState(boolean enabled, int max, int progress, float textSize, float weight) {
        this.enabled = enabled;
        this.max = max;
        this.progress = progress;
        this.textSize = textSize;
        this.weight = weight;
    }
}
