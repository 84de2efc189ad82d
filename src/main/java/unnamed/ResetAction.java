package unnamed;

import com.opera.android.content_carousel.ContentCarouselViewModel;

import kotlin.Unit;

/**
 * Runs when the content carousel is hidden again after a showing with no action taken on it: the
 * carousel's content is checked again against its validity, so the next showing does not keep
 * content that has expired.
 */
public final class ResetAction implements Producer<Unit> {
    public final ContentCarouselViewModel viewModel;

    public ResetAction(ContentCarouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        viewModel.contentSource.revalidate();
        return Unit.INSTANCE;
    }
}
