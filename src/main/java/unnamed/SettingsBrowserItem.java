/*
 * A browser settings entry whose only child is the given source and whose display follows the
 * default-browser state. reduce drops offset 1 when no default browser is set. createState picks
 * the caption the same way and builds a TabBuilder with a click handler bound to this item.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SettingsBrowserItem extends LiveDataHolder.LiveDataStateful {
    public final PagedDataBase source;
    public final List<PagedDataBase> items;

    public SettingsBrowserItem(ViewStateHolder<StateItem> state, PagedDataBase source) {
        super(state.getState(), 2, true);
        this.source = source;
        // A one-element immutable list, built once and returned by every getChildren call.
        items = Collections.singletonList(source);
    }

    @Override
    public final FilteredIntSet reduce(FilteredIntSet.Builder state, Object newState) {
        StateItem o = (StateItem) newState;
        if (Checks.areEqual(o.defaultBrowserState, DefaultBrowserState.NoDefault.INSTANCE)) {
            state.removeOffset(1);
        }

        return state.build();
    }

    @Override
    public final List<PagedDataBase> getChildren() {
        return this.items;
    }

    @Override
    public final TabBuilder createState(int position, Object state) {
        StateItem o = (StateItem) state;
        int titleRes = com.browser.operb.R.string.settings_browser_title;
        int captionRes;
        // Any NoDefault state selects the without-default caption; every other state uses the
        // plain one.
        if (o.defaultBrowserState instanceof DefaultBrowserState.NoDefault) {
            captionRes = com.browser.operb.R.string.settings_browser_caption_without_default;
        } else {
            captionRes = com.browser.operb.R.string.settings_browser_caption;
        }

        return new TabBuilder(position, new NodeHandlerKey(DnsProvider.class, BrowserSettingsCreator.INSTANCE), titleRes, captionRes, com.browser.operb.R.drawable.ic_opera, false, new SettingsBrowserClickHandler(this));
    }
}
