package unnamed;

import com.opera.android.content_carousel.ContentCarouselViewModel;

import kotlin.Unit;

/**
 * Runs when the carousel stops observing its content (setting turned off or no home state): the
 * shown state goes back to Idle, set only when it differs, as applyContent does.
 */
public final class ClearAction implements Producer<Unit> {
    public final ContentCarouselViewModel viewModel;

    public ClearAction(ContentCarouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        MutableNonNullLiveData<UiState> state = viewModel.carouselState;
        if (!UiState.Idle.INSTANCE.equals(state.getValue())) {
            state.setValue(UiState.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
