/*
 * Adds a VPN promotion banner to a feed list and builds the view holder that shows it.
 * onItemsChanged asks the feed order policy where the banner belongs and inserts one PromoItem
 * there; every item this delegate handles uses the single banner layout, and createViewHolder
 * builds a PromoViewHolder for it. The holder finds the banner's child views, adjusts margins for
 * tablet or phone, wires the close button, main button and clickable area to listeners, and
 * observes a visibility LiveData while bound. When the banner becomes at least 99 percent visible,
 * it reports the impression through the delegate of vpnPromoListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.custom_views.BackgroundShadow;
import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.GradientButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.feed.FeedOrderPolicy;
import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;

public final class VpnPromoBannerDelegate extends CompositeAdapter.FeedAdapter {
    /**
     * Supplies the promo object whose text is shown; holders read it again on each bind.
     */
    public final PromoController promoController;
    public final FeedItemCallback feedItemCallback;
    public final FragmentHost vpnPromoModel;
    public final ActionForwarder2 vpnPromoListener;
    /**
     * Passed to every holder, which observes it only between bind and recycleItem.
     */
    public final LiveData<Integer> promoVisible;
    public final PromoListener listener;

    public interface PromoListener {
        void onClick();
    }

    public VpnPromoBannerDelegate(PromoController promoController, FeedOrderPolicy feedOrderPolicy, FragmentHost vpnPromoModel, ActionForwarder2 vpnPromoListener, LiveData<Integer> liveDataVisibility, PromoListener listener) {
        // Registers PromoItem as the item class this adapter handles.
        super(PromoItem.class);
        this.promoController = promoController;
        this.feedItemCallback = feedOrderPolicy;
        this.vpnPromoModel = vpnPromoModel;
        this.vpnPromoListener = vpnPromoListener;
        this.promoVisible = liveDataVisibility;
        this.listener = listener;
    }

    @Override
    public void onItemsChanged(int start, ArrayList<FeedItem> list) {
        // A negative position means the banner has no place in this list, so the list is left
        // unchanged; a result of 2, for example, puts the PromoItem at index 2 and shifts the item
        // there and all later items down by one.
        int version = feedItemCallback.findInsertPosition(PromoItem.class, list, start);
        if(version < 0) {
            return;
        }
        list.add(version, new PromoItem());
    }

    @Override
    public ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        // Only the banner layout is handled; any other view type gets null.
        if(viewType == R.layout.feed_start_vpn_pro_banner) {
            var item = FeedRecyclerView.inflateView(parent, viewType, 0);
            // The ListenerAdapter gives the holder's click and visibility handlers a path back to
            // this delegate, which onVisibilityPercentChanged later follows through its owner
            // field.
            var promoHolderCallbacks = new ListenerAdapter(this);
            return new PromoViewHolder(item, promoVisible, promoController, promoHolderCallbacks);
        }
        return null;
    }

    @Override
    public int getViewType(FeedItem data, int position, ItemState itemState) {
        // Every item gets the same view type, so the check in createViewHolder always passes for
        // items produced here.
        return R.layout.feed_start_vpn_pro_banner;
    }

    /**
     * Marker item with no data of its own; its presence in the list is what makes the banner
     * appear.
     */
    public static final class PromoItem extends FeedItem.Base {
    }

    public static final class PromoViewHolder extends ItemViewHolder2 implements ItemViewHolder2.SpacingListener, ViewVisibilityTracker.VisibilityCallback {
        public final NewsSettingsBinding binding;
        public final LiveData<Integer> promoVisibility;
        public final PromoController promoController;
        /**
         * Always a ListenerAdapter, since the constructor accepts only that type;
         * onVisibilityPercentChanged relies on this when it casts.
         */
        public final ViewHolderCallbacks holderListener;
        public final static int DEFAULT_ID = 0;
        /**
         * Observer registered for the current binding, or null when the holder is not observing.
         */
        private SwitchingCallbackAdapter onPromoVisibilityChanged;

        public interface ViewHolderCallbacks {
        }

        public PromoViewHolder(View itemView, LiveData<Integer> liveDataVisibility, PromoController promoController, ListenerAdapter listenerAdapter) {
            super(itemView);

            // Each required child is looked up by ID, and a missing one stops construction with a
            // NullPointerException naming the resource, so a layout change fails at once instead
            // of later.
            var vpnProPromoBanner = (CornerRadiusLayout) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_banner);
            if(vpnProPromoBanner == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_banner)));
            }

            var vpnProPromoBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_banner_layout);
            if(vpnProPromoBannerLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_banner_layout)));
            }

            var vpnProPromoButton = (GradientButton) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_button);
            if(vpnProPromoButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_button)));
            }

            View vpnProPromoClickableArea = ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_clickable_area);
            if(vpnProPromoClickableArea == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_clickable_area)));
            }

            var vpnProPromoClose = (StylingImageView) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_close);
            if(vpnProPromoClose == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_close)));
            }

            var vpnProPromoContainer = (ConstraintLayout) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_container);
            if(vpnProPromoContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_container)));
            }

            var vpnProPromoIcon = (BackgroundShadow) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_icon);
            if(vpnProPromoIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_icon)));
            }

            var vpnProPromoMap = (StylingImageView) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_map);
            if(vpnProPromoMap == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_map)));
            }

            var vpnProPromoRing = (StylingImageView) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_ring);
            if(vpnProPromoRing == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_ring)));
            }

            var vpnProPromoRingContainer = (FrameLayout) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_ring_container);
            if(vpnProPromoRingContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_ring_container)));
            }

            View vpnProPromoShadow = ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_shadow);
            if(vpnProPromoShadow == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_shadow)));
            }

            var vpnProPromoText = (TextView) ViewBindings.findChildViewById(itemView, R.id.vpn_pro_promo_text);
            if(vpnProPromoText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(R.id.vpn_pro_promo_text)));
            }

            // The root view itself must be a ConstraintLayout; any other root type makes this cast
            // fail.
            var vpnProPromoLayout = (ConstraintLayout) itemView;

            View.OnClickListener onVpnPromoCloseClickListener;
            View.OnClickListener onVpnProPromoButtonClickListener;
            View.OnClickListener onVpnPromoClickableAreaClickListener;

            binding = new NewsSettingsBinding(vpnProPromoLayout, vpnProPromoBanner, vpnProPromoBannerLayout, vpnProPromoButton, vpnProPromoClickableArea, vpnProPromoClose, vpnProPromoContainer, vpnProPromoIcon,
                    vpnProPromoMap, vpnProPromoRing, vpnProPromoRingContainer, vpnProPromoShadow, vpnProPromoText);

            promoVisibility = liveDataVisibility;
            this.promoController = promoController;
            holderListener = listenerAdapter;
            // Three constraint sets, one for each ConstraintLayout whose children get new margins.
            var constraintSet = new ConstraintSet();
            var vpnProPromoBannerConstraintSet = new ConstraintSet();
            var vpnPromoContainerConstraintSet = new ConstraintSet();
            // Cloning first copies each layout's current constraints, so applyTo later changes
            // only the margins set below and keeps everything else.
            constraintSet.clone(vpnProPromoBannerLayout);
            vpnProPromoBannerConstraintSet.clone(vpnProPromoContainer);
            vpnPromoContainerConstraintSet.clone(vpnProPromoLayout);

            // The anchor numbers are ConstraintSet constants: 7 END, 6 START, 3 TOP, 4 BOTTOM.
            // Tablets get a 74 dp end margin on the icon, no start margin on the map, 4 dp above
            // the banner and 8 dp below the container.
            if(DisplayUtil.isTablet()) {
                constraintSet.setMargin(vpnProPromoIcon.getId(), 7, ArrayUtils.dpToPixels(74F, vpnProPromoBannerLayout.getResources()));
                constraintSet.setMargin(vpnProPromoMap.getId(), 6, 0);
                vpnProPromoBannerConstraintSet.setMargin(vpnProPromoBanner.getId(), 3, ArrayUtils.dpToPixels(4F, vpnProPromoBanner.getResources()));
                vpnPromoContainerConstraintSet.setMargin(vpnProPromoContainer.getId(), 4, ArrayUtils.dpToPixels(8F, vpnProPromoContainer.getResources()));
            } else {
                // Phones get 15 dp, 24 dp, 8 dp and 0 for the same four margins; dp values are
                // converted to pixels using each view's resources.
                constraintSet.setMargin(vpnProPromoIcon.getId(), 7, ArrayUtils.dpToPixels(15F, vpnProPromoBannerLayout.getResources()));
                constraintSet.setMargin(vpnProPromoMap.getId(), 6, ArrayUtils.dpToPixels(24F, vpnProPromoMap.getResources()));
                vpnProPromoBannerConstraintSet.setMargin(vpnProPromoBanner.getId(), 3, ArrayUtils.dpToPixels(8F, vpnProPromoBanner.getResources()));
                vpnPromoContainerConstraintSet.setMargin(vpnProPromoContainer.getId(), 4, 0);
            }

            // Nothing changes on screen until each set is applied to the same layout it was cloned
            // from.
            constraintSet.applyTo(vpnProPromoBannerLayout);
            vpnProPromoBannerConstraintSet.applyTo(vpnProPromoContainer);
            vpnPromoContainerConstraintSet.applyTo(vpnProPromoLayout);

            // The close icon, the main button and the clickable area each get their own listener,
            // and all of them report through holderListener.
            onVpnPromoCloseClickListener = new HolderClickListener(this, 3, holderListener);
            vpnProPromoClose.setOnClickListener(onVpnPromoCloseClickListener);
            onVpnProPromoButtonClickListener = new ChangeListenerC(holderListener, 8);
            vpnProPromoButton.setOnClickListener(onVpnProPromoButtonClickListener);
            onVpnPromoClickableAreaClickListener = new ActionClickListener2(holderListener, 7);
            vpnProPromoClickableArea.setOnClickListener(onVpnPromoClickableAreaClickListener);

            // Each theme callback is handed to ViewUtils.applyTheme and then run once directly on
            // itemView, so the view is styled at construction and not only after a later theme
            // change.
            var applyThemeSwitchCallback = new ViewClickDispatcher(this, 4);
            ViewUtils.applyTheme(itemView, applyThemeSwitchCallback);
            applyThemeSwitchCallback.apply(itemView);

            var onThemeChanged = new ThemeListener(this, 5);
            ViewUtils.applyTheme(itemView, onThemeChanged);
            onThemeChanged.apply(itemView);

            var onThemeChangedCallback = new ThemeApplier(this, 3);
            ViewUtils.applyTheme(itemView, onThemeChangedCallback);
            onThemeChangedCallback.apply(itemView);
        }

        @Override
        public void bind(FeedItem data, boolean placeholder) {
            // Placeholder binds skip the observer and text setup entirely.
            if(placeholder) {
                return;
            }
            // Removing the earlier observer first keeps a single observer per holder even when it
            // is bound again without being recycled; observeForever has no lifecycle owner, so
            // nothing removes the observer automatically.
            if(onPromoVisibilityChanged != null) {
                promoVisibility.removeObserver(onPromoVisibilityChanged);
            }
            onPromoVisibilityChanged = new SwitchingCallbackAdapter(this, 4);
            promoVisibility.observeForever(onPromoVisibilityChanged);
            var promo = promoController.get();
            var context = ((TextView) binding.vpnProPromoText).getContext();
            var promoText = promo.getText(context, 3);
            // TextUtils.isEmpty covers both null and empty text, and either one falls back to the
            // default promotion string resource.
            if(TextUtils.isEmpty(promoText)) {
                ((TextView) binding.vpnProPromoText).setText(R.string.vpn_home_premium_promotion_text_a);
            } else {
                ((TextView) binding.vpnProPromoText).setText(promoText);
            }
        }

        @Override
        public void recycleItem() {
            // Stops observing once the holder is recycled, because an observeForever observer
            // would otherwise keep receiving updates and keep this holder reachable.
            if(onPromoVisibilityChanged != null) {
                promoVisibility.removeObserver(onPromoVisibilityChanged);
                onPromoVisibilityChanged = null;
            }
        }

        @Override
        public void onSpacingChanged(ItemViewHolder2.Spacing spacing) {
            // Turns off the feed's item spacing for this banner.
            spacing.enabled = false;
        }

        @Override
        public void onVisibilityPercentChanged(View view, int percent, int prevPercent) {
            // Fires only when visibility crosses into 99 percent or more: going from 80 to 100
            // reports, while 100 to 99 or repeated readings of 100 do not, so one continuous
            // appearance counts once.
            if(prevPercent < 99 && percent >= 99) {
                var owner = ((ListenerAdapter) holderListener).owner;
                owner.vpnPromoListener.delegate.onPromoShown();
            }
        }

        /**
         * Replaces the icon's end margin set in the constructor with value, in pixels, using the
         * same clone, change and apply steps so other constraints stay intact.
         */
        public static void setBannerEndMargin(PromoViewHolder promoViewHolder, int value) {
            var constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) promoViewHolder.binding.vpnProPromoBannerLayout);
            constraintSet.setMargin(((ConstraintLayout) promoViewHolder.binding.vpnProPromoIcon).getId(), ConstraintSet.END, value);
            constraintSet.applyTo((ConstraintLayout) promoViewHolder.binding.vpnProPromoBannerLayout);
        }
    }
}
