/*
 * Settings screen that shows the wallpaper gallery in a RecyclerView. When the content view
 * attaches, it either shows a placeholder list and asks the network source for items, or builds a
 * WallpaperGalleryController and observes the wallpaper list. onDestroyView undoes that setup, and
 * onConfigurationChanged resets the grid's column count while keeping the first visible item in
 * view. The controller exists only on the second path, so each use checks it for null.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.navigationpanel.NavigationPanelState;
import com.opera.android.settings.SettingsManager;
import com.opera.android.wallpaper.WallpaperGalleryController;
import com.opera.android.wallpaper.WallpaperManager;

public final class WallpaperSettingsFragment extends BaseBrowserFragment
{
    public static final int DEFAULT_GRID_INDEX = 0;
    public final WallpaperManager wallpaperManager;
    public final SettingsManager settingsManager;
    /**
     * Added with observeForever, which is not tied to a lifecycle, so onDestroyView must remove it
     * to stop updates reaching a dead view.
     */
    public final IndexedCallbackAdapter wallpaperListener;
    public WallpaperGalleryController galleryController;
    public RecyclerView galleryView;
    
    public WallpaperSettingsFragment(final WallpaperManager wallpaperManager, final SettingsManager settingsManager) {
        super(createConfig());
        this.wallpaperListener = new IndexedCallbackAdapter(this, 10);
        this.wallpaperManager = wallpaperManager;
        this.settingsManager = settingsManager;
    }
    
    private static BaseBrowserFragment.Config createConfig() {
        // forTitle(5) fills the builder's config, then the title resource is set on that same
        // config object.
        final BaseBrowserFragment.Config config = new BaseBrowserFragment.Config.Builder().forTitle(5).config;
        config.titleRes = R.string.wallpaper_title;
        return config;
    }
    
    @Override
    public final void onContentAttached(final FadingRecyclerView galleryView) {
        (this.galleryView = galleryView).setClipToPadding(false);
        // Adds 8 dp above and below while keeping the side padding. With clipping to padding off,
        // items scroll through that space instead of being cut at it.
        this.galleryView.setPadding(this.galleryView.getPaddingLeft(), ArrayUtils.dpToPixels(8.0f, this.getResources()), this.galleryView.getPaddingRight(), ArrayUtils.dpToPixels(8.0f, this.getResources()));
        ViewUtils.applyTheme(this.galleryView, new ViewActionHandler(this, 11));
        final WallpaperManager wallpaperManager = this.wallpaperManager;
        // The placeholder path runs only when the network source has no items and has not finished
        // a fetch that came back empty; an empty finished fetch still gets a controller.
        if (!wallpaperManager.repository.networkSource.hasItems() && !wallpaperManager.repository.networkSource.emptyAfterFetch) {
            // Nothing to show yet: show a placeholder list and wait for the wallpapers
            final RecyclerView recyclerView = this.galleryView;
            final CompositeHandler handler = new CompositeHandler(17);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
            recyclerView.setAdapter(new PlaceholderAdapter(handler));
            wallpaperManager.repository.networkSource.requestItems(new DelayedAction(this, 13));
        }
        else {
            this.galleryController = new WallpaperGalleryController(wallpaperManager, this.settingsManager, this.galleryView);
            wallpaperManager.repository.wallpapers.observeForever(this.wallpaperListener);
        }
    }
    
    @Override
    public final void onDestroyView() {
        this.galleryView.setAdapter(null);
        // Removing an observer that was never added, as on the placeholder path, does nothing in
        // LiveData, so this line is fine on both paths.
        this.wallpaperManager.repository.wallpapers.removeObserver(this.wallpaperListener);
        final WallpaperGalleryController galleryController = this.galleryController;
        if (galleryController != null) {
            galleryController.settingsManager.removeListener(galleryController.settingsListener);
            // Removes index 0 until the count reaches zero, so every item decoration is gone
            // whatever the count was.
            while (true) {
                final RecyclerView recyclerView = galleryController.recyclerView;
                if (recyclerView.getItemDecorationCount() <= 0) {
                    break;
                }
                recyclerView.removeItemDecorationAt(0);
            }
            galleryController.released = true;
        }
        super.onDestroyView();
    }
    
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        final WallpaperGalleryController galleryController = this.galleryController;
        if (galleryController != null) {
            final RecyclerView recyclerView = galleryController.recyclerView;
            final int spanCount = recyclerView.getResources()
                    .getInteger(NavigationPanelState.isChromebook
                    ? R.integer.wallpaper_gallery_grid_size_chromebook
                    : R.integer.wallpaper_gallery_grid_size);
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // A missing layout manager or an unchanged count skips the reset. For example, going
            // from 2 to 3 columns with item 7 first visible calls setColumnCount(3) and then
            // scrolls back to 7. Position -1 means nothing is visible, so no scroll follows.
            if (layoutManager != null && layoutManager.getSpanCount() != spanCount) {
                final int position = layoutManager.findFirstVisibleItemPosition();
                galleryController.setColumnCount(spanCount);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                }
            }
        }
    }
}
