package unnamed;

/**
 * The news badge of the browser activity (BrowserActivity.newsBadgeController): enabled while the
 * news feed is scrolled to its bottom (FeedStartPage sets it and calls update()). What the badge
 * shows is told by no caller: update() keeps the state and shows nothing.
 */
public final class NewsBadgeController {
    public boolean enabled;

    public final void update() {
    }
}
