/*
 * Settings screen listing saved passwords, with a toolbar search and swipe-to-delete rows. The
 * view binding comes from a delegate around PasswordsBindingInflater, and the view model lazily
 * from PasswordsViewModelInitializer. onToolbarMenuReady stores the search item and its
 * SearchView, which onDismissRequested reads afterwards. The list adapter is built on the first
 * getAdapter call and cached until onDestroyView clears it. showPasswords filters the store's
 * items into that adapter, while onViewCreated wires the controls and collects the view model's UI
 * state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.settings.BaseAuthPasswordsFragment;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class PasswordsSettingsFragment extends BaseAuthPasswordsFragment {

    /**
     * Property metadata passed to the binding delegate's getValue in getBinding.
     */
    public static final kotlin.reflect.KProperty<Object>[] PROPERTIES = new kotlin.reflect.KProperty[] {
            new kotlin.jvm.internal.PropertyReference1Impl(
                    PasswordsSettingsFragment.class, "binding",
                    "getBinding()Lcom/opera/android/databinding/FragmentPasswordsSettingsBinding;", 0)};

    public SearchView searchView;

    public MenuItem searchMenuItem;

    public SwipeDeleteAdapter passwordsAdapter;

    public final BaseSettingsNewFragment.ViewBindingProperty binding =
            new BaseSettingsNewFragment.ViewBindingProperty<>(PasswordsBindingInflater.INSTANCE);

    /**
     * Resolved on first read; the initializer calls requireActivity, so that read must happen
     * while the fragment is attached.
     */
    public final LazyValue viewModel = new LazyValue<>(new PasswordsViewModelInitializer(this)::invoke);

    public PasswordsSettingsFragment() {
        // Title string and the toolbar menu holding the search item.
        super(R.string.passwords_settings_title, R.menu.toolbar_search);
    }

    @Override
    public void onDismissRequested(boolean fromToolbar) {
        MenuItem item = searchMenuItem;
        if (item == null) {
            item = null;
        }
        // A dismiss request first collapses an expanded search; only a request with search
        // collapsed closes the screen, and searchMenuItem must already be set by
        // onToolbarMenuReady.
        if (!item.isActionViewExpanded()) {
            close();
        } else {
            MenuItem item2 = searchMenuItem;
            (item2 != null ? item2 : null).collapseActionView();
        }
    }

    @Override
    public void onToolbarMenuReady(MenuBuilder menu) {
        MenuItem findItem = menu.findItem(R.id.search);
        searchMenuItem = findItem;
        if (findItem == null) {
            findItem = null;
        }
        findItem.setOnActionExpandListener(new SearchExpandListener(this));
        MenuItem item = searchMenuItem;
        if (item == null) {
            item = null;
        }
        // The item's action view must be a SearchView; it is kept so the hint and query listener
        // can be set on it.
        SearchView it = ((SearchView) item.getActionView());
        searchView = it;
        it.setQueryHint(getString(R.string.actionbar_search_button));
        SearchView searchView2 = searchView;
        searchView2.setOnQueryTextListener(new SearchQueryListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter bound to the destroyed RecyclerView makes getAdapter build and
        // attach a new one for the next view.
        this.passwordsAdapter = null;
    }

    @Override
    public BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model itself receives search callbacks.
        return getViewModel();
    }

    public final FragmentPasswordsSettingsBinding getBinding() {
        return (FragmentPasswordsSettingsBinding) binding.getValue(this, PROPERTIES[0]);
    }

    public final PasswordsViewModel getViewModel() {
        return (PasswordsViewModel) viewModel.getValue();
    }

    public final SwipeDeleteAdapter getAdapter() {
        SwipeDeleteAdapter adapter = passwordsAdapter;
        if (adapter == null) {
            Context context = getBinding().settingPasswordsRecyclerView.getContext();
            // A local class, so it can reach this fragment's getViewModel.
            class DeleteListener implements SwipeDeleteAdapter.Listener {
                @Override
                public void onDelete(final FilterItem item) {
                    // A swipe only calls attachDeleteCallback with the item's id;
                    // deleteWithCallback is called only from onConfirmDelete.
                    getViewModel().store.attachDeleteCallback(item.id);
                }

                @Override
                public void onConfirmDelete(final FilterItem item, final SwipeDeleteAdapter.RowRestoreCallback callback) {
                    final PasswordsViewModel vm = getViewModel();
                    // ToggleCallback is given the row's restore callback, the view model and the
                    // item.
                    vm.passwordStore.deleteWithCallback(item, new ToggleCallback(callback, vm, item));
                }
            }
            DeleteListener listener = new DeleteListener();
            adapter = new SwipeDeleteAdapter(context, listener);
            passwordsAdapter = adapter;
            FragmentPasswordsSettingsBinding binding = getBinding();
            RecyclerView recyclerView = binding.settingPasswordsRecyclerView;
            requireContext();
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            // The RecyclerView gets the wrapper's concatAdapter, which adds a no-search-results
            // message and illustration, rather than the raw adapter.
            EmptyStateAdapterWrapper emptyStateWrapper = new EmptyStateAdapterWrapper(
                    adapter,
                    R.string.settings_no_search_results,
                    R.drawable.illustration_search);
            emptyStateWrapper.markDirty();
            getBinding().settingPasswordsRecyclerView.setAdapter(emptyStateWrapper.concatAdapter);
        }

        return adapter;
    }

    /**
     * Shows the saved passwords whose name contains the query (case-sensitive, as the other
     * passwords list filters); an empty query shows them all.
     */
    public final void showPasswords(String query) {
        java.util.ArrayList<FilterItem> matches = new java.util.ArrayList<>();
        for (FilterItem item : getViewModel().passwordStore.getSelectedItems()) {
            // Matches keep the store's order: the query "ex" keeps "example" and "text" but not
            // "Ex", and items with a null name match only the empty query.
            if (query.isEmpty() || (item.name != null && item.name.contains(query))) {
                matches.add(item);
            }
        }
        getAdapter().setItems(matches);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().settingPasswordsRecyclerView.setFocusableInTouchMode(false);
        this.getBinding().settingSaveAutofillPasswords.setOnClickListener(new ClickDispatcher(this, 2));
        this.getBinding().settingAutomaticSignIn.listener = new AutoSignInChangeListener(this, 0);
        this.getBinding().settingPasswordsExcluded.setOnClickListener(new ClickDispatcher(this, 2));
        // Collection is tied to the view lifecycle owner, not the fragment, and uses the binding's
        // root view.
        ConsensusUtils.collectWithLifecycle(this.getViewModel().uiState, this.getViewLifecycleOwner(),
                this.getBinding().rootView, new RouteHandler(this, 2));
    }

}
