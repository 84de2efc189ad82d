/*
 * One class serves several callback interfaces over a single untyped target. Each method casts
 * target to the type that method needs. An instance therefore works only for the callback matching
 * the object it was built with, and any other call fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.ViewUtils;

import com.opera.android.mainmenu.MainMenuBottomSheetBehavior;
import com.opera.android.mainmenu.PremiumPromoBinder;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperLoader;

public final class MergedCallbacks implements PremiumPromoBinder.PromoImpressionTarget, ViewUtils.OnApplyWindowInsetsListener, MultiTypeAdapter.ViewHolderFactory, IntProvider {
    public final Object target;

    public MergedCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        MainMenuBottomSheetBehavior mainMenuBottomSheetBehavior = (MainMenuBottomSheetBehavior) this.target;
        mainMenuBottomSheetBehavior.getClass();
        // Only the bottom system inset is kept before the layout is updated; the insets are
        // returned unchanged rather than consumed.
        mainMenuBottomSheetBehavior.bottomInset = insets.getSystemWindowInsets().bottom;
        mainMenuBottomSheetBehavior.updateLayout();
        return insets;
    }

    @Override
    public RecyclerView.ViewHolder create(ViewGroup viewGroup) {
        WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.target;
        wallpaperAdapter.getClass();
        Context context = viewGroup.getContext();
        WallpaperLoader.Host host = wallpaperAdapter.host;
        WallpaperAdapter.Listener listener = wallpaperAdapter.listener;
        WallpaperAdapter.Config config = wallpaperAdapter.config;
        // Each holder is built from the adapter's config, host and listener as they stand when the
        // holder is created.
        return new WallpaperAdapter.ThemeViewHolder(context, config, host, listener);
    }

    @Override
    public int getAsInt() {
        // The int supplied is the listener's getSize().
        return ((WallpaperAdapter.Listener) this.target).getSize();
    }
}
