package unnamed;

import com.opera.android.feed.FeedPage;

/**
 * Small callbacks on a start page part, told apart by kind: 2 whether a feed page's list is
 * scrolled to its top (BackToTopPresenter's supplier); 27 the start page background band's
 * listener, tying the band to its start page controller, whose feed the scroll view checks before
 * drawing the band.
 */
public final class PageCallback implements StartPageController.BackgroundDecoration.Listener, Provider4<Boolean> {
    public final Object controller;
    public final int kind;

    public PageCallback(Object controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Boolean get() {
        return !((FeedPage) controller).recyclerView.canScrollVertically(-1);
    }
}
