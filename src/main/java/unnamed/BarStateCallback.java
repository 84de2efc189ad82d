package unnamed;

import android.util.Pair;

import com.opera.android.ui.BarStateListener;
import com.opera.android.ui.DialogContent;
import com.opera.android.ui.OmniBarPopup;
import com.opera.android.ui.TooltipView;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The dismiss listener of the omnibar popup (UiRequestCoordinator makes it with kind 3): when the
 * popup goes, its request is finished with the popup's reason and the bar's popup slot is freed.
 */
public final class BarStateCallback implements TooltipView.DismissListener {
    public final BarStateListener slot;
    public final int kind;

    public BarStateCallback(BarStateListener slot, int kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final void onDismissed(UiRequestCoordinator.UiRequest.DismissReason reason) {
        Pair<DialogContent, OmniBarPopup> current = slot.current;
        slot.current = null;
        if (current != null) {
            current.first.finish(reason);
        }
    }
}
