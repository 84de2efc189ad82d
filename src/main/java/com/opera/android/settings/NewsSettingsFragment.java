/*
 * Builds and runs the news settings screen. Views are looked up once into a binding, and every
 * state the view model emits is drawn onto the feed switch, the status buttons and a six-column
 * grid of category chips. The chips come from `categories`, a working copy of the last loaded
 * list. A tap toggles a chip's selection, a drag reorders chips, and `CategorySpanLookup` sizes
 * each chip from its measured text width. On stop, the city chips that are already saved
 * preferences are written back in chip order. On detach, the last city toggled on is posted on the
 * event bus.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.OperaApplication;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.LayoutDirectionGridLayoutManager;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.BigSwitchListener;
import unnamed.ButtonBinder;
import unnamed.CityNewsCategory;
import unnamed.CityPreferences;
import unnamed.CitySelectionChangedEvent;
import unnamed.ContentState;
import unnamed.Counter;
import unnamed.EventBus;
import unnamed.FeatureSettingsKey;
import unnamed.LanguageClickListener;
import unnamed.DrawableUtils2;
import unnamed.LocationItem;
import unnamed.MessageDecoders;
import unnamed.MultiTaskListener;
import unnamed.NewsDataHost;
import unnamed.NewsDataSource;
import unnamed.NewsItem;
import unnamed.NewsSettingsBinding;
import unnamed.NewsSettingsViewModel;
import unnamed.PullSpinnerThemer;
import unnamed.SettingsNavigationHandler;
import unnamed.SwitchListener;
import unnamed.TextThemeListener;
import unnamed.ThemeAttributes;
import unnamed.ThemeColors;
import unnamed.ViewClickHandler;
import unnamed.ViewFinder;
import unnamed.ViewInflater;
import unnamed.ViewUtils;

/**
 * Settings screen for the news feed: feed toggle, language, local city and interest categories.
 */
public final class NewsSettingsFragment extends BaseSettingsNewFragment {

    public static final int NO_FLAGS = 0;

    /**
     * Returned by getSearchListener as this screen's search listener.
     */
    public final SettingsNavigationHandler settingsCallbacks = new SettingsNavigationHandler(this);

    /**
     * Set at the end of onCreateView and nulled in onDestroyView, so it is only usable while the
     * view exists.
     */
    public NewsSettingsBinding binding;
    public NewsSettingsFragment.ItemAdapter itemAdapter;
    public FadingRecyclerView recyclerView;
    public final ButtonBinder buttonBinder;
    /**
     * Its listener is set in onViewCreated and cleared in onDestroyView, so nothing reaches this
     * fragment after its view is gone.
     */
    public final CityPickerBinder itemCallbacks;

    public final NewsDataSource newsRepository;
    public final NewsSettingsViewModel viewModel;
    /**
     * Fetched lazily from the activity's local news on the first save, then reused.
     */
    public CityPreferences cityPreferences;

    /**
     * Working list that the adapter, the touch callback and the span lookup all index by adapter
     * position; drags reorder it and taps flip `selected` on its items in place.
     */
    public List<NewsItem> categories = new ArrayList<>();
    /**
     * Last list taken from a successful state; it is compared with new emissions so that an
     * identical list does not wipe the user's reorder and toggles.
     */
    public List<NewsItem> displayedCategories = Collections.emptyList();
    /**
     * Exists only while the view exists; onConfigurationChanged checks it for null before use.
     */
    public NewsSettingsFragment.CategorySpanLookup spanSizeLookup;
    /** Whether the local city button shows its label */
    public boolean localCityEnabled = true;
    /** Used to track newly chosen city */
    public String selectedCityId;

    /**
     * Counter shared with the browser activity; it goes up in onStart and down in onStop while
     * this screen is visible.
     */
    public Counter activeCounter;

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null text hides the button and shows an empty status; any non-null text, even an empty
     * string, shows the button with that status.
     */
    public static void setStatusButtonText(StatusButton button, String text) {
        setVisible(button, text != null);
        button.setStatus(text != null ? text : "");
    }

