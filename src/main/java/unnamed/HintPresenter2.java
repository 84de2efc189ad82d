package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The sync settings' hint over the sync type toggles, shown once through the fragment's hint host
 * (SyncTypesPresenter). Its content is told by nothing, so its view is empty.
 */
public final class HintPresenter2 extends HintPresenter {
    public final SyncSettingsFragment fragment;

    public HintPresenter2(HintHost host, SyncSettingsFragment fragment) {
        super(fragment.requireContext(), host, null, null);
        this.fragment = fragment;
    }

    public final void show() {
        controller.show(this);
    }

    @Override
    public final View createHintView(FrameLayout parentView) {
        return new View(parentView.getContext());
    }
}
