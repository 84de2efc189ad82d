package unnamed;

import com.browser.operb.R;

import java.util.List;

/**
 * Settings section for help and feedback.
 */
public final class HelpSettingsSection extends LiveDataHolder.LiveDataPlain {

    public final EmptyLists items;

    public HelpSettingsSection() {
        super(20);
        EmptyLists emptyItems = EmptyLists.INSTANCE;
        this.items = emptyItems;
    }

    @Override
    public final List<VisibilityNotifier> getChildren() {
        // Always empty, so no notifier ever changes this section's visibility.
        return items;
    }

    @Override
    public final TabBuilder createState(int parent) {
        // HelpItemsBuilder supplies the entries listed under this tab.
        return new TabBuilder(
            parent,
            new NodeHandlerKey(DnsProvider.class, SelectedIdsSetter.INSTANCE),
            R.string.settings_help_feedback,
            R.string.settings_help_feedback_caption,
            R.drawable.ic_material_help,
            true,
            HelpItemsBuilder.INSTANCE
        );
    }
}
