package unnamed;

import androidx.lifecycle.LiveData;

/**
 * The first node listed under the start page settings page (SettingsStartPageItem.primaryItem,
 * before the news node): a page source that follows a live value. The node's own page is built by
 * the subclass (buildState).
 */
public abstract class StartPageSettingSource<State> extends PagedDataBase.LiveDataSource<State> {
    public StartPageSettingSource(LiveData<State> data, int id, boolean eager) {
        super(data, id, eager);
    }
}
