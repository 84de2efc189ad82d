/*
 * On register, adds FeedItem handling to the feed controller's item registry: a MultiCallback2
 * built with 1 as its factory, and a TypedCallback built with 0 as its binder.
 */
package unnamed;

public final class FeedPageRegistrar implements com.opera.android.startpage.layout.page_layout.PageLayout.Registrar {
    public final com.opera.android.feed.FeedController2 feedController;

    public FeedPageRegistrar(com.opera.android.feed.FeedController2 feedController) {
        this.feedController = feedController;
    }

    @Override
    public final void register() {
        com.opera.android.feed.FeedController2 controller = this.feedController;
        MultiCallback2 factory = new MultiCallback2(1);
        ItemRegistry registry = controller.itemRegistry;
        registry.registerFactory(FeedItem.class, factory);
        TypedCallback binder = new TypedCallback(0);
        registry.binders.register(FeedItem.class, binder);
    }
}
