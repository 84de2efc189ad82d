/*
 * Settings search screen. A search field placed in the toolbar feeds text to a SearchViewModel,
 * and the model's results fill a RecyclerView through an adapter wrapped with an empty-state item.
 * Each text change submits a SearchQueryTask when the text is non-empty and a DispatchingTask
 * carrying the text otherwise. The view model and results adapter are created lazily, and the
 * empty-state wrapper comes from a FragmentViewLifecycle delegate. Bindings are filled in
 * inflateContainer, used from onViewCreated on, and cleared in onDestroyView, so view code must
 * run between those calls.
 */
package unnamed;

import kotlin.reflect.KProperty;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.utilities.FragmentViewLifecycle;
import com.opera.android.widget.MenuSettingsListItem;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment for searching the settings.
 */
public final class SettingsSearchFragment extends BaseBrowserFragment {

    /**
     * Property descriptor handed to the emptyAdapterHelper delegate in getEmptyAdapterHelper;
     * entry 0 names that property.
     */
    public static final KProperty<Object>[] delegates;
    /**
     * Diff rules for results: two items are the same row when their codes match, and unchanged
     * when the whole objects are equal.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback DIFF_CALLBACK;
    /**
     * Set in inflateContainer and nulled in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public SettingsSearchFragmentBinding binding;
    /**
     * Toolbar search field binding; its view is the OperaTextInputEditText read by performSearch
     * and written by the results observer.
     */
    public GenericBinding searchBinding;
    /**
     * Resolved on first getValue, so the ViewModelProvider lookup happens at first use rather than
     * at construction.
     */
    public final SynchronizedLazy viewModel;
    public final SynchronizedLazy adapter;
    /**
     * Builds the empty-state wrapper around the results adapter on demand; read through
     * getEmptyAdapterHelper with delegates[0].
     */
    public final FragmentViewLifecycle emptyAdapterHelper;
    /**
     * Kept so the results observer can detach and reattach this same watcher while writing a query
     * back into the field.
     */
    public TextWatcher searchTextWatcher;

