/*
 * Live source that seeds itself from the provider's current state and builds one entry for the
 * news settings.
 */
package unnamed;

public final class NewsTabFactory extends PagedDataBase.LiveDataSource {
    public NewsTabFactory(NewsStateProvider newsStateProvider) {
        super(newsStateProvider.getState(), 28, false);
    }

    @Override
    public final TabBuilder buildState(TabBuilder tabBuilder, Object obj, int i) {
        // The obj argument is ignored; only the position i decides where the entry lands.
        return tabBuilder.add(i, new NodeHandlerKey<>(IntFlagsHolder.class, IntArrayCopier.INSTANCE),
                com.browser.operb.R.string.settings_news_title,
                com.browser.operb.R.drawable.ic_material_reader_mode_inactive, true, NewsTabOptions.INSTANCE);
    }
}
