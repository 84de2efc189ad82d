/*
 * Settings data source of type 14 whose children come from EmptyLists.INSTANCE. Its tab entry is
 * built under the DNS provider heading, pairing DnsProvider with the shared
 * DnsProviderSelectionListener.
 */
package unnamed;

import java.util.List;

public final class DnsSettingsSection extends PagedDataBase.DirectDataSource {
    public final EmptyLists providers = EmptyLists.INSTANCE;

    public DnsSettingsSection() {
        super(14);
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return this.providers;
    }

    @Override
    public final TabBuilder buildState(TabBuilder builder, int i) {
        return TabBuilder.append(builder, i, new NodeHandlerKey<>(DnsProvider.class, DnsProviderSelectionListener.INSTANCE), com.browser.operb.R.string.dns_provider_heading, 0, false, null, 56);
    }
}