    public SettingsSearchFragment() {
        super(0, 0);

        viewModel = new SynchronizedLazy(new SearchViewModelInitializer(this));

        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SearchResultsAdapter();
            }
        }
        adapter = new SynchronizedLazy(new AdapterInitializer());

        final class EmptyAdapterHelperInitializer extends Lambda implements Function0 {
            public EmptyAdapterHelperInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Reads the lazily created results adapter, which the wrapper decorates with the
                // no-results text and illustration.
                SearchResultsAdapter value = (SearchResultsAdapter) SettingsSearchFragment.this.adapter.getValue();
                return new EmptyStateAdapterWrapper(value, R.string.settings_no_search_results,
                        R.drawable.illustration_search);
            }
        }
        emptyAdapterHelper = new FragmentViewLifecycle(new EmptyAdapterHelperInitializer());
    }

    @Override
    public void inflateContainer(LayoutInflater inflater, ViewGroup group) {
        // Inflated without attaching and then added by hand to the container.
        View layout = inflater.inflate(R.layout.settings_search_fragment, group, false);
        group.addView(layout);
        // i tracks the id being checked, so the final exception names the first required view that
        // is missing.
        int i = R.id.empty_list_view;
        // Required views are checked in order: empty list view, switcher, list, separator; only
        // the list is kept in the binding.
        if ((EmptyListView) ViewFinder.findChildViewById(layout, R.id.empty_list_view) != null) {
            i = R.id.empty_view_switcher;
            if ((RecyclerViewEmptyViewSwitcher) ViewFinder.findChildViewById(layout, R.id.empty_view_switcher) != null) {
                i = R.id.list;
                FadingRecyclerView list = (FadingRecyclerView) ViewFinder.findChildViewById(layout, R.id.list);
                if (list != null) {
                    i = R.id.separator;
                    if (ViewFinder.findChildViewById(layout, R.id.separator) != null) {
                        binding = new SettingsSearchFragmentBinding((LinearLayout) layout, list);
                        // The search field is inflated on its own and placed in the toolbar, not
                        // in the content layout.
                        View searchLayout = inflater.inflate(R.layout.settings_search_search_field, group, false);
                        OperaTextInputEditText field = (OperaTextInputEditText) ViewFinder.findChildViewById(searchLayout,
                                R.id.search_field);
                        if (field == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(
                                    searchLayout.getResources().getResourceName(R.id.search_field)));
                        }
                        // The search layout's root is itself the TextInputLayout, so the root is
                        // what gets added to the toolbar.
                        TextInputLayout searchFieldLayout = (TextInputLayout) searchLayout;
                        searchBinding = new GenericBinding(searchFieldLayout, field, 2);
                        toolbar.addView(searchFieldLayout);
                        // Returning here skips the throw below, which is reached only when one of
                        // the four checks fails.
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references releases the destroyed hierarchy; any later use of binding or
        // searchBinding throws NullPointerException.
        binding = null;
        searchBinding = null;
    }

    public final EmptyStateAdapterWrapper getEmptyAdapterHelper() {
        return (EmptyStateAdapterWrapper) emptyAdapterHelper.getValue(this, delegates[0]);
    }

    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModel.getValue();
    }

    /**
     * afterTextChanged calls this with manual true. Manual calls with non-empty text, such as
     * "wifi", submit a SearchQueryTask; null or empty text, or any non-manual call, submits a
     * DispatchingTask carrying the text.
     */
    public final void performSearch(boolean manual) {
        SearchViewModel viewModel = this.getViewModel();
        Editable editable = ((OperaTextInputEditText) searchBinding.view).getText();
        String text;
        // The editor can return null text, which is passed on unchanged.
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        if (manual && text != null && text.length() != 0) {
            viewModel.submitTask(new SearchQueryTask(viewModel, text));
        } else {
            viewModel.submitTask(new DispatchingTask(viewModel, 2, text));
        }
        // Non-manual calls also close the keyboard.
        if (!manual) {
            ViewUtils.hideKeyboard((OperaTextInputEditText) this.searchBinding.view);
        }
    }

    /**
     * Acts only when the request differs from the wrapper's pendingUpdate flag. True with the flag
     * clear calls markDirty; false with the flag set clears the flag and removes the empty item if
     * it is showing.
     */
    public final void setEmptyStateVisible(boolean emptyStateVisible) {

        if (emptyStateVisible && !this.getEmptyAdapterHelper().pendingUpdate) {
            this.getEmptyAdapterHelper().markDirty();
        } else if (!emptyStateVisible && getEmptyAdapterHelper().pendingUpdate) {
            EmptyStateAdapterWrapper helper = getEmptyAdapterHelper();
            helper.pendingUpdate = false;
            EmptyStateAdapterWrapper.EmptyItemAdapter emptyViewAdapter = helper.emptyAdapter;
            // Remove the empty view item if it is currently shown
            if (emptyViewAdapter.isEmpty) {
                emptyViewAdapter.isEmpty = false;
                // Without a RecyclerView or layout manager the animation request is skipped, but
                // the removal is still notified.
                RecyclerView recyclerView = emptyViewAdapter.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.requestSimpleAnimationsInNextLayout();
                    }
                }
                emptyViewAdapter.notifyItemRemoved(0);
            }
        }
    }

    @Override
    public void onDismissRequested(boolean visible) {
        // The keyboard is hidden only when visible is false; the fragment dismisses itself in both
        // cases.
        if (!visible) {
            ViewUtils.hideKeyboard((OperaTextInputEditText) searchBinding.view);
        }
        this.dismissSelf();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list shows the wrapper's concatenated adapter, so the empty-state item and the
        // results share one list; item animations are off.
        this.binding.list.setAdapter(this.getEmptyAdapterHelper().concatAdapter);
        this.binding.list.setItemAnimator(null);

        OperaTextInputEditText field = (OperaTextInputEditText) searchBinding.view;
        field.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Every edit runs performSearch(true), which searches live as the user types.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                SettingsSearchFragment.this.performSearch(true);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        field.addTextChangedListener(watcher);

        // Stored so the observer below can remove it while setting text in code, which would
        // otherwise start another search.
        this.searchTextWatcher = watcher;

        field.post(new TaskRunnable(field, 19));

        // Observation is tied to the view lifecycle owner rather than to the fragment itself.
        getViewModel().results.observe(this.getViewLifecycleOwner(), new BeforeAfterObserver<>(new DispatchingCallback(this, 5), Collections.singletonList(new BeforeAfterObserver.Listener<Object>() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter(Object element) {
                SearchPageState model = (SearchPageState) element;
                // A state carrying a query writes it back into the field. The watcher is detached
                // first so setText starts no search, the empty state is hidden, and the cursor
                // goes to the end: query "dark" gives selection 4.
                if (model.query != null) {
                    OperaTextInputEditText searchEmb = (OperaTextInputEditText) searchBinding.view;
                    searchEmb.removeTextChangedListener(searchTextWatcher);
                    setEmptyStateVisible(false);

                    String query = model.query;
                    searchEmb.setText(query);
                    searchEmb.setSelection(query.length());

                    searchEmb.addTextChangedListener(searchTextWatcher);
                }
            }
        })));
    }

    /**
     * Base holder that keeps the typed view binding and uses its root as the item view.
     */
    public abstract static class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
        public final V binding;

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class RecentSearchesHeaderViewHolder extends BindingViewHolder<RecentSearchesHeaderBinding> {

            public static final int viewType;

            static {
                viewType = 0;
            }

            /**
             * Header row for recent searches; its clear-all button is wired to a ClickDispatcher
             * holding the view model.
             */
            public RecentSearchesHeaderViewHolder(ViewGroup parent, SearchViewModel viewModel) {
                super(createBinding(parent));
                this.binding.clearAllButton.setOnClickListener(new ClickDispatcher(viewModel, 21));
            }

            /**
             * Checks that both the button and the label exist; id holds the one being checked so
             * the exception names the missing view. Only the button is kept in the binding.
             */
            private static RecentSearchesHeaderBinding createBinding(ViewGroup parent) {
                View itemView = ViewInflater.inflate(parent, R.layout.settings_search_recent_searches_header, parent, false);
                int id = R.id.clear_all_button;
                MaterialButton clear = (MaterialButton) ViewFinder.findChildViewById(itemView, R.id.clear_all_button);
                if (clear != null) {
                    id = R.id.header_label;
                    StylingTextView header = (StylingTextView) ViewFinder.findChildViewById(itemView, R.id.header_label);
                    if (header != null) {
                        RecentSearchesHeaderBinding binding = new RecentSearchesHeaderBinding(
                                (LinearLayout) itemView, clear);
                        return binding;
                    }
                }
                String s = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            }
        }

        public static final class SearchResultViewHolder extends BindingViewHolder<SearchItemBinding> {

            public static final int itemViewType;
            public RequestKey item;
            public ColorStateList tint;

            static {
                itemViewType = 0;
                new Companion();
            }

            public SearchResultViewHolder(ViewGroup parent, SearchViewModel viewModel) {
                super(createBinding(parent));

                // The tint is computed once per holder from the theme's primary color and reused
                // by bind for enabled items.
                this.tint = ColorStateList.valueOf(ThemeColors.getPrimaryColor(this.binding.listItem.getContext()));
                this.binding.listItem.setOnClickListener(new ItemClickListener(this, 3, viewModel));
                ViewUtils.applyTheme(this.binding.listItem, new ViewClickDispatcher(this, 8));
            }

            private static SearchItemBinding createBinding(ViewGroup parent) {
                View itemView = ViewInflater.inflate(parent, R.layout.settings_search_item, parent, false);
                if (itemView != null) {
                    return new SearchItemBinding((MenuSettingsListItem) itemView);
                } else {
                    throw new NullPointerException("rootfusrodah");
                }
            }

            /**
             * Stores the item, then fills the caption with tag, the status with group and the icon
             * with the drawable resource in priority. Enabled items get the primary tint, and the
             * others have their tint cleared with null.
             */
            public final void bind(RequestKey item) {
                this.item = item;
                MenuSettingsListItem row = this.binding.listItem;
                String tag = item.tag;
                ((StylingTextView) row.binding.caption).setText(tag);
                ((StylingTextView) row.binding.statusView).setText(item.group);
                ((StylingImageView) row.binding.icon).setImageResource(item.priority);
                ColorStateList tintList = item.enabled ? this.tint : null;
                ((StylingImageView) row.binding.icon).setTint(tintList);
            }

            public static final class Companion {
            }
        }
    }

    public final class SearchResultsAdapter extends RecyclerView.Adapter {

        public final SettingsSearchFragment fragment = SettingsSearchFragment.this;
        public final AdapterState state;

        public SearchResultsAdapter() {
            super();
            this.state = new AdapterState();
            this.setHasStableIds(true);
        }

        @Override
        public int getItemCount() {
            // A header adds one row: 3 items plus a header give 4.
            return state.items.size() + (state.hasHeader ? 1 : 0);
        }

        /**
         * Stable ids come from each item's code.
         */
        @Override
        public long getItemId(int i) {
            List<RequestKey> items = state.items;
            // The header offset is subtracted first; position 0 with a header maps to index -1,
            // getOrNull returns null, and the id is -1.
            Object result = CollectionsKt.getOrNull(items, i - (state.hasHeader ? 1 : 0));
            return result != null ? ((RequestKey) result).code : -1L;
        }

        @Override
        public int getItemViewType(int i) {
            // Only position 0 with a header has type 1, the header; every other row has type 0, a
            // result.
            return i == 0 && state.hasHeader ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            // Header rows need no binding; result rows take the item at the position minus the
            // header offset.
            if (viewHolder instanceof BindingViewHolder.SearchResultViewHolder) {
                ((BindingViewHolder.SearchResultViewHolder) viewHolder).bind(state.items.get(position - (state.hasHeader ? 1 : 0)));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BindingViewHolder holder;
            if (viewType == 1) {
                holder = new BindingViewHolder.RecentSearchesHeaderViewHolder(parent, SettingsSearchFragment.this.getViewModel());
            } else {
                holder = new BindingViewHolder.SearchResultViewHolder(parent, getViewModel());
            }

            return holder;
        }


        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            super.onViewRecycled(viewHolder);
            // Clears the item so a recycled holder keeps no stale result.
            if (viewHolder instanceof BindingViewHolder.SearchResultViewHolder) {
                ((BindingViewHolder.SearchResultViewHolder) viewHolder).item = null;
            }
        }

        /**
         * Holds the list being shown, whether the header row is present, and a differ config built
         * from DIFF_CALLBACK.
         */
        public final class AdapterState {
            public final SearchResultsAdapter adapter = SearchResultsAdapter.this;
            public List<RequestKey> items;
            public final androidx.recyclerview.widget.AsyncDifferConfig<RequestKey> differ;
            public boolean hasHeader;
            public long stableId;

            public AdapterState() {
                super();
                // Starts empty, so getItemCount is 0 until items or the header are set.
                this.items = EmptyLists.INSTANCE;
                this.differ = new androidx.recyclerview.widget.AsyncDifferConfig.Builder<RequestKey>(SettingsSearchFragment.DIFF_CALLBACK).build();
            }
        }
    }

    static {
        // The property name and signature identify emptyAdapterHelper to its delegate.
        delegates = new KProperty[]{new NamedReferenceKey(SettingsSearchFragment.class, "emptyAdapterHelper", "getEmptyAdapterHelper()Lcom/opera/android/view/EmptyAdapterHelper;")};
        DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                RequestKey oi = (RequestKey) oldItem;
                RequestKey ni = (RequestKey) newItem;

                return ObjectUtils.areEqual(oi, ni);
            }

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                RequestKey oi = (RequestKey) oldItem;
                RequestKey ni = (RequestKey) newItem;

                return oi.code == ni.code;
            }

        };
    }

}
