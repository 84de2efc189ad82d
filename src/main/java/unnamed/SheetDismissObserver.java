package unnamed;

import com.opera.android.bar.OmnibarBottomSheet;
import com.opera.android.ui.DismissNotifier;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Hears that the omnibar's bottom sheet was dismissed: the factory forgets it, so a later
 * dismiss() has nothing left to close.
 */
public final class SheetDismissObserver implements DismissNotifier.DismissListener {
    public final OmnibarBottomSheet factory;

    public SheetDismissObserver(OmnibarBottomSheet factory) {
        this.factory = factory;
    }

    @Override
    public final void onDismissed(UiRequestCoordinator.UiRequest.DismissReason reason) {
        factory.sheet = null;
    }
}
