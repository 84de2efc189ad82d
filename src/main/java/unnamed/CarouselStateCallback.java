package unnamed;

import com.opera.android.feed.ContentCarouselController;

/** Hands each carousel state of the view model to the feed section, which shows or hides the carousel. */
public final class CarouselStateCallback implements com.opera.api.Callback<Object> {
    public final ContentCarouselController controller;

    public CarouselStateCallback(ContentCarouselController controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult2(Object state) {
        controller.onVisibilityChanged((UiState) state);
    }
}
