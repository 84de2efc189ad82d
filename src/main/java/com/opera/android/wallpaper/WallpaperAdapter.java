/*
 * Turns a list of wallpaper sources into the rows of a multi-type RecyclerView and supplies the
 * view holders that render them. setWallpapers builds the row sequence from the Config flags and
 * the Listener's selected id, then hands it to setItems. Each Item subclass is bound through the
 * factory and binder pair registered for its class in the constructor. Preview holders ask the
 * Listener for a square size, load the source through WallpaperLoader into a
 * RoundedPreviewDrawable, and lay a ripple over it whose color follows the style's dark flag. Row
 * keys come from source ids, so findPosition only finds wallpaper-backed rows.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.LineHeaderTextView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AddItemBinder;
import unnamed.CallbackBridge;
import unnamed.ConcatUtil;
import unnamed.ConstrainedFrameLayout;
import unnamed.ContextDrawables;
import unnamed.DefaultStateView;
import unnamed.ClickHandler9;
import unnamed.FollowThemeItemBinder;
import unnamed.FollowThemePredicate;
import unnamed.GalleryHolderFactory;
import unnamed.GalleryItemBinder;
import unnamed.HeaderItemBinder;
import unnamed.HeaderViewHolderFactory;
import unnamed.HolderBridge;
import unnamed.IconTitleBinding;
import unnamed.ImageCallback;
import unnamed.KeyedAdapter;
import unnamed.ListenerClickAdapter;
import unnamed.ListenerViewCallback;
import unnamed.LoadOptions;
import unnamed.MultiTypeAdapter;
import unnamed.StatusButtonBinding;
import unnamed.ThemeChoiceItemBinder;
import unnamed.DispatchingClickListener;
import unnamed.ThemeUpdateCallback;
import unnamed.ThemeViewUpdater2;
import unnamed.TypedCallback;
import unnamed.ViewActionHandler;
import unnamed.ViewActionRouter;
import unnamed.ClickHandler;
import unnamed.ViewAllHolderFactory;
import unnamed.ViewAllItemBinder;
import unnamed.ViewAllThemeCallback;
import unnamed.ViewCallbackBridge;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.WallpaperHolderFactory;
import unnamed.WallpaperItemBinder;

/**
 * Config, host and listener are fixed at construction; several holder factories receive this
 * adapter itself.
 */
public final class WallpaperAdapter extends MultiTypeAdapter<WallpaperAdapter.Item, RecyclerView.ViewHolder> implements KeyedAdapter {
    public final Config config;
    public final WallpaperLoader.Host host;
    public final Listener listener;

    public WallpaperAdapter(Config config, WallpaperLoader.Host host, Listener listener) {
        this.config = config;
        this.host = host;
        this.listener = listener;
        // Registers a holder factory and a binder for each of the seven concrete Item classes that
        // setWallpapers can emit; the abstract SpacerItem needs none of its own.
        registerBinding(HeaderItem.class, new HeaderViewHolderFactory(16), new HeaderItemBinder(23));
        registerBinding(WallpaperItem.class, new WallpaperHolderFactory(this, 6), new WallpaperItemBinder(14));
        registerBinding(GalleryItem.class, new GalleryHolderFactory(this, 4), new GalleryItemBinder(listener, 28));
        registerBinding(FollowThemeItem.class, new CallbackBridge(this), new FollowThemeItemBinder(16));
        registerBinding(ViewAllItem.class, new ViewAllHolderFactory(this, 26), new ViewAllItemBinder(17));
        registerBinding(AddItem.class, new ViewCallbackBridge(this), new AddItemBinder(19));
        registerBinding(ThemeChoiceItem.class, new HolderBridge(this), new ThemeChoiceItemBinder(21));
    }

