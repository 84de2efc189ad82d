package unnamed;

import com.opera.android.bar.ToolbarController;
import com.opera.api.Callback;

/**
 * A Callback of Float chosen by kind. Kind 1: the floating toolbar's layout fraction (1 - floating
 * progress), handed on to the toolbar's bar listeners as progress.
 */
public final class FloatCallback implements Callback<Float> {
    public final int kind;
    public final Object target;

    public FloatCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Float value) {
        switch (this.kind) {
            case 1:
                ToolbarController toolbarController = (ToolbarController) this.target;
                for (ToolbarController.BarListener listener : toolbarController.listeners) {
                    listener.onProgress(value);
                }
                return;
            default:
                return;
        }
    }
}
