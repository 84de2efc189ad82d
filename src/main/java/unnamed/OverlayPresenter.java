package unnamed;

import android.view.View;

/** Shows a content view on an overlay host; on dismiss runs its callback and detaches the view. */
public final class OverlayPresenter {
    public final OverlayHost container;
    public final View contentView;
    public final Runnable dismissCallback;

    public OverlayPresenter(OverlayHost container, View contentView, Runnable dismissCallback) {
        this.container = container;
        this.contentView = contentView;
        this.dismissCallback = dismissCallback;
    }
}
