package unnamed;

/** The sizes an app bar's slide animation runs between (AppbarLayoutBase.AppbarOffsetProvider). */
public interface LayoutOffsetProvider {
    int getStartOffset();

    int getEndOffset();

    /** Measures the bar again before an animation starts. */
    void refreshSize();

    int getMaxSize();

    int getMinSize();
}
