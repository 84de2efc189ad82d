package unnamed;

/**
 * Told how far a bottom sheet is offset from the bottom (SheetOffsetAnimator's listener).
 */
public interface OffsetListener {
    void onOffsetChanged(int bottomOffset);
}
