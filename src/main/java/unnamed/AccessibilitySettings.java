/*
 * Describes the accessibility settings page as a data source whose child list is always the shared
 * empty list. buildState registers its tab with title, icon and item builder, keyed by
 * DnsProvider.class paired with AccessibilityIdsSetter.
 */
package unnamed;

import com.browser.operb.R;

import java.util.List;

public final class AccessibilitySettings extends PagedDataBase.DirectDataSource {
    public final EmptyLists items = EmptyLists.EMPTY;

    public AccessibilitySettings() {
        super(1);
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return items;
    }

    @Override
    public final TabBuilder buildState(TabBuilder tabBuilder, int id) {
        return tabBuilder.add(id, new NodeHandlerKey<>(DnsProvider.class, AccessibilityIdsSetter.INSTANCE),
                R.string.settings_accessibility, R.drawable.ic_material_accessibility, true, AccessibilityItemsBuilder.INSTANCE);
    }
}
