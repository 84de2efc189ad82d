package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Scrolls the fragment's first target view into sight and flashes the targets: all at once in
 * mode 0, one after the other in mode 1.
 */
public final class HighlightRunnable implements Function0<Unit>, Runnable {
    private static final long FLASH_MS = 600L;

    public final FragmentViewHighlightHelper helper;
    public final int[] targetIds;
    public final int mode;

    public HighlightRunnable(FragmentViewHighlightHelper helper, int[] targetIds, int mode) {
        this.helper = helper;
        this.targetIds = targetIds;
        this.mode = mode;
    }

    @Override
    public Unit invoke() {
        View root = helper.fragment.getView();
        if (root == null || targetIds.length == 0) {
            return Unit.INSTANCE;
        }
        View first = root.findViewById(targetIds[0]);
        if (first != null) {
            first.requestRectangleOnScreen(new android.graphics.Rect(0, 0, first.getWidth(), first.getHeight()), false);
        }
        for (int i = 0; i < targetIds.length; i++) {
            View target = root.findViewById(targetIds[i]);
            if (target == null) {
                continue;
            }
            long delay = mode == 1 ? i * FLASH_MS : 0L;
            target.postDelayed(() -> target.setPressed(true), delay);
            target.postDelayed(() -> target.setPressed(false), delay + FLASH_MS);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        invoke();
    }
}
