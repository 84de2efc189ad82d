package unnamed;

/** Refreshes the swipe gesture settings state when the untried gestures change. */
public final class GestureChangeListener {
    public final SwipeGestureViewModel viewModel;

    public GestureChangeListener(SwipeGestureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onGesturesChanged() {
        this.viewModel.refreshState();
    }
}
