/*
 * Data source whose row is appended to the builder under the excluded sites title, keyed by
 * TranslationHelper with the shared ExcludedSitesCallback.
 */
package unnamed;

public final class ExcludedSitesRow extends PagedDataBase.DirectDataSource {
    public ExcludedSitesRow() {
        super(31);
    }

    @Override
    public final TabBuilder buildState(TabBuilder builder, int previousData) {
        return TabBuilder.append(builder, previousData, new NodeHandlerKey<>(TranslationHelper.class, ExcludedSitesCallback.INSTANCE), com.browser.operb.R.string.excluded_sites_title, 0, false, null, 56);
    }
}
