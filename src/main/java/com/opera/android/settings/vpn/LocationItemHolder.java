/*
 * Base view holder for a VPN location row. Subclasses supply the location and a LocationItemModel,
 * and setActive turns them into the title, an optional subtitle, the action area and the click
 * wiring. It chooses among a locked layout, an icon layout and a plain one. Theme hooks for the
 * action icon and the status view are attached in the constructor, while the per-bind listeners
 * they use are rebuilt in setActive and cleared in recycleItem.
 */
package com.opera.android.settings.vpn;

import android.text.TextUtils;
import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ViewThemeModifier;

import unnamed.DispatchClickListener;
import unnamed.ItemClickHandler;
import unnamed.ItemViewHolder2;
import unnamed.LocationHost;
import unnamed.LocationItemBinding;
import unnamed.ModelThemeListener;
import unnamed.ThemeChangeListener;
import unnamed.ThemeViewUpdater2;
import unnamed.ViewActionRouter;
import unnamed.ViewStateRouter;
import unnamed.ViewUtils;
import unnamed.VpnLocation;

public abstract class LocationItemHolder extends ItemViewHolder2 {

    public final LocationItemBinding binding;
    public final LocationHost host;

    public ViewThemeModifier.ThemeListener themeListener;
    public ThemeChangeListener stateBinder;

    public LocationItemHolder(LocationItemBinding binding, LocationHost host) {
        super(binding.root);
        this.binding = binding;
        this.host = host;

        ViewUtils.applyTheme((StylingImageView) binding.actionIcon, new ViewActionRouter(this, 9));

        ViewUtils.applyTheme(binding.statusView, new ViewStateRouter(this, 6));
    }

    public abstract VpnLocation getLocation();
    public abstract LocationItemModel getItemModel();

    @Override
    public final void setActive(boolean isActive) {
        VpnLocation location = getLocation();
        LocationItemModel model = getItemModel();

        binding.title.setText(model.title);
        // A null or empty subtitle sets the subtitle view to GONE rather than leaving it blank.
        if (!TextUtils.isEmpty(model.subtitle)) {
            binding.subtitle.setText(model.subtitle);
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }

        // The status binder is rebuilt for the current location on every bind, so a reused holder
        // does not keep the previous row's location.
        stateBinder = new ThemeChangeListener(this, 2, location);
        themeListener = null;

        // Precondition: the host must be a SelectionDelegate, otherwise this cast throws
        // ClassCastException.
        VpnLocationController.SelectionDelegate vlc = (VpnLocationController.SelectionDelegate)host;

        // Locations that are neither free nor unrestricted are locked.
        boolean locked = !vlc.vpnManager.isVpnProAvailable() && !location.free;
        // Without VPN Pro, a non-free location is locked and shows no model icon even if iconRes
        // is set. With Pro, or for a free location, the action shows only when iconRes is not
        // NONE.
        boolean showAction = !locked && model.iconRes != NONE;

        // A locked row shows the action container with its own theme updater, takes clicks on the
        // whole row, and drops the divider and both backgrounds.
        if (locked) {
            themeListener = new ThemeViewUpdater2(this, 9);
            binding.actionContainer.setVisibility(View.VISIBLE);

            View.OnClickListener clickListener = new ItemClickHandler(this, 5, location);
            binding.root.setOnClickListener(clickListener);

            binding.divider.setVisibility(View.GONE);
            binding.actionContainer.setBackground(null);
            binding.content.setBackground(null);
        } else if (model.iconRes != NONE){
            ((StylingImageView) binding.actionIcon).setImageResource(model.iconRes);
            binding.actionContainer.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            // With no icon and no lock, the action area and divider are both hidden.
            binding.actionContainer.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }

        // Content clicks are wired only for unlocked rows; locked rows use the root listener set
        // above, which an unlocked row drops again.
        if (!locked) {
            binding.content.setOnClickListener(new DispatchClickListener(this, 4, location));
            binding.root.setOnClickListener(null);
            binding.root.setClickable(false);
        } else {
            binding.content.setOnClickListener(null);
            binding.content.setClickable(false);
        }

        if (showAction) {
            // A model without a listener leaves the container's current click listener unchanged.
            if (model.clickListener != null) {
                binding.actionContainer.setOnClickListener(model.clickListener);
            }

            // An action resource gives the icon the model's theme listener. themeListener is still
            // null on this path, because only locked rows set it earlier.
            if (model.actionRes != NONE) {
                themeListener = new ModelThemeListener(this, 1, model);
            }
        }

        // themeListener is reset on each bind and set only by the branches above.
        if (themeListener != null) {
            themeListener.onThemeApplied((StylingImageView) binding.actionIcon);
        }

        if (stateBinder != null) {
            stateBinder.onThemeApplied(binding.statusView);
        }
    }

    /**
     * Drops both per-bind listeners, so a recycled holder no longer references the last location
     * or model.
     */
    @Override
    public final void recycleItem() {
        themeListener = null;
        stateBinder = null;
    }

    /**
     * Immutable description of one row; NONE in iconRes or actionRes means there is no icon or
     * action.
     */
    public static final class LocationItemModel {
        public final CharSequence title;
        public final CharSequence subtitle;
        public final int iconRes;
        public final int actionRes;
        public final View.OnClickListener clickListener;

        public LocationItemModel(CharSequence title, CharSequence subtitle, int iconRes,
                                 int actionRes, View.OnClickListener clickListener) {
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
            this.actionRes = actionRes;
            this.clickListener = clickListener;
        }
    }

    /**
     * Mutable counterpart of LocationItemModel with a fixed title and the other fields left at
     * their defaults until set.
     */
    public static final class LocationItemModelBuilder {
        public final CharSequence title;
        public CharSequence subtitle;
        public int iconRes;
        public int actionRes;
        public View.OnClickListener clickListener;

        public LocationItemModelBuilder(CharSequence title) {
            this.title = title;
        }
    }

    /**
     * Marker for an absent resource id.
     */
    public static final int NONE = 0;
}
