/*
 * Relays an overlay's dismissal to its presenter. The presenter's dismiss callback runs first, and
 * then its content view is detached from the container.
 */
package unnamed;

public final class OverlayDismissHandler implements OverlayHost.DismissListener {
    public final OverlayPresenter owner;

    public OverlayDismissHandler(OverlayPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public final void onDismissed() {
        OverlayPresenter presenter = this.owner;
        presenter.dismissCallback.run();
        presenter.container.detach(presenter.contentView);
    }
}
