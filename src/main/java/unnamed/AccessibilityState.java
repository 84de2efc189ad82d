package unnamed;

/**
 * The accessibility settings screen's state: the text scale controls, whether zoom is forced on
 * and the label of the chosen user agent mode.
 */
public final class AccessibilityState {
    public final TextScaleState textScale;
    public final boolean optionEnabled;
    public final int modeLabel;

    public AccessibilityState(TextScaleState textScale, boolean optionEnabled, int modeLabel) {
        this.textScale = textScale;
        this.optionEnabled = optionEnabled;
        this.modeLabel = modeLabel;
    }
}
