package unnamed;

import android.view.View;

import com.opera.android._ads.Ad2;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A click listener by kind. Kind 2 (AdRemoveBottomSheet's option rows): the picked block reason
 * is carried out and the sheet closes. Kind 17 (CreateSyncPassphraseFragment's cancel button):
 * the screen closes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public IndexedClickListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    public IndexedClickListener(Object target, int kind) {
        this(target, kind, null);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
                ((Ad2.BlockReason) extra).execute();
                ((AdRemoveBottomSheet) target).dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            case 17:
                ((CreateSyncPassphraseFragment) target).dismissSelf();
                return;
            default:
                throw new IllegalStateException("Unknown click listener kind " + kind);
        }
    }
}
