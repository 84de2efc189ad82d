/*
 * Settings screen for the start page. It inflates its layout through StartPageBindingInflater and
 * gets its WallpaperSettingsController view model lazily from the host activity's factory. In
 * onViewCreated it wires every switch and row to a listener object that holds the fragment. The
 * wallpaper gallery helper and its selection listener are built on first access through
 * FragmentViewLifecycle properties, and the helper pulls in the listener through the third
 * delegate. Wallpapers held in the wallpapers field are pushed into the gallery when the view is
 * created, and theme state is observed with the view lifecycle owner.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.utilities.FragmentViewLifecycle;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperGalleryBinder;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;

import java.util.List;

public final class StartPageSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Index 0 is the binding, 1 the gallery helper and 2 the selection listener. Each getValue
     * call passes the matching entry, so the indices must stay in step with this order.
     */
    public static final KProperty<Object>[] PROPERTY_DELEGATES;

    static {
        PROPERTY_DELEGATES = new KProperty[]{
                new PropertyReference1Impl(StartPageSettingsFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentStartPageSettingsBinding;", 0),
                new PropertyReference1Impl(StartPageSettingsFragment.class, "wallpaperAdapterHelper", "getWallpaperAdapterHelper()Lcom/opera/android/wallpaper/WallpaperHorizontalPreviewAdapterHelper;", 0),
                new PropertyReference1Impl(StartPageSettingsFragment.class, "wallpaperDelegate", "getWallpaperDelegate()Lcom/opera/android/wallpaper/WallpaperAdapter$Delegate;", 0),
        };
    }

    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;
    /**
     * The factory runs once, on the first call to getViewModel.
     */
    public final SynchronizedLazy viewModel;
    public final FragmentViewLifecycle wallpaperAdapterHelper;
    public final FragmentViewLifecycle wallpaperDelegate;
    /**
     * Starts as the shared empty list, so onViewCreated skips filling the gallery until a
     * non-empty list is assigned.
     */
    public List<? extends WallpaperSource> wallpapers;

    public StartPageSettingsFragment() {
        // The string resource is the screen title.
        super(com.browser.operb.R.string.settings_start_page, null);
        this.bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(StartPageBindingInflater.INSTANCE);
        this.viewModel = new SynchronizedLazy<>(new StartPageViewModelFactory(this));
        this.wallpapers = EmptyLists.INSTANCE;
        // Builds the gallery binder over the view model's WallpaperManager and the binding's
        // RecyclerView, so it may only be read while a view exists.
        this.wallpaperAdapterHelper = new FragmentViewLifecycle<>(new Producer() {
            public final Object invoke() {
                WallpaperSettingsController viewModel = StartPageSettingsFragment.this.getViewModel();
                WallpaperManager wallpaperManager = viewModel.wallpapers;
                RecyclerView recyclerView = StartPageSettingsFragment.this.getBinding().wallpaperRecyclerView;
                
                Context context = StartPageSettingsFragment.this.getBinding().root.getContext();
                // The corner radius comes from a dimension resource and is converted to pixels by
                // the view's context.
                WallpaperAdapter.Config config = new WallpaperAdapter.Config(false, true, true, false, true, false, context.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.wallpaper_gallery_corner_radius));

                int dimensionPixelSize = StartPageSettingsFragment.this.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.customize_home_page_wallpaper_grid_side_margin);
                int dimensionPixelSize2 = StartPageSettingsFragment.this.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.customize_home_page_wallpaper_grid_spacing);
                // Reading PROPERTY_DELEGATES[2] here creates the selection listener first if it
                // does not exist yet.
                WallpaperGalleryBinder adapterHelper = new WallpaperGalleryBinder(wallpaperManager, recyclerView, config, dimensionPixelSize, dimensionPixelSize2, (WallpaperAdapter.Listener) StartPageSettingsFragment.this.wallpaperDelegate.getValue(StartPageSettingsFragment.this, StartPageSettingsFragment.PROPERTY_DELEGATES[2]));
                ViewUtils.applyTheme(StartPageSettingsFragment.this.getBinding().wallpaperRecyclerView, new ThemeApplier(adapterHelper, 10));
                return adapterHelper;
            }
        });
        this.wallpaperDelegate = new FragmentViewLifecycle<>(new Producer() {
            public final Object invoke() {
                return new WallpaperSelectionListener();
            }
        });
    }

    /**
     * A hidden switch becomes GONE and takes no space. Its checked state is set either way.
     */
    public static void bindSwitch(OperaSwitch operaSwitch, SwitchState state) {
        operaSwitch.setVisibility(state.visible ? View.VISIBLE : View.GONE);
        operaSwitch.setChecked(state.checked);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model also handles settings search.
        return getViewModel();
    }

    public final FragmentStartPageSettingsBinding getBinding() {
        return (FragmentStartPageSettingsBinding) this.bindingProperty.getValue(this, PROPERTY_DELEGATES[0]);
    }

    /** The speed dial row opens the speed dial settings. */
    public final void openSpeedDialSettings() {
        getViewModel().getHost().openSpeedDial();
    }

    public final WallpaperSettingsController getViewModel() {
        return (WallpaperSettingsController) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Click and action handlers take the fragment plus a kind code. Each switch gets its
        // listener by assigning its listener field directly.
        getBinding().wallpaperButton.setOnClickListener(new ViewClickHandler(this, 22));
        getBinding().speedDial.setActionListener(new ActionClickListener(this, 25));
        getBinding().news.setActionListener(new ClickListener(this, 24));
        getBinding().speedDial.listener = new SpeedDialSwitchListener(this);
        getBinding().sponsoredSites.listener = new SponsoredSitesSwitchListener(this);
        getBinding().suggestedSites.listener = new SuggestedSitesSwitchListener(this);
        getBinding().explore.listener = new SwitchCheckedListener2(this);
        getBinding().liveScores.listener = new LiveScoresSwitchListener(this);
        getBinding().shakeWin.listener = new ShakeWinSwitchListener(this);
        getBinding().news.listener = new NewsSwitchListener(this);
        getBinding().customizationShortcut.listener = new StartPageSwitchListener(this);
        // The first read of the helper property builds the gallery binder and, through it, the
        // selection listener.
        if (!this.wallpapers.isEmpty()) {
            WallpaperGalleryBinder adapterHelper = (WallpaperGalleryBinder) this.wallpaperAdapterHelper.getValue(this, PROPERTY_DELEGATES[1]);
            List<? extends WallpaperSource> list = this.wallpapers;
            adapterHelper.adapter.setWallpapers((List) list);
            // Resets the scroll so the gallery opens at the first wallpaper.
            adapterHelper.recyclerView.scrollToPosition(0);
        }
        // Observation is tied to the view lifecycle owner, not to the fragment itself.
        DrawableUtils2.observe(getViewModel().themeStore.getState(), getViewLifecycleOwner(), getBinding().root,
                new CallbackDispatcher4(this, 7));
    }

    /**
     * Connects the gallery adapter to the view model's wallpaper preview and theme state.
     */
    public final class WallpaperSelectionListener implements WallpaperAdapter.Listener {
        @Override
        public final int getSize() {
            // Preview size in pixels, taken from a dimension resource.
            return StartPageSettingsFragment.this.getResources().getDimensionPixelSize(com.browser.operb.R.dimen.customize_home_page_wallpaper_preview_size);
        }

        @Override
        public final String getSelectedId() {
            // Returns "" when the theme state is null, when slotA is null, or when slotA has a
            // null id. Otherwise it returns slotA's id.
            NineSlotHolder value = StartPageSettingsFragment.this.getViewModel().themeStore.getState().getValue();
            String str = "";
            if (value == null || value.slotA == null) {
                return str;
            }
            String selectedId = value.slotA.id;
            return selectedId != null ? selectedId : str;
        }

        @Override
        public final void onViewAttached(View view) {
            WallpaperPreviewModel preview = StartPageSettingsFragment.this.getViewModel().wallpaperPreview;
            // The attach task is queued on the preview model rather than run directly.
            preview.enqueue(new PreviewAttachTask(preview));
        }

        @Override
        public final void onSelect(String wallpaperId) {
            StartPageSettingsFragment.this.getViewModel().wallpaperPreview.select(wallpaperId);
        }

        @Override
        public final void onViewDetached(View view) {
            StartPageSettingsFragment.this.getViewModel().wallpaperPreview.detach();
        }
    }
}
