/*
 * Each interface method here switches on the kind number given at construction and casts the
 * target to the object that kind acts on. The same number means different things in different
 * methods: kind 1 in accept refreshes favourites, while in run it starts deferred activity setup.
 * An instance therefore works only through the interface it was built for. A target of the wrong
 * class fails with ClassCastException at the cast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.favorites.EditableFavoritesUiController;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.feed.FeedItems;
import com.opera.android.media.QualityMenu;
import com.opera.android.media.QualitySelector;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.SettingsStatisticView;
import com.opera.android.shakewin.ShakeWinFcmRegistrar;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.android.ui.SnackbarRequest;
import com.opera.android.ui.ViewRequestQueue;
import com.opera.android.wallpaper.WallpaperUpdate;
import com.opera.api.Callback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

// Shared callback: {@code type} selects the behaviour, {@code target} is the object it acts on.
public final class DispatchingCallback implements Consumer3, com.opera.android.bar.OmniBar.BarFactory, TaskScheduler.Task, Consumer2, Mapper, UiEventListener {
    /**
     * Every switch ends in a default branch, so any kind not listed gets that method's last
     * behaviour.
     */
    public final int type;
    public final Object target;

    public DispatchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (this.type) {
            case 0: {
                BrowserActivity activity = (BrowserActivity) this.target;
                WallpaperUpdate update = (WallpaperUpdate) o;
                activity.systemUiColors.setContentColor(update.wallpaper.isDark ? ContentColor.WHITE : ContentColor.BLACK);
                return;
            }
            case 1: {
                // When the adapter does not exist yet, no style is applied here.
                EditableFavoritesUiController controller = (EditableFavoritesUiController) this.target;
                FavoritesAdapter favoritesAdapter = controller.adapter;
                if (favoritesAdapter != null) {
                    favoritesAdapter.setStyle(controller.viewModelProvider.getValue());
                }
                return;
            }
            case 2: {
                PrivacyMonitorFragment fragment = (PrivacyMonitorFragment) this.target;
                PrivacyMonitorViewModel.BlockingState blockingState = (PrivacyMonitorViewModel.BlockingState) o;
                SettingsStatisticView report = fragment.binding.trackerBlockTile;
                // The tile is active only when blocking is on and also active on the current site.
                report.setActivated(blockingState.enabled && blockingState.activeOnSite);
                // The count is formatted with the default locale's grouping; for example, 12345
                // shows as 12,345 in an English locale.
                report.binding.iconAndText.setText(NumberFormat.getNumberInstance().format(blockingState.timestamp));
                OperaSwitch blockersSwitch = fragment.binding.blockTrackers;
                // The switch icon and checked state follow activeOnSite alone, not enabled.
                if (blockingState.activeOnSite) {
                    blockersSwitch.icon.setImageResource(R.drawable.ic_material_tracking_blockers_on);
                    blockersSwitch.setCheckedSilently(true);
                } else {
                    blockersSwitch.icon.setImageResource(R.drawable.ic_material_tracking_blockers_off);
                    blockersSwitch.setCheckedSilently(false);
                }
                return;
            }
            case 3: {
                AppearanceFragment fragment = (AppearanceFragment) this.target;
                AppearanceState appearanceState = (AppearanceState) o;
                SettingsState settingsState = appearanceState.settings;
                List<SettingsManager.Theme> list = settingsState.themes;
                ThemeAdapter themeAdapter = fragment.themeAdapter;
                ArrayList themes = themeAdapter.themes;
                // Equality is checked before the adapter's list is overwritten, because after the
                // copy the two would always match.
                boolean themesChanged = !ObjectUtils.areEqual(themes, list);
                boolean followSystemChanged = themeAdapter.followSystemEnabled != settingsState.followSystemEnabled;
                themeAdapter.followSystemEnabled = settingsState.followSystemEnabled;
                // The adapter's own list is cleared and refilled in place with the new themes.
                themes.clear();
                themes.addAll(list);
                SettingsManager.Theme theme = settingsState.selectedTheme;
                // A changed list redraws every row; otherwise only the follow-system row and the
                // old selection's row are refreshed.
                if (themesChanged) {
                    themeAdapter.selectedTheme = theme;
                    themeAdapter.notifyDataSetChanged();
                } else {
                    if (followSystemChanged) {
                        themeAdapter.notifyItemChanged(themes.indexOf(SettingsManager.Theme.FOLLOW_SYSTEM));
                    }
                    SettingsManager.Theme previousTheme = themeAdapter.selectedTheme;
                    if (previousTheme != theme) {
                        int previousIndex = themeAdapter.themes.indexOf(previousTheme);
                        themeAdapter.selectedTheme = theme;
                        // indexOf gives -1 when the old theme is no longer in the list, and then
                        // no row is refreshed.
                        if (previousIndex > -1) {
                            themeAdapter.notifyItemChanged(previousIndex);
                        }
                    }
                }
                // Accent colours follow the same pattern as themes, without the follow-system row.
                AccentColorAdapter accentAdapter = fragment.accentColorAdapter;
                ArrayList colors = accentAdapter.colors;
                List<SettingsManager.AccentColor> accentColors = settingsState.accentColors;
                boolean colorsChanged = !ObjectUtils.areEqual(colors, accentColors);
                colors.clear();
                colors.addAll(accentColors);
                SettingsManager.AccentColor accentColor = settingsState.selectedAccentColor;
                if (colorsChanged) {
                    accentAdapter.selectedColor = accentColor;
                    accentAdapter.notifyDataSetChanged();
                } else {
                    SettingsManager.AccentColor previousColor = accentAdapter.selectedColor;
                    if (previousColor != accentColor) {
                        int previousIndex = accentAdapter.colors.indexOf(previousColor);
                        accentAdapter.selectedColor = accentColor;
                        if (previousIndex > -1) {
                            accentAdapter.notifyItemChanged(previousIndex);
                        }
                    }
                }
                AppearanceFragmentBinding binding = fragment.getBinding();
                LabsState labsSettings = appearanceState.labs;
                binding.labsContainer.setVisibility(labsSettings.visible ? View.VISIBLE : View.GONE);
                fragment.getBinding().labsSwitch.setToggled(labsSettings.checked);
                fragment.getBinding().labsSwitch.setToggleEnabled(labsSettings.enabled);
                fragment.getBinding().mainSwitch.setToggled(appearanceState.switchChecked);
                SectionState.Hidden hidden = SectionState.Hidden.INSTANCE;
                SectionState section = appearanceState.section;
                // A Hidden section hides the container, and a Shown one reveals it and fills the
                // switch and both labels. Any other section state leaves the container as it was.
                if (ObjectUtils.areEqual(section, hidden)) {
                    fragment.getBinding().sectionContainer.setVisibility(View.GONE);
                } else if (section instanceof SectionState.Shown) {
                    fragment.getBinding().sectionContainer.setVisibility(View.VISIBLE);
                    SectionState.Shown shown = (SectionState.Shown) section;
                    boolean checked = shown.checked;
                    fragment.getBinding().sectionSwitch.setToggled(checked);
                    fragment.getBinding().firstValue.setStatus(fragment.getString(shown.firstLabel));
                    fragment.getBinding().secondValue.setStatus(fragment.getString(shown.secondLabel));
                }
                return;
            }
            case 4: {
                TranslationSettingsStore controller = (TranslationSettingsStore) this.target;
                Set translationMethods = (Set) o;
                // State is refreshed only on a real change, so a repeated identical set does
                // nothing.
                if (!ObjectUtils.areEqual(controller.translationMethods, translationMethods)) {
                    controller.translationMethods = translationMethods;
                    controller.refreshState();
                }
                return;
            }
            case 5: {
                SettingsSearchFragment settingsSearchFragment = (SettingsSearchFragment) this.target;
                SearchPageState searchState = (SearchPageState) o;
                // An empty query with no results hides the empty state first.
                if (searchState.queryEmpty && searchState.items.isEmpty()) {
                    settingsSearchFragment.setEmptyStateVisible(false);
                }
                SettingsSearchFragment.SearchResultsAdapter.AdapterState adapterState = ((SettingsSearchFragment.SearchResultsAdapter) settingsSearchFragment.adapter.getValue()).state;
                // Each update bumps stableId, and the new value goes along with the background
                // diff task.
                long value = adapterState.stableId + 1;
                adapterState.stableId = value;
                List<RequestKey> results = searchState.items;
                boolean showHeader = searchState.queryEmpty;
                SettingsSearchFragment.SearchResultsAdapter searchResultsAdapter = adapterState.adapter;
                // An empty query with no items removes every row, header included. Example: 4
                // items plus a header give notifyItemRangeRemoved(0, 5).
                if (showHeader && results.isEmpty()) {
                    int size = adapterState.items.size() + (adapterState.hasHeader ? 1 : 0);
                    adapterState.items = EmptyLists.INSTANCE;
                    adapterState.hasHeader = false;
                    searchResultsAdapter.notifyItemRangeRemoved(0, size);
                } else if (adapterState.hasHeader == showHeader && ObjectUtils.areEqual(adapterState.items, results)) {
                    searchResultsAdapter.fragment.setEmptyStateVisible(true);
                } else {
                    int oldHeaderCount = adapterState.hasHeader ? 1 : 0;
                    int newHeaderCount = searchState.queryEmpty ? 1 : 0;
                    // An empty new list removes the old items and the old header. Example: a
                    // header and 3 items with a non-empty query give a removal of 4 rows from
                    // position 0.
                    if (results.isEmpty()) {
                        int size = adapterState.items.size() + oldHeaderCount;
                        adapterState.hasHeader = showHeader;
                        adapterState.items = results;
                        searchResultsAdapter.fragment.setEmptyStateVisible(true);
                        searchResultsAdapter.notifyItemRangeRemoved(newHeaderCount, size);
                    } else if (adapterState.items.isEmpty()) {
                        int size = results.size() + newHeaderCount;
                        adapterState.hasHeader = showHeader;
                        adapterState.items = results;
                        searchResultsAdapter.fragment.setEmptyStateVisible(true);
                        searchResultsAdapter.notifyItemRangeInserted(0, size);
                    } else {
                        List<RequestKey> oldItems = adapterState.items;
                        Executor executor = adapterState.differ.getBackgroundThreadExecutor();
                        SettingsSearchFragment fragment = searchResultsAdapter.fragment;
                        executor.execute(new SearchResultsDiffTask(
                                oldItems,
                                oldHeaderCount,
                                searchState,
                                newHeaderCount,
                                adapterState,
                                value,
                                fragment,
                                searchResultsAdapter));
                    }
                }
                return;
            }
            case 6: {
                ShakeWinFcmRegistrar registrar = (ShakeWinFcmRegistrar) this.target;
                ShakeWinStatus.State state = (ShakeWinStatus.State) o;
                // The unsent token is sent only while the status counts as enabled.
                if (ShakeWinStatus.isEnabled(state)) {
                    registrar.sendUnsentToken();
                }
                return;
            }
            default: {
                StartPageController controller = (StartPageController) this.target;
                Integer padding = (Integer) o;
                View scrollView = controller.scrollView;
                // Only the top padding changes; the other three sides keep their current values.
                scrollView.setPadding(scrollView.getPaddingLeft(), padding, scrollView.getPaddingRight(), scrollView.getPaddingBottom());
                return;
            }
        }
    }

    @Override
    public void onSnackbar(SnackbarRequest snackbarRequest) {
        // Kind 1 queues the request for display; any other kind cancels it through the content's
        // dialog delegate.
        switch (this.type) {
            case 1:
                ((ViewRequestQueue) this.target).enqueue(snackbarRequest);
                return;
            default:
                ((ChromiumContent) this.target).getDialogDelegate().cancelDialog(snackbarRequest);
                return;
        }
    }

    @Override
    public void run() {
        // Kind 1 runs deferred activity setup; any other kind passes 6 to the state tracker's
        // update.
        switch (this.type) {
            case 1:
                BrowserActivity.runDeferredInit((BrowserActivity) this.target);
                return;
            default:
                ((BrowserActivity.StateTracker) this.target).update(6);
                return;
        }
    }

    @Override
    public com.opera.android.bar.OmniBar create(
            com.opera.android.bar.ToolbarController controller) {
        // The kind is ignored here: every instance builds the bar through the activity's factory
        // method.
        return BrowserActivity.createOmniBar((BrowserActivity) this.target, controller);
    }

    @Override
    public Object apply(Object o) {
        switch (this.type) {
            case 0:
                return ((FeedItems.Converter) this.target).convert((FeedEntry) o);
            default: {
                QualitySelector selector = (QualitySelector) this.target;
                QualitySelector.Option option = (QualitySelector.Option) o;
                com.google.android.exoplayer2.Format format = option.format;
                int width = format.width;
                String label;
                // A width of -1 counts as unknown. Above 3500 the width is rounded up to
                // thousands, so 3840 gives (3840+999)/1000 = 4, or "4K". Otherwise the height is
                // used, so 1920x1080 gives "1080p". With no height the bare width is shown.
                if (width != -1) {
                    if (width > 3500) {
                        label = String.format(Locale.ROOT, "%dK", (width + 999) / 1000);
                    } else if (format.height != -1) {
                        label = String.format(Locale.ROOT, "%dp", Integer.valueOf(format.height));
                    } else {
                        label = String.format(Locale.ROOT, "%d", Integer.valueOf(width));
                    }
                } else {
                    // Without a width the selector's own label is tried, and a null or empty
                    // result falls back to the quality-unknown string.
                    label = selector.getQualityLabel(format);
                    if (TextUtils.isEmpty(label)) {
                        label = selector.resources.getString(R.string.quality_unknown);
                    }
                }
                return new QualityMenu.Entry(label);
            }
        }
    }

    @Override
    public Object compute(Object o) {
        switch (this.type) {
            case 0: {
                DownloadsCleaner.Request request = (DownloadsCleaner.Request) this.target;
                List list = (List) o;
                // noneFound stays true only if no id matched a download. Example: for ids [5, 7]
                // where only 7 is found, download 7 is marked removed and complete gets false.
                boolean noneFound = true;
                for (Long id : (List<Long>) list) {
                    DownloadItem2 download = request.downloadManager.findById(id);
                    if (download != null) {
                        download.removed = true;
                        noneFound = false;
                    }
                }
                request.complete(noneFound);
                return null;
            }
            case 1: {
                CallbackRef ref = (CallbackRef) this.target;
                Boolean result = (Boolean) o;
                // A false result releases the reference; a true one keeps it.
                if (!result) {
                    ref.release();
                }
                return null;
            }
            case 2: {
                SearchEngineManager manager = (SearchEngineManager) this.target;
                List list = (List) o;
                // An empty list adds nothing and sends no notification.
                if (!list.isEmpty()) {
                    manager.engines.addAll(list);
                    manager.onEnginesAdded();
                }
                return null;
            }
            case 3: {
                SearchViewModel viewModel = (SearchViewModel) this.target;
                // The pending task is taken and cancelled before the reload starts.
                ChainedTask<?, ?> pending = viewModel.pendingTask.getAndSet(null);
                if (pending != null) {
                    pending.cancel(true);
                }
                // This is the only kind of compute that returns Unit instead of null.
                SearchViewModel.applyQueryWithDefaults(viewModel, null, 3);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Callback callback = (Callback) this.target;
                List list = (List) o;
                // A null list is passed on as an empty list, so the callback never receives null.
                callback.onResult2(list == null ? Collections.emptyList() : list);
                return null;
            }
        }
    }

    /** The colour of the content drawn over a wallpaper (kind 0 of accept: white over a dark one). */
    public enum ContentColor {
        WHITE,
        BLACK
    }
}