    /**
     * All collaborators come in through the constructor; only the title resource is passed to the
     * base class.
     */
    public NewsSettingsFragment(
            NewsDataSource newsRepository,
            NewsSettingsViewModel settingsViewModel,
            ButtonBinder buttonBinder,
            CityPickerBinder itemCallbacks) {
        super(com.browser.operb.R.string.settings_news_title, null);
        this.newsRepository = newsRepository;
        this.viewModel = settingsViewModel;
        this.buttonBinder = buttonBinder;
        this.itemCallbacks = itemCallbacks;
    }

    /**
     * Each required view is looked up in turn, and `missingId` is updated just before every
     * lookup, so the first lookup that returns null leaves its own id there; the binding is built
     * only when all of them are found.
     */
    @Override
    public final void onCreateView(LayoutInflater inflater, ViewGroup contentView) {
        super.onCreateView(inflater, contentView);
        View contentBinding = inflater.inflate(com.browser.operb.R.layout.discover_settings_content, contentView,
                false);
        contentView.addView(contentBinding);

        int missingId = com.browser.operb.R.id.discover_settings_language;
        StatusButton languageButton = (StatusButton) ViewFinder.findChildViewById(contentBinding,
                com.browser.operb.R.id.discover_settings_language);
        if (languageButton != null) {
            missingId = com.browser.operb.R.id.interests_counter;
            Header interestsCounter = (Header) ViewFinder.findChildViewById(contentBinding,
                    com.browser.operb.R.id.interests_counter);
            if (interestsCounter != null) {
                missingId = com.browser.operb.R.id.interests_header;
                Header interestsHeader = (Header) ViewFinder.findChildViewById(contentBinding,
                        com.browser.operb.R.id.interests_header);
                if (interestsHeader != null) {
                    missingId = com.browser.operb.R.id.local_news_city_button;
                    StatusButton localCityButton = (StatusButton) ViewFinder.findChildViewById(contentBinding,
                            com.browser.operb.R.id.local_news_city_button);
                    if (localCityButton != null) {
                        missingId = com.browser.operb.R.id.personalization_button;
                        StatusButton personalizationButton = (StatusButton) ViewFinder.findChildViewById(
                                contentBinding, com.browser.operb.R.id.personalization_button);
                        if (personalizationButton != null) {
                            missingId = com.browser.operb.R.id.reader_mode_button;
                            StatusButton readerModeButton = (StatusButton) ViewFinder.findChildViewById(
                                    contentBinding, com.browser.operb.R.id.reader_mode_button);
                            if (readerModeButton != null) {
                                missingId = com.browser.operb.R.id.recycler_view;
                                FadingRecyclerView recycler = (FadingRecyclerView) ViewFinder.findChildViewById(
                                        contentBinding, com.browser.operb.R.id.recycler_view);
                                if (recycler != null) {
                                    missingId = com.browser.operb.R.id.separator;
                                    View separator = ViewFinder.findChildViewById(contentBinding,
                                            com.browser.operb.R.id.separator);
                                    if (separator != null) {
                                        // The inflated root is the layout itself and is passed to
                                        // the binding twice, once as root and once as the
                                        // container that the state observer uses.
                                        LinearLayout root = (LinearLayout) contentBinding;
                                        missingId = com.browser.operb.R.id.settings_news_enabled;
                                        OperaSwitch newsSwitch = (OperaSwitch) ViewFinder.findChildViewById(
                                                contentBinding, com.browser.operb.R.id.settings_news_enabled);
                                        if (newsSwitch != null) {
                                            missingId = com.browser.operb.R.id.spinner;
                                            PullSpinner spinner = (PullSpinner) ViewFinder.findChildViewById(
                                                    contentBinding, com.browser.operb.R.id.spinner);
                                            if (spinner != null) {
                                                missingId = com.browser.operb.R.id.spinner_container;
                                                FrameLayout spinnerContainer =
                                                        (FrameLayout) ViewFinder.findChildViewById(contentBinding,
                                                                com.browser.operb.R.id.spinner_container);
                                                if (spinnerContainer != null) {
                                                    binding = new NewsSettingsBinding(root, languageButton,
                                                            interestsCounter, interestsHeader, localCityButton,
                                                            personalizationButton, readerModeButton, recycler,
                                                            separator, root, newsSwitch, spinner,
                                                            spinnerContainer);
                                                    recyclerView = recycler;
                                                    ViewUtils.applyTheme(interestsCounter,
                                                            new ActionClickListener3(this, 3));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the exception names the resource of the view that was
        // missing.
        String resourceName = contentBinding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity's counter here so that onStart and onStop can change it without
        // looking up the activity again.
        activeCounter = ViewUtils.findBrowserActivity(context).newsSettingsCounter;
    }

    /**
     * Drops the adapter, the reader-mode binding, the big-switch listener and the local city click
     * listener before nulling the view fields; after this `binding` and `recyclerView` are null
     * and must not be touched.
     */
    @Override
    public final void onDestroyView() {
        recyclerView.setAdapter(null);
        itemAdapter = null;
        buttonBinder.bind(null);
        itemCallbacks.listener = null;
        ((StatusButton) binding.localCityButton).setOnClickListener(null);
        spanSizeLookup = null;
        recyclerView = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Posts the id of the last city chip toggled on, or null if none was, or if the last city
        // tap turned a chip off.
        EventBus.post(new CitySelectionChangedEvent(selectedCityId));
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return settingsCallbacks;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Balanced by the guarded decrement in onStop.
        activeCounter.count++;
    }

    /**
     * Skipped when nothing has loaded or the news feed is off. Only cities that are already in the
     * city preferences are kept: `chosenCities` holds them in current chip order and
     * `enabledCities` holds the selected ones. For example, with prefs [A, B] and chips [B
     * selected, C selected, A], it saves chosen [B, A] and enabled [B]; C is dropped.
     */
    public final void saveCategorySelection() {
        if (categories.isEmpty()) {
            return;
        }
        Context context = requireContext();
        if (!((OperaApplication) context.getApplicationContext()).getSettingsManager().isNewsfeedEnabled()) {
            return;
        }

        if (cityPreferences == null) {
            cityPreferences = ((NewsDataHost) getActivity())
                    .getLocalNews().getCityPreferences();
        }
        List<LocationItem> selectedCities = cityPreferences.getCities();
        List<LocationItem> chosenCities = new ArrayList<>();
        List<LocationItem> enabledCities = new ArrayList<>();
        for (NewsItem item : categories) {
            if (!(item instanceof CityNewsCategory)) {
                continue;
            }

            CityNewsCategory cityCategory = (CityNewsCategory) item;
            LocationItem cityItem = cityCategory.city;
            if (selectedCities.contains(cityItem)) {
                chosenCities.add(cityItem);
                if (cityCategory.selected) {
                    enabledCities.add(cityItem);
                }
            }
        }
        ((NewsDataHost) getActivity()).getLocalNews()
                .saveCities(chosenCities, enabledCities);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The column width depends on the screen width, so the cached spans are dropped and
        // recomputed on the next layout.
        if (spanSizeLookup != null) {
            spanSizeLookup.invalidateSpanIndexCache();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The guard keeps the shared count from going below zero.
        if (activeCounter.count != 0) {
            activeCounter.count--;
        }
        // Runs on every stop, so reorders and toggles are saved whenever the screen leaves the
        // foreground.
        saveCategorySelection();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before bindState can run, because bindState calls
        // notifyDataSetChanged on it.
        itemAdapter = new NewsSettingsFragment.ItemAdapter();

        // The spinner is themed, tinted with the primary colour and started; bindState shows its
        // container only while the state is Loading.
        ViewUtils.applyTheme((PullSpinner) binding.spinner, new PullSpinnerThemer());
        PullSpinner spinner = (PullSpinner) binding.spinner;
        spinner.setColor(
                ThemeColors.getPrimaryColor(spinner.getContext()));
        ((PullSpinner) binding.spinner).startSpinning();
        ((PullSpinner) binding.spinner).setState(2);
        // Six columns give the span lookup room to place several chips per row; the width each
        // chip takes is decided in CategorySpanLookup.
        spanSizeLookup = new NewsSettingsFragment.CategorySpanLookup();
        final GridLayoutManager layoutManager = new LayoutDirectionGridLayoutManager(recyclerView.getContext(), 6);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setAdapter(itemAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // A near-zero change duration makes a tapped chip redraw almost at once after
        // notifyItemChanged, with no visible crossfade.
        recyclerView.getItemAnimator().setChangeDuration(1L);

        // The helper attaches to the grid: its decoration, touch listener, child attach listener
        // and gesture detector are registered on the recycler view.
        ItemTouchHelper touchHelper =
                new ItemTouchHelper(new NewsSettingsFragment.ItemTouchCallback());
        touchHelper.attachToRecyclerView(recyclerView);

        // The reader-mode status button is handed to the button binder, which is unbound again in
        // onDestroyView.
        buttonBinder.bind((StatusButton) binding.readerModeButton);
        itemCallbacks.listener = new BigSwitchListener(this);

        ((OperaSwitch) binding.newsEnabledSwitch).listener = new SwitchListener(this, 0);

        // The language button's view tag must be set in the layout; a null tag would throw here.
        String language = ((StatusButton) binding.languageButton).getTag().toString();
        ((StatusButton) binding.languageButton).setOnClickListener(new LanguageClickListener(this, language));

        ((StatusButton) binding.localCityButton).setOnClickListener(new ActionClickListener2(this, 12));

        ((StatusButton) binding.personalizationButton).setOnClickListener(new ViewClickHandler(this, 13));

        // The observation is tied to the view lifecycle owner, and every emitted state goes to the
        // listener together with the container view.
        DrawableUtils2.observe(viewModel.getState(), getViewLifecycleOwner(), (LinearLayout) binding.container,
                new MultiTaskListener(this, 8)::accept);
    }

    /** On a theme change the counter's colour (error or secondary text) is resolved again. */
    public final void updateThemedViews() {
        updateCounter();
    }

    /**
     * Counts the selected chips against all chips and formats both numbers into the counter
     * header. For example, 3 of 8 selected shows both numbers in the secondary text colour, while
     * 0 of 8 switches the text to the error colour.
     */
    public final void updateCounter() {
        int activeCount = 0;
        for (NewsItem item : categories) {
            if (item.selected) {
                activeCount++;
            }
        }
        int allCount = categories.size();
        Context context = ((Header) binding.interestsCounter).getContext();
        ((Header) binding.interestsCounter).setText(
                context.getString(com.browser.operb.R.string.feed_article_image_counter, activeCount, allCount));
        final int color = ThemeAttributes.resolveColor(context,
                activeCount == 0 ? com.vellatec.R.attr.colorError : android.R.attr.textColorSecondary);
        ((Header) binding.interestsCounter).setTextColor(color);
    }

    /**
     * Draws one state on the screen. The switch is set silently, so the switch listener is not
     * triggered. Each status row is hidden when its value is missing, and the separator shows if
     * at least one row has a value.
     */
    public final void bindState(FeatureSettingsKey state) {
        ((OperaSwitch) binding.newsEnabledSwitch).setCheckedSilently(state.flag);

        boolean visible = state.setting != null || state.valueHolder != null || state.owner != null
                || state.level != 0;
        setVisible(binding.separator, visible);

        String languageLabel = state.setting != null ? state.setting.getLabel(getResources()) : null;
        setStatusButtonText((StatusButton) binding.languageButton, languageLabel);

        String discoverPrefsName = state.valueHolder != null ? state.valueHolder.title : null;
        setStatusButtonText((StatusButton) binding.readerModeButton, discoverPrefsName);

        // The local city label is also hidden once the user deselects the current-city chip,
        // because `localCityEnabled` is then false.
        String personalizationLabel =
                localCityEnabled && state.owner != null ? state.owner.name : null;
        setStatusButtonText((StatusButton) binding.localCityButton, personalizationLabel);

        String discoverPersonalizationLabel = state.level != 0 ?
                getString(MessageDecoders.getLabelRes(state.level)) : null;

        setStatusButtonText((StatusButton) binding.personalizationButton, discoverPersonalizationLabel);

        ContentState option = state.option;

        // Only a new, different list replaces the working copy; this resets the chip order and
        // selection and turns the local city label back on.
        if (option instanceof ContentState.Success) {
            List<NewsItem> list = ((ContentState.Success) option).data;
            if (!displayedCategories.equals(list)) {
                displayedCategories = list;
                categories = new ArrayList<>(displayedCategories);
                localCityEnabled = true;
                itemAdapter.notifyDataSetChanged();
                updateCounter();
            }
        }
        // The header and counter hide only on Failed, the grid shows only on Success and the
        // spinner only on Loading, so while loading the header is visible above the spinner.
        visible = !ContentState.Failed.INSTANCE.equals(option);
        setVisible((Header) binding.interestsHeader, visible);
        setVisible((Header) binding.interestsCounter, visible);

        setVisible(recyclerView, option instanceof ContentState.Success);
        setVisible(binding.spinnerContainer, ContentState.Loading.INSTANCE.equals(option));
    }

    /**
     * Lets chips be dragged in any direction to reorder them; swiping is never enabled.
     */
    public final class ItemTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int pos = viewHolder.getAdapterPosition();
            // Items marked `fixed` cannot be picked up at all.
            final boolean isUndecidedCity = categories.get(pos).fixed;
            // A fixed item gets all flags zero, which makes it inert; any other item gets the four
            // directions as drag flags.
            final int movementFlags = isUndecidedCity ? 0 : ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                    | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // Drag flags in the drag slot and the idle slot, no swipe flags.
            return movementFlags << 16 | (0 | (movementFlags | 0) << 0);
        }

        /** A dragged chip takes the target's place in the list. */
        @Override
        public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            // Refuses to drop onto a fixed item, so a fixed item never changes position. Removing
            // and then inserting moves the dragged item and shifts the items between by one: for
            // [a, b, c, d], moving from 1 to 3 gives [a, c, d, b].
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (categories.get(to).fixed) {
                return false;
            }
            categories.add(to, categories.remove(from));
            itemAdapter.notifyItemMoved(from, to);
            return true;
        }

        /**
         * Left empty because the movement flags never allow a swipe.
         */
        @Override
        public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    /** Simple text view that resets its text color on various state changes. */
    public static class ItemTextView extends StylingTextView {
        public static final int DEFAULT_STYLE = 0;

        /**
         * Sets the colour at once and registers a theme listener, so a theme change updates the
         * colour.
         */
        public ItemTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
            updateTextColor();
            ViewUtils.applyTheme(this, new TextThemeListener(this, 7));
        }

        /**
         * A selected chip uses the on-primary colour; an unselected one uses the default colour of
         * the secondary text list.
         */
        public final void updateTextColor() {
            setTextColor(isSelected()
                    ? ThemeColors.getOnPrimaryColor(getContext())
                    : ThemeColors.getTextSecondaryColors(getContext()).getDefaultColor());
        }

        @Override
        public final void drawableStateChanged() {
            super.drawableStateChanged();
            updateTextColor();
        }
    }

    /**
     * The inflated item layout's root must itself be a TextView, because the item view is cast to
     * one directly.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
        }

        /**
         * Flips the tapped chip's selection and redraws that chip and the counter.
         */
        @Override
        public final void onClick(View v) {
            final int pos = getAdapterPosition();
            final NewsItem item = categories.get(pos);
            item.selected = !item.selected;

            if (item instanceof CityNewsCategory) {
                final CityNewsCategory cityCategory = (CityNewsCategory) item;
                LocationItem city = cityCategory.city;
                // The "cur_city_id" chip also controls the local city label; the current state is
                // bound again so the label hides or shows at once.
                if ("cur_city_id".equals(city.getId())) {
                    localCityEnabled = item.selected;
                    FeatureSettingsKey state = viewModel.getState().getValue();
                    if (state != null) {
                        bindState(state);
                    }
                }
                // Records the city when it is turned on; turning any city off clears the record,
                // even if a different city was recorded.
                selectedCityId = item.selected ? city.getId() : null;
            }

            itemAdapter.notifyItemChanged(pos);
            updateCounter();
        }
    }

    public final class ItemAdapter extends RecyclerView.Adapter {

        /**
         * A chip looks selected only while the news feed is enabled, so with the feed off every
         * chip appears unselected but `item.selected` keeps its value. Titles are uppercased with
         * the default locale.
         */
        public final void onBindViewHolder(NewsSettingsFragment.ItemViewHolder holder, int position) {
            Context context = NewsSettingsFragment.this.requireContext();
            boolean assistantEnabled = ((OperaApplication) context.getApplicationContext())
                    .getSettingsManager().isNewsfeedEnabled();
            final NewsItem item = categories.get(position);
            holder.textView.setOnClickListener(holder);
            final String title = item.title.toUpperCase(Locale.getDefault());
            holder.textView.setText(title);
            holder.textView.setSelected(assistantEnabled && item.selected);
            // Lets long titles wrap instead of scrolling sideways on one line.
            holder.textView.setHorizontallyScrolling(false);
        }

        @Override
        public final int getItemCount() {
            return categories.size();
        }

        /**
         * Casts and forwards to the typed overload; this adapter only creates ItemViewHolder.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder((NewsSettingsFragment.ItemViewHolder) holder, position);
        }

        /**
         * There is a single view type, so `viewType` is ignored.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View categoryView = ViewInflater.inflate(parent,
                    com.browser.operb.R.layout.news_category_settings_item, parent, false);
            return new NewsSettingsFragment.ItemViewHolder(categoryView);
        }
    }

    /**
     * Determines the span size for news items in the grid layout.
     */
    public final class CategorySpanLookup extends GridLayoutManager.SpanSizeLookup {
        /**
         * Created on demand for measuring and only bound, never attached to the grid.
         */
        public NewsSettingsFragment.ItemViewHolder cachedViewHolder;
        /**
         * Once true, every call returns the stored `spanSize`; it is reset only through
         * invalidateSpanIndexCache.
         */
        public boolean spansCalculated;

        public CategorySpanLookup() {
            // Lets GridLayoutManager cache span indexes, which matches computing all spans in one
            // pass.
            setSpanIndexCacheEnabled(true);
        }

        @Override
        public final int getSpanSize(int position) {
            // The first call after an invalidation computes spans for all chips at once. Chips are
            // walked in order and packed into rows of six columns; a row closes when it is full or
            // the list ends, and some closed rows are re-split by distributeSpan.
            if (!spansCalculated) {
                spansCalculated = true;
                ArrayList<Integer> categoryPositionList = new ArrayList<>();

                for (NewsItem item : categories) {
                    item.spanSize = 0;
                }

                int spanRemaining = 0;
                int spanTaken;
                for(int i=0; i< categories.size(); i++) {
                    NewsItem category = categories.get(i);
                    spanTaken = measureSpan(i);

                    // Odd spans are rounded up to the next even number and everything is capped at
                    // six, so a chip takes 2, 4 or 6 columns here before distribution.
                    if(spanTaken ==1) {
                        spanTaken = 2;
                    } else if(spanTaken ==3) {
                        spanTaken = 4;
                    } else if(spanTaken ==5) {
                        spanTaken = 6;
                    }
                    else {
                        spanTaken =  Math.min(6, spanTaken);
                    }
                    category.spanSize = spanTaken;

                    // A chip joins the current row's list only if it still fits, but
                    // `spanRemaining` grows either way, so the row can overflow and close.
                    if(category.spanSize + spanRemaining <= 6) {
                        categoryPositionList.add(i);
                    }
                    spanRemaining = spanRemaining + category.spanSize;

                    boolean isLastCategory = (i == categories.size() -1);
                    if(spanRemaining >= 6 || isLastCategory) {
                        if(!isLastCategory) {
                            // A lone, partly filled row that closes gets the overflowing chip
                            // added, so the two can share the row through distributeSpan.
                            if(categoryPositionList.size() == 1 &&
                                    category.spanSize != 6) {
                                categoryPositionList.add(i);
                            }

                            if (categoryPositionList.size() == 2
                                    && spanRemaining != 6) {
                                spanRemaining = distributeSpan(categoryPositionList);
                            } else {
                                spanRemaining = 0;
                            }
                        }  else {
                            // For the last chip, it is added to the row and the row is shared out.
                            if(categoryPositionList.size() <= 0 &&
                                    categoryPositionList.contains(i)) {
                                spanRemaining = 0;
                            } else {
                                categoryPositionList.add(i);
                                // Example: chips measured 3 and 5 become 4 and 6; the second
                                // overflows at the end, so [0, 1] is shared. Chip 1 needs 5
                                // columns, more than 3, so it gets 6; chip 0 then gets a whole
                                // share of 6, and each chip ends up on its own row.
                                spanRemaining = distributeSpan(categoryPositionList);
                            }
                        }

                        // A chip that did not fit the row just closed starts the next row with its
                        // own span; otherwise the next row starts empty.
                        if (!categoryPositionList.contains(i)) {
                            spanRemaining = category.spanSize;
                            categoryPositionList.clear();
                            categoryPositionList.add(i);
                        } else {
                            categoryPositionList.clear();
                        }
                    }
                }
            }
            // Reads the stored value from the computation above.
            return categories.get(position).spanSize;
        }

        /**
         * Called from onConfigurationChanged, so the next getSpanSize recomputes every chip's
         * span.
         */
        @Override
        public final void invalidateSpanIndexCache() {
            super.invalidateSpanIndexCache();
            spansCalculated = false;
        }

        /**
         * Returns how many of the six columns a chip's natural width needs: ceil(width /
         * (gridWidth / 6)). For example, a 600 px grid gives 100 px columns, so a 230 px chip
         * needs 3. An unmeasured grid gives 1, which the caller rounds to 2.
         */
        public final int measureSpan(int position) {
            final int gridWidth = recyclerView.getMeasuredWidth()
                    - recyclerView.getPaddingLeft()
                    - recyclerView.getPaddingRight();
            if (gridWidth <= 0) {
                // If grid bounds are not measured yet, assume single span.
                return 1;
            }
            final int spanWidth = gridWidth / 6;

            NewsItem item = categories.get(position);

            // A width of zero means not yet measured; after the first measurement the cached width
            // is reused, even across configuration changes.
            if (item.measuredWidth == 0) {
                // Measure the natural width of the bound cell once and cache it on the item.
                if (cachedViewHolder == null) {
                    cachedViewHolder = (NewsSettingsFragment.ItemViewHolder) itemAdapter.createViewHolder(
                            recyclerView, 0);
                }
                // Binding through the real adapter gives the measured view the same uppercased
                // text the chip will show.
                itemAdapter.onBindViewHolder(cachedViewHolder, position);
                // Unspecified width and height let the chip take its natural single-line size.
                cachedViewHolder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                item.measuredWidth = cachedViewHolder.itemView.getMeasuredWidth();
            }
            float spanSize = (float) item.measuredWidth / spanWidth;
            return (int) Math.ceil(spanSize);
        }

        /**
         * Shares six columns among the chips in one row. Each chip gets 6 divided by the number of
         * chips, unless its measured span is wider. In that case its current span is raised by
         * one, rounded to even and capped at six, and the share is recomputed over the chips left.
         * The return value is six minus the shares that were actually handed out; for two chips of
         * width 2, each gets 3 and the result is 0.
         */
        public final int distributeSpan(ArrayList<Integer> categoryPositionList) {
            int remaining = categoryPositionList.size();
            int actualSpan = 6 / categoryPositionList.size();
            // Walk the row starting from its last chip.
            Collections.reverse(categoryPositionList);
            int totalSpan = 6;
            int spanSize;
            for(Integer position : categoryPositionList) {
                spanSize = measureSpan(position);
                if (spanSize > actualSpan) {
                    spanSize = categories.get(position).spanSize;
                    NewsItem updateCategory = categories.get(position);
                    spanSize= spanSize + 1;
                    if (spanSize == 1) {
                        spanSize = 2;
                    } else if (spanSize == 3) {
                        spanSize = 4;
                    } else if(spanSize == 5) {
                        spanSize = 6;
                    } else {
                        spanSize = Math.min(6, spanSize);
                    }
                    updateCategory.spanSize = spanSize;
                    // `remaining` only drops when a chip is widened, and the division is skipped
                    // once it reaches zero.
                    if (--remaining > 0) {
                        actualSpan = 6 / remaining;
                    }
                } else {
                    NewsItem updateCategory = categories.get(position);
                    updateCategory.spanSize = actualSpan;
                    totalSpan = totalSpan - actualSpan;
                }
            }
            return totalSpan;
        }
    }
}
