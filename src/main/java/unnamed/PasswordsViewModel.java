package unnamed;

import androidx.lifecycle.ViewModel;

import com.browser.operb.R;

import com.opera.android.autofill.PasswordManager;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-passwords settings screen's model (PasswordsSettingsFragment). undoStack holds the
 * entries deleted with an undo offer, most recent last (ToggleCallback adds to it).
 */
public final class PasswordsViewModel extends ViewModel implements BaseSettingsNewFragment.SearchListener {
    public final List<FilterItem> undoStack = new ArrayList<>();

    /** Runs the screen's navigation action (ClickDispatcher kind 2); the host that shows the screen hands it. */
    public ActionCallback navigator;

    public final AutofillListener store;
    public final DnsProvider host;
    public final SettingsManager settingsManager;
    public final PasswordManager passwordManager;
    /** The saved passwords the screen lists and deletes from. */
    public final PasswordController passwordStore;
    /** What the screen shows (RouteHandler kind 2 renders it). */
    public final ValueLiveData<FilterState2> uiState = new ValueLiveData<>();
    public final SettingsListener settingsListener = key -> refresh();

    /** In the form AutofillViewModelFactory makes it. */
    public PasswordsViewModel(AutofillListener store, DnsProvider host, SettingsManager settingsManager,
                              PasswordManager passwordManager, PasswordController passwordStore) {
        this.store = store;
        this.host = host;
        this.settingsManager = settingsManager;
        this.passwordManager = passwordManager;
        this.passwordStore = passwordStore;
        // The never-saved row opens their list.
        this.navigator = store::openNeverSaved;
        // Published now, and again once the saved and never-saved passwords arrived or a setting changed.
        refresh();
        passwordStore.addListener(this::refresh);
        settingsManager.addListener(settingsListener);
    }

    /**
     * The rows' state: automatic saving on or off, automatic sign-in, the number of never-saved
     * sites, and the saved passwords (none: EMPTY).
     */
    public final void refresh() {
        List<FilterItem> saved = passwordStore.getSelectedItems();
        uiState.setValue(new FilterState2.FilterOptions(
                settingsManager.getBooleanPref("password_manager_autosave") ? R.string.turned_on : R.string.turned_off,
                settingsManager.getBooleanPref("password_manager_auto_signin"), passwordStore.getItems().size(),
                saved.isEmpty() ? ItemState.EmptyState.EMPTY : new ItemState.ListState(new ArrayList<>(saved))));
    }

    @Override
    protected void onCleared() {
        settingsManager.removeListener(settingsListener);
    }

    /** The search menu item opens the settings search, as the other settings screens' models do. */
    @Override
    public void onSearch() {
        host.openSearch();
    }
}
