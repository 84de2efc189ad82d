package unnamed;

/**
 * The heights of the bars a sheet slides against (SheetOffsetAnimator): the top bar's and the
 * bottom bar's, each with the least height it keeps when collapsed.
 */
public final class SheetMetrics {
    public int top;
    public int minTop;
    public int bottom;
    public int minBottom;
}
