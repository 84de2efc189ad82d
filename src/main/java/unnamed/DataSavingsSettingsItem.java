/*
 * Settings node for data savings whose getChildren returns the shared EmptyLists instance. Its
 * createState builds a TabBuilder for the data savings title, caption and icon. The TabBuilder is
 * tied to DataSavingsFragment through a NodeHandlerKey whose handler passes highlight IDs to the
 * fragment, and CompressionQualityItem fills in its section.
 */
package unnamed;

import java.util.List;

public final class DataSavingsSettingsItem extends LiveDataHolder.LiveDataPlain {
    public final EmptyLists items = EmptyLists.INSTANCE;

    public DataSavingsSettingsItem() {
        super(21);
    }

    @Override
    public List<PagedDataBase> getChildren() {
        return this.items;
    }

    @Override
    public TabBuilder createState(int index) {
        return new TabBuilder(index, new NodeHandlerKey(DataSavingsFragment.class, SavingsIntArrayHandler.INSTANCE), com.browser.operb.R.string.settings_data_savings_fragment_title, com.browser.operb.R.string.settings_data_savings_caption, com.browser.operb.R.drawable.ic_material_data_savings_off, true, CompressionQualityItem.INSTANCE);
    }
}
