package unnamed;

/**
 * Runs when a toggle animation's frame range has finished, picked by kind. Kind 1
 * (VpnToggleAnimator): the finished range is no longer the current one.
 */
public final class RangeEndAction implements Runnable {
    public final Object target;
    public final int kind;

    public RangeEndAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((VpnToggleAnimator) target).currentRange = null;
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