    /**
     * Scans the rows in order and returns the first index whose getKey equals key, or -1. Header,
     * view-all, add and theme-choice rows return a null key, and key.equals(null) is false, so
     * only wallpaper-backed rows can match. key must be non-null whenever the list has rows.
     */
    public final int findPosition(String key) {
        for (int i = 0; i < getItemCount(); i++) {
            if (key.equals(getItem(i).getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds every row in a fixed order: an optional add row, optional theme-choice and
     * follow-theme rows, the filtered sources with optional priority headers, then an optional
     * view-all row. Sources keep their input order, so headers group correctly only when the input
     * is sorted by priority.
     */
    public final void setWallpapers(List<WallpaperSource> list) {
        Item item;
        ArrayList<Item> arrayList = new ArrayList<>();
        Config config = this.config;
        if (config.showAddItem) {
            arrayList.add(new AddItem());
        }
        if (config.showFollowTheme) {
            // Takes the first source that FollowThemePredicate accepts; null means none did.
            WallpaperSource wallpaperSource = ViewFinder.findFirst(list, new FollowThemePredicate(this, 2));
            // A match gives a non-alternate theme-choice row followed by a follow-theme row for
            // that source; no match gives only an alternate theme-choice row.
            if (wallpaperSource != null) {
                arrayList.add(new ThemeChoiceItem(false));
                arrayList.add(new FollowThemeItem(wallpaperSource));
            } else {
                arrayList.add(new ThemeChoiceItem(true));
            }
        }
        // Holds the priority of the last header emitted; because it starts at 0, leading sources
        // of priority 0 get no header. Example: priorities 0, 2, 2, 3 give no header at first,
        // then a header before the first 2 and another before the 3.
        int headerPriority = 0;
        for (WallpaperSource source : list) {
            Listener listener = this.listener;
            // Skips a source in two cases: hideHidden is off and the source is locked but not
            // selected; or ConcatUtil.equal reports its priority equal to 1 and either onlyCurrent
            // is off or it is not selected. Because && binds tighter than ||, with onlyCurrent on
            // a selected priority-1 source is kept.
            if ((!config.hideHidden && source.isLocked() && !source.getId().equals(listener.getSelectedId()))
                    || ConcatUtil.equal(1, source.getPriority())
                    && (!config.onlyCurrent || !source.getId().equals(listener.getSelectedId()))) {
                continue;
            }
            if (config.showHeaders && !ConcatUtil.equal(source.getPriority(), headerPriority)) {
                arrayList.add(new HeaderItem(source.getPriority()));
                headerPriority = source.getPriority();
            }
            // ThemeWallpaper sources become gallery rows, whose binder gets the listener; all
            // other sources become plain wallpaper rows.
            if (source instanceof ThemeWallpaper) {
                item = new GalleryItem(source);
            } else {
                item = new WallpaperItem(source);
            }
            arrayList.add(item);
        }
        // The view-all row, when enabled, comes after every source row.
        if (config.showViewAll) {
            arrayList.add(new ViewAllItem());
        }
        // Replaces all rows at once with the list just built.
        setItems(arrayList);
    }

    /**
     * Section header row carrying the priority that starts its group; its key is null, so
     * findPosition never returns it.
     */
    public static final class HeaderItem extends Item {
        public final int id;

        public HeaderItem(int id) {
            this.id = id;
        }

        @Override
        public final String getKey() {
            return null;
        }

        @Override
        public final WallpaperState getState() {
            return WallpaperState.Alternate.ALTERNATE;
        }
    }

    /**
     * Row for one wallpaper source, keyed by the source id. GalleryItem and FollowThemeItem reuse
     * this key; they differ by class, which selects their registered holder and binder, and
     * FollowThemeItem also by state.
     */
    public static class WallpaperItem extends Item {
        public final WallpaperSource wallpaper;

        public WallpaperItem(WallpaperSource wallpaperSource) {
            this.wallpaper = wallpaperSource;
        }

        @Override
        public final String getKey() {
            return this.wallpaper.getId();
        }
    }

    public static final class GalleryItem extends WallpaperItem {
        public GalleryItem(WallpaperSource wallpaperSource) {
            super(wallpaperSource);
        }
    }

    public static final class FollowThemeItem extends WallpaperItem {
        public FollowThemeItem(WallpaperSource wallpaperSource) {
            super(wallpaperSource);
        }

        /**
         * Returns a new Sizes instance on each call rather than a shared one.
         */
        @Override
        public final WallpaperState getState() {
            return new WallpaperState.Sizes();
        }
    }

    public static final class ViewAllItem extends Item {
        @Override
        public final String getKey() {
            return null;
        }
    }

    /**
     * Add row; like ThemeChoiceItem it passes 0 to SpacerItem, whose constructor does not keep the
     * value.
     */
    public static final class AddItem extends SpacerItem {
        public AddItem() {
            super(0);
        }
    }

    /**
     * Base for rows that carry no wallpaper, so their key is always null.
     */
    public static abstract class SpacerItem extends Item {
        public SpacerItem(int kind) {
        }

        @Override
        public final String getKey() {
            return null;
        }
    }

    /**
     * Callbacks the holders rely on: getSize gives the square edge passed to LoadOptions, and
     * getSelectedId feeds the filtering in setWallpapers. onViewAttached and onViewDetached do
     * nothing unless overridden.
     */
    public interface Listener {
        int getSize();

        String getSelectedId();

        void onSelect(String id);

        default void onViewAttached(View view) {
        }

        default void onViewDetached(View view) {
        }
    }

    /**
     * Fixed flags that shape what setWallpapers emits; cornerRadius is the radius given to the
     * preview drawables and ripples built by the holders.
     */
    public static final class Config {
        public final boolean showHeaders;
        public final boolean showViewAll;
        public final boolean showAddItem;
        public final boolean showFollowTheme;
        public final boolean onlyCurrent;
        public final boolean hideHidden;
        public final int cornerRadius;

        public Config(boolean showHeaders, boolean showViewAll, boolean showAddItem, boolean showFollowTheme, boolean onlyCurrent, boolean hideHidden, int cornerRadius) {
            this.showHeaders = showHeaders;
            this.showViewAll = showViewAll;
            this.showAddItem = showAddItem;
            this.showFollowTheme = showFollowTheme;
            this.onlyCurrent = onlyCurrent;
            this.hideHidden = hideHidden;
            this.cornerRadius = cornerRadius;
        }

        /**
         * Gallery preset with headers off, follow-theme rows off and onlyCurrent on. The corner
         * radius is read from the wallpaper_gallery_corner_radius dimension as whole pixels.
         */
        public static Config create(Context context, boolean showAddItem, boolean hideHidden, boolean showViewAll) {
            return new Config(false, showViewAll, showAddItem, false, true, hideHidden, context.getResources().getDimensionPixelSize(R.dimen.wallpaper_gallery_corner_radius));
        }
    }

    public static final class ThemeChoiceItem extends SpacerItem {
        public final WallpaperState option;

        /**
         * alternate is true when no follow-theme source was found, giving the shared ALTERNATE
         * state; otherwise each row gets a fresh Sizes state.
         */
        public ThemeChoiceItem(boolean alternate) {
            super(0);
            this.option = alternate ? WallpaperState.Alternate.ALTERNATE : new WallpaperState.Sizes();
        }

        @Override
        public final WallpaperState getState() {
            return this.option;
        }
    }

    /**
     * Holder for a wallpaper preview tile; wallpaper must be assigned before buildDrawable or
     * updateView runs, since both dereference it.
     */
    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public WallpaperSource wallpaper;
        public final Config config;
        public final WallpaperLoader.Host factory;
        public final Listener listener;

        public ThemeViewHolder(Context context, Config config, WallpaperLoader.Host host, Listener listener) {
            // The root is a DefaultStateView wired to the listener; requireNonNull makes a null
            // listener fail here, at construction.
            super(new DefaultStateView(context, new ViewCallbackBridge(Objects.requireNonNull(listener))));
            this.config = config;
            this.factory = host;
            this.listener = listener;
            this.itemView.setOnClickListener(new DispatchingClickListener(this, 19));
            ViewUtils.applyTheme(this.itemView, new ViewActionHandler(this, 10));
        }

        /**
         * Starts loading the current source with the given options and wraps the result in a
         * rounded preview at the configured corner radius.
         */
        public final RoundedPreviewDrawable buildDrawable(LoadOptions loadOptions) {
            Context context = this.itemView.getContext();
            WallpaperLoader wallpaperLoader = new WallpaperLoader(this.factory, this.wallpaper.loadWallpaper(context, loadOptions), new TypedCallback(3), loadOptions);
            return wallpaperLoader.createDrawable(context, this.config.cornerRadius);
        }

        /**
         * Rebuilds the background and foreground from the current wallpaper, creating new loaders
         * and drawables on each call.
         */
        public final void updateView() {
            Context context = this.itemView.getContext();
            int size = this.listener.getSize();
            // Requests a square of listener.getSize on both sides; the last flag stays off for the
            // static preview.
            LoadOptions loadOptions = new LoadOptions(true, size, size, false);
            RoundedPreviewDrawable buildDrawable = buildDrawable(loadOptions);
            if (this.wallpaper.isAnimated()) {
                // Animated sources get a second preview, loaded with the last LoadOptions flag
                // set, which is layered above the static one.
                RoundedPreviewDrawable animatedPreview = buildDrawable(new LoadOptions(true, size, size, true));
                // With Gravity.END and ClipDrawable.HORIZONTAL the clip trims from
                // the start edge.
                ClipDrawable clipDrawable = new ClipDrawable(animatedPreview, Gravity.END, ClipDrawable.HORIZONTAL);
                // ClipDrawable levels run from 0 to 10000, so 5000 shows exactly half of the
                // second preview, leaving the static preview visible on the other half.
                clipDrawable.setLevel(5000);
                // StaticLevelLayerDrawable does not pass levels to its layers, so a level set
                // later on the background cannot overwrite the clip's 5000.
                this.itemView.setBackground(new StaticLevelLayerDrawable(new Drawable[]{buildDrawable, clipDrawable}));
            } else {
                this.itemView.setBackground(buildDrawable);
            }
            // The ripple color follows the static preview's style: dark styles get the dark ripple
            // and others the light one.
            this.itemView.setForeground(ViewFinder.roundedRipple(null, ColorStateList.valueOf(ContextDrawables.ColorResolver.getColor(context, buildDrawable.colors.dark ? com.vellatec.R.color.ripple_material_dark : com.vellatec.R.color.ripple_material_light)), this.config.cornerRadius));
        }
    }

    /**
     * Holder for a header row; its root view is the binding's header view.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final StatusButtonBinding binding;

        public HeaderViewHolder(StatusButtonBinding statusButtonBinding) {
            super((LineHeaderTextView) statusButtonBinding.headerView);
            this.binding = statusButtonBinding;
        }
    }

    /**
     * Shared base for the add tiles: it stores the config and routes item clicks to the listener.
     * createRipple lays a rounded ripple over the given shape, using the dark or light ripple
     * color and the configured radius.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public final Config config;

        public BaseViewHolder(ConstrainedFrameLayout constrainedFrameLayout, Config config, Listener listener) {
            super(constrainedFrameLayout);
            this.config = config;
            this.itemView.setOnClickListener(new ListenerClickAdapter(Objects.requireNonNull(listener), 1));
        }

        public final RippleDrawable createRipple(ShapeDrawable shapeDrawable, boolean dark) {
            Context context = this.itemView.getContext();
            return ViewFinder.roundedRipple(shapeDrawable, ColorStateList.valueOf(ContextDrawables.ColorResolver.getColor(context, dark ? com.vellatec.R.color.ripple_material_dark : com.vellatec.R.color.ripple_material_light)), this.config.cornerRadius);
        }
    }

    /**
     * Holder for the view-all row: it inflates the view-all layout into a DefaultStateView root
     * and routes clicks to the listener.
     */
    public static final class ViewAllViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final Config config;

        public ViewAllViewHolder(Context context, Config config, Listener listener) {
            super(new DefaultStateView(context, new CallbackBridge(Objects.requireNonNull(listener))));
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            ViewGroup parent = (ViewGroup) this.itemView;
            // Inflating with attachToRoot false returns the inflated view itself rather than the
            // parent, and addView then attaches it.
            View view = inflater.inflate(R.layout.wallpaper_preview_view_all, parent, false);
            parent.addView(view);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            TextView textView = (TextView) view;
            this.config = config;
            this.itemView.setOnClickListener(new ClickHandler(listener, 25));
            ViewUtils.applyThemeAndNotify(this.itemView, new ViewAllThemeCallback(this, 8));
        }
    }

    /**
     * Holder for the follow-theme row: a rounded preview like ThemeViewHolder plus an icon and
     * title. selected picks the check icon over the appearance icon in updateView, and wallpaper
     * must be set before updateView runs.
     */
    public static final class FollowThemeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public WallpaperSource wallpaper;
        public boolean selected;
        public final IconTitleBinding binding;
        public final Config config;
        public final WallpaperLoader.Host factory;
        public final Listener listener;

        public FollowThemeViewHolder(Context context, Config config, WallpaperLoader.Host host, Listener listener) {
            super(new DefaultStateView(context, new ListenerViewCallback(Objects.requireNonNull(listener), 1)));
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            ViewGroup parent = (ViewGroup) this.itemView;
            View view = inflater.inflate(R.layout.wallpaper_preview_follow_theme, parent, false);
            parent.addView(view);
            // missingId always names the view about to be looked up, so the exception reports the
            // first required child that was not found.
            int missingId = com.vellatec.R.id.icon;
            StylingImageView icon = (StylingImageView) ViewFinder.findChildViewById(view, com.vellatec.R.id.icon);
            if (icon != null) {
                missingId = com.vellatec.R.id.title;
                StylingTextView title = (StylingTextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title);
                if (title != null) {
                    LinearLayout layout = (LinearLayout) view;
                    this.binding = new IconTitleBinding(layout, icon, title, 1);
                    this.config = config;
                    this.factory = host;
                    this.listener = listener;
                    this.itemView.setOnClickListener(new ClickHandler9(this, 1));
                    ViewUtils.applyTheme(this.itemView, new ThemeViewUpdater2(this, 11));
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        /**
         * Builds the same static preview and ripple as a non-animated ThemeViewHolder but with
         * ImageCallback, then sets the icon from selected.
         */
        public final void updateView() {
            Context context = this.itemView.getContext();
            int size = this.listener.getSize();
            LoadOptions loadOptions = new LoadOptions(true, size, size, false);
            WallpaperLoader wallpaperLoader = new WallpaperLoader(this.factory, this.wallpaper.loadWallpaper(this.itemView.getContext(), loadOptions), new ImageCallback(2), loadOptions);
            RoundedPreviewDrawable createDrawable = wallpaperLoader.createDrawable(this.itemView.getContext(), this.config.cornerRadius);
            this.itemView.setBackground(createDrawable);
            this.itemView.setForeground(ViewFinder.roundedRipple(null, ColorStateList.valueOf(ContextDrawables.ColorResolver.getColor(context, createDrawable.colors.dark ? com.vellatec.R.color.ripple_material_dark : com.vellatec.R.color.ripple_material_light)), this.config.cornerRadius));
            ((StylingImageView) this.binding.icon).setImageResource(this.selected ? R.drawable.ic_material_check_accent : R.drawable.ic_material_appearance);
        }
    }

    /**
     * Small add tile whose inflated root is itself the image view.
     */
    public static final class AddSmallViewHolder extends BaseViewHolder {
        public final StylingImageView image;

        public AddSmallViewHolder(Context context, Config config, Listener listener) {
            super(new DefaultStateView(context, new ListenerViewCallback(Objects.requireNonNull(listener), 0)), config, listener);
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            ViewGroup parent = (ViewGroup) this.itemView;
            View view = inflater.inflate(R.layout.wallpaper_preview_add_small, parent, false);
            parent.addView(view);
            if (view == null) {
                throw new NullPointerException("rootfusrodah");
            }
            this.image = (StylingImageView) view;
            ViewUtils.applyThemeAndNotify(this.itemView, new ThemeUpdateCallback(this, 13));
        }
    }

    /**
     * Large add tile on a ConstrainedFrameLayout root; its plus and title children are only
     * checked for presence and are not kept.
     */
    public static final class AddBigViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;

        public AddBigViewHolder(Context context, Config config, Listener listener) {
            super(new ConstrainedFrameLayout(context, null, new HolderBridge(Objects.requireNonNull(listener))), config, listener);
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            ViewGroup parent = (ViewGroup) this.itemView;
            View view = inflater.inflate(R.layout.wallpaper_preview_add_big, parent, false);
            parent.addView(view);
            // Follows the same missingId scheme as FollowThemeViewHolder, so the error names the
            // first absent child.
            int missingId = R.id.plus;
            if ((StylingImageView) ViewFinder.findChildViewById(view, R.id.plus) != null) {
                missingId = com.vellatec.R.id.title;
                if ((StylingTextView) ViewFinder.findChildViewById(view, com.vellatec.R.id.title) != null) {
                    LinearLayout layout = (LinearLayout) view;
                    ViewUtils.applyThemeAndNotify(this.itemView, new ViewActionRouter(this, 10));
                    return;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Base row type; getKey gives the identity that findPosition matches on, and it is null for
     * rows without a wallpaper.
     */
    public static abstract class Item implements WallpaperStateProvider {
        public abstract String getKey();
    }
}
