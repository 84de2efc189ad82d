/*
 * Shows hotel offers from ContinueOnBookingManager as one horizontal carousel card in the feed.
 * The outer adapter observes the manager. While the manager is available, its offers are copied
 * into a single HotelListAdapter, and a ContinueOnBookingState card is placed at the order
 * policy's slot, but only once the feed has reported its items at least once. When the manager
 * becomes unavailable, the card is removed. HotelCarouselViewHolder hosts the inner list, follows
 * the adapter's common title through titleListener and keeps its scroll state on the feed item.
 * The hide menu item opens a sheet whose three buttons postpone, mark booked or decline the offers
 * and then update the manager.
 */
package com.opera.android.feed;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.internal.ParcelableSparseArray;
import com.opera.android.BrowserActivity;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.OperaApplication;
import com.opera.android._ads.AdStarRatingView;
import com.opera.android.browser.Tab;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.continue_on_booking.NativeContinueOnBookingStorage;
import com.opera.android.continue_on_booking.OfferState;
import com.opera.android.continue_on_booking.OfferStateStore;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.ui.ToastQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActionClickListener;
import unnamed.BaseItemAdapter;
import unnamed.ItemViewHolder2;
import unnamed.BitmapTarget;
import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher;
import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FeedItemCallback;
import unnamed.Offer;
import unnamed.BookingClickHandler;
import unnamed.FeedRecyclerView;
import unnamed.FeatureFlags;
import unnamed.NetworkSetup;
import unnamed.RoundedBackground;
import unnamed.RowClickAction;
import unnamed.RunnableTask;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SwitchCallback5;
import unnamed.TabMenuSource;
import unnamed.ThemeAttributes2;
import unnamed.ViewCompat;
import unnamed.ViewEventListener;
import unnamed.ViewFinder;
import unnamed.ViewInflater;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityTracker;

public final class ContinueOnBookingCarousel extends CompositeAdapter.FeedAdapter implements ContinueOnBookingManager.Listener {

    public final FeedItemCallback stateStore;
    public final FeedRecyclerView adapterHost;
    /**
     * Passed on to each carousel holder, where it reaches the menu button's click action.
     */
    public final UiRequestCoordinator menuHost;
    /**
     * One inner adapter shared by every carousel holder; it holds the latest copied offer list and
     * the common title.
     */
    public final HotelListAdapter hotelAdapter;
    public final ContinueOnBookingManager bookingManager;
    public final BrowserEventSink viewHost;

    /**
     * The card's feed item, or null when the card is not shown; it is created only when enabled
     * and pendingLoad are both true.
     */
    public ContinueOnBookingState carouselState;
    /**
     * The last availability applied; onAvailabilityChanged compares against it, so a repeated
     * value does nothing.
     */
    public boolean enabled;
    /**
     * Set by the first onItemsChanged call and never cleared in this class; until then,
     * availability alone never creates the card.
     */
    public boolean pendingLoad;

    public ContinueOnBookingCarousel(
            BrowserActivity activity,
            FeedOrderPolicy stateStore,
            FeedRecyclerView adapterHost,
            BrowserEventSink viewHost,
            BookingClickHandler imageLoader) {
        super(ContinueOnBookingState.class);

        this.menuHost = activity.uiRequestCoordinator;
        this.stateStore = stateStore;
        this.adapterHost = adapterHost;

        OperaApplication application = (OperaApplication) activity.getApplication();
        bookingManager = application.getContinueOnBooking();

        hotelAdapter = new HotelListAdapter(imageLoader);

        this.viewHost = viewHost;

        // Registering first and then applying the current availability syncs the initial state.
        // Because enabled starts false, an unavailable manager returns at once. An available one
        // only loads offers, since pendingLoad is still false and no card is made yet.
        bookingManager.listeners.addObserver(this);
        onAvailabilityChanged(bookingManager.available);
    }

    @Override
    public final void onAvailabilityChanged(boolean isAvailable) {
        // Example: two true notifications in a row; the second returns here, so offers are not
        // copied again and no second card is made.
        if (isAvailable == enabled) {
            return;
        }

        this.enabled = isAvailable;

        if (enabled) {
            // create copy
            ArrayList<Offer> offers = bookingManager.offers == null
                    ? new ArrayList<>() : new ArrayList<>(bookingManager.offers);
            // A null offer list from the manager becomes an empty list, so the adapter always
            // receives a non-null list of its own.
            hotelAdapter.setHotels(offers);

            if (carouselState == null) {
                // enabled is already true on this path, so the card appears only if the feed has
                // reported items before, as recorded in pendingLoad.
                carouselState = enabled && pendingLoad ? new ContinueOnBookingState() : null;
                if (carouselState != null) {
                    // The insert position is computed on an immutable snapshot of the current feed
                    // items; a negative result keeps the card in carouselState without inserting
                    // it.
                    com.google.common.collect.ImmutableList items = com.google.common.collect.ImmutableList.copyOf(adapterHost.items);
                    int position = stateStore.findInsertPosition(ContinueOnBookingState.class, items, 0);
                    if (position >= 0) {
                        adapterHost.insertItem(position, carouselState);
                    }
                }
            }
        } else if (carouselState != null) {
            // The field is cleared before removeItem, so the removed instance is the one that was
            // shown and later calls see no card.
            ContinueOnBookingState state = carouselState;
            carouselState = null;
            adapterHost.removeItem(state);
        }
    }

    @Override
    public final void onOfferShown() {
        // Offer updates while disabled are ignored; the list is copied again on the next enable.
        if (enabled) {
            ArrayList<Offer> offers = bookingManager.offers == null
                    ? new ArrayList<>() : new ArrayList<>(bookingManager.offers);
            hotelAdapter.setHotels(offers);
        }
    }

    @Override
    public final int getViewType(FeedItem feedItem, int i, CompositeAdapter.ItemState itemState) {
        return R.layout.continue_on_booking_card;
    }

    @Override
    public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
        // The card layout is the only view type reported, so other types get no holder; every
        // holder receives the same hotelAdapter.
        return viewType == R.layout.continue_on_booking_card
                ? new HotelCarouselViewHolder(
                BaseItemAdapter.inflateView(parent, viewType, 0), hotelAdapter, menuHost, bookingManager, viewHost)
                : null;
    }

    @Override
    public final void onItemsChanged(int i, ArrayList arrayList) {
        // Marking pendingLoad before the policy check lets a later availability change insert the
        // card, even if this call finds no slot.
        pendingLoad = true;
        int position = stateStore.findInsertPosition(ContinueOnBookingState.class, arrayList, i);
        if (position < 0) {
            return;
        }

        if (carouselState == null) {
            // Unlike onAvailabilityChanged, this puts the card straight into the list being built,
            // at the policy's position, instead of calling insertItem. An existing card is reused,
            // so the same instance is placed again.
            carouselState = enabled && pendingLoad ? new ContinueOnBookingState() : null;
            if (carouselState == null) {
                return;
            }
        }
        arrayList.add(position, carouselState);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the observer registration in the constructor, so the manager stops calling
        // back into this adapter.
        bookingManager.listeners.removeObserver(this);
    }

    /**
     * Adapter for hotel list
     */
    public static final class HotelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final BookingClickHandler imageLoader;
        /**
         * The list passed to setHotels, kept by reference; the outer class always passes a fresh
         * copy.
         */
        public List<Offer> hotels;
        /**
         * The getDescription value shared by all hotels, or null; new carousel holders read it for
         * their initial title.
         */
        public String commonTitle;

        /**
         * The single receiver for changes of commonTitle; holders set it and clear it on destroy,
         * and the latest assignment wins.
         */
        public Callback<String> titleListener;

        public HotelListAdapter(BookingClickHandler imageLoader) {
            this.imageLoader = imageLoader;
            this.hotels = Collections.emptyList();
        }

        public final void setHotels(List<Offer> newHotels) {
            this.hotels = newHotels;

            notifyDataSetChanged();

            String oldCommonTitle = commonTitle;
            // Shared value only when every hotel has the same non-null one
            String newCommonTitle = null;
            String commonCurrencyCode = null;
            // Worked examples: descriptions EUR, EUR give EUR; EUR, null or EUR, USD stop early
            // and give null; an empty list reaches the end with nothing set and also gives null.
            Iterator<Offer> iterator = hotels.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    newCommonTitle = commonCurrencyCode;
                    break;
                }
                String currencyCode = iterator.next().getDescription();
                if (currencyCode == null) {
                    break;
                }

                if (commonCurrencyCode == null) {
                    commonCurrencyCode = currencyCode;
                    continue;
                }
                if (!commonCurrencyCode.equals(currencyCode)) {
                    break;
                }
            }

            commonTitle = newCommonTitle;
            // The listener hears only real changes; Objects.equals treats null to null as no
            // change.
            if (!Objects.equals(oldCommonTitle, newCommonTitle)) {
                if (titleListener != null) {
                    titleListener.onResult2(commonTitle);
                }
            }
        }

        @Override
        public final int getItemCount() {
            return hotels.size();
        }

        @Override
        public final int getItemViewType(int position) {
            return R.layout.continue_on_booking_hotel;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HotelViewHolder(ViewInflater.inflate(parent, viewType, parent, false), imageLoader);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HotelViewHolder hotelViewHolder = (HotelViewHolder) holder;
            Offer item = this.hotels.get(position);

            // Offers are compared by identity. The copied lists keep the same Offer objects, so
            // rebinding after setHotels with unchanged offers skips the text and image work.
            if (hotelViewHolder.hotel == item) return;

            hotelViewHolder.hotel = item;
            hotelViewHolder.titleView.setText(item.getTitle());
            // getRatingCount drives the star view: null hides it, and values from 0 to 5 set the
            // stars and redraw them.
            Double ratingValue = hotelViewHolder.hotel.getRatingCount();
            if (ratingValue != null) {
                hotelViewHolder.ratingStars.setVisibility(View.VISIBLE);
                double ratingValueDouble = ratingValue;
                if (ratingValueDouble < 0 || ratingValueDouble > 5) {
                    // noop
                } else {
                    hotelViewHolder.ratingStars.rating = ratingValueDouble;
                    hotelViewHolder.ratingStars.invalidate();
                }
            } else {
                hotelViewHolder.ratingStars.setVisibility(View.GONE);
            }

            String priceText = null;
            // getButtonLabel is read as a currency code and an amount, split at the first colon.
            // For example, EUR:120.5 gives code EUR and amount 120.5, formatted with the default
            // locale's currency format. A value without a colon shows no price.
            String rawPriceText = hotelViewHolder.hotel.getButtonLabel();
            if (rawPriceText != null) {
                int delimPos = rawPriceText.indexOf(':');
                if (delimPos != -1) {
                    String currencyCode = rawPriceText.substring(0, delimPos);
                    String priceString = rawPriceText.substring(delimPos + 1);
                    // NumberFormatException from a bad amount and the exception from an unknown
                    // currency code are both IllegalArgumentException, so either one hides the
                    // price.
                    try {
                        double price = Double.parseDouble(priceString);
                        NumberFormat format = NumberFormat.getCurrencyInstance();
                        Currency currencyInstance = Currency.getInstance(currencyCode);
                        format.setCurrency(currencyInstance);
                        priceText = format.format(price);
                    } catch (IllegalArgumentException ex) {
                        // invalid price or currency code: no price shown
                    }
                }
            }

            if (priceText != null) {
                hotelViewHolder.priceView.setVisibility(View.VISIBLE);
                hotelViewHolder.priceView.setText(priceText);
            } else {
                hotelViewHolder.priceView.setVisibility(View.GONE);
            }

            Double rating = hotelViewHolder.hotel.getRating();
            if (rating != null) {
                hotelViewHolder.ratingView.setVisibility(View.VISIBLE);
                hotelViewHolder.ratingView.setText(String.format(Locale.getDefault(), "%.1f", rating));
            } else {
                // Without a rating, the view keeps its space when a price is shown and collapses
                // otherwise. With a rating, 8.46 shows as 8.5 in an English default locale.
                hotelViewHolder.ratingView.setVisibility(priceText != null ? View.INVISIBLE : View.GONE);
            }

            // clear current
            hotelViewHolder.imageBitmap = null;
            // Redrawing the background without a bitmap keeps the previous offer's image from
            // showing while the new one loads.
            hotelViewHolder.applyImageBackground();

            // Load image
            com.squareup.picasso.Picasso picasso = NetworkSetup.PicassoHolder.picasso;
            // Cancelling the holder's previous target stops a late result from an earlier bind
            // from landing on this row.
            if (hotelViewHolder.imageTarget != null) {
                picasso.cancelRequest(hotelViewHolder.imageTarget);
            }
            Uri imageUrl = hotelViewHolder.hotel.getImageUrl();
            // The target is kept in the holder because Picasso holds targets only weakly; a target
            // held only by a local variable could be collected before the image arrives.
            hotelViewHolder.imageTarget = new BitmapTarget(
                    new CallbackDispatcher(
                            hotelViewHolder,
                            7
                    ));
            picasso.load(imageUrl)
                    .into(hotelViewHolder.imageTarget);
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            HotelViewHolder hotelViewHolder = (HotelViewHolder) holder;
            // Clearing the bound offer defeats the identity check in onBindViewHolder, so a
            // recycled holder is always fully rebound.
            hotelViewHolder.hotel = null;
        }
    }

    /**
     * ViewHolder for hotel list
     */
    public static final class HotelViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final AdStarRatingView ratingStars;
        public final TextView priceView;
        public final TextView ratingView;

        public final ImageView imageView;
        public final BookingClickHandler listener;
        /**
         * The offer currently shown, or null while unbound; the identity check in onBindViewHolder
         * and onClicked both read it.
         */
        public Offer hotel;
        /**
         * The loaded image drawn by applyImageBackground; when it is null, only the background
         * color is drawn.
         */
        public Bitmap imageBitmap;
        /**
         * The pending Picasso target for this row, kept so the next bind can cancel it.
         */
        public BitmapTarget imageTarget;

        public HotelViewHolder(View itemView, BookingClickHandler imageLoader) {
            super(itemView);

            this.listener = imageLoader;

            this.titleView = (TextView) ViewCompat.findView(itemView, com.vellatec.R.id.title);
            this.ratingStars = (AdStarRatingView) ViewCompat.findView(itemView, R.id.stars);
            this.priceView = (TextView) ViewCompat.findView(itemView, R.id.price);
            this.ratingView = (TextView) ViewCompat.findView(itemView, R.id.rating);

            this.imageView = (ImageView) ViewCompat.findView(itemView, com.vellatec.R.id.image);
            ViewUtils.applyTheme(imageView, new ViewEventListener(this, 2));
            itemView.setOnClickListener(new ActionClickListener(this, 7));
        }

        public final void applyImageBackground() {
            // The background combines the resolved adMediaBackground color, the carousel card
            // corner radius, the layout direction and imageBitmap, so calling this again after the
            // bitmap changes redraws the image.
            int imageBackgroundColor = ThemeAttributes2.resolveColor(imageView.getContext(), R.attr.adMediaBackground, R.color.white);
            int radius = imageView.getResources().getDimensionPixelSize(R.dimen.feed_widget_carousel_card_corner_radius);
            imageView.setBackground(new RoundedBackground(imageView.getLayoutDirection(), imageBackgroundColor, radius, imageBitmap));
        }

        /** The card's click: opens the shown hotel offer's page (nothing while unbound). */
        public final void onClicked() {
            Uri url = hotel == null ? null : hotel.getUrl();
            if (url == null) return;
            unnamed.UrlLoader.open(url.toString(), unnamed.DeepLinkRouter.Link, true);
        }
    }

    /**
     * Options menu of the carousel card
     */
    public static final class HotelMenuListener extends ContextMenuPopupHelper {

        public final HotelListAdapter adapterHolder;
        public final ToastQueue sheetHost;

        public final ContinueOnBookingManager bookingManager;

        public HotelMenuListener(HotelListAdapter adapter,
                ToastQueue sheetHost, ContinueOnBookingManager bookingManager) {
            this.adapterHolder = adapter;
            this.sheetHost = sheetHost;
            this.bookingManager = bookingManager;
        }

        @Override
        public final void populateMenu(TabMenuSource tabMenuSource, View view) {
            tabMenuSource.inflate(R.menu.continue_on_booking_settings_menu);
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.continue_on_booking_menu_hide) {
                // The sheet gets the adapter's list as it is at the time of the click, which holds
                // the offers currently shown.
                List<Offer> hotels = adapterHolder.hotels;
                HotelSheetFactory sheetFactory = new HotelSheetFactory(bookingManager, hotels);
                sheetHost.enqueue(sheetFactory);
                return true;
            }
            // Other menu ids are not handled here and are reported as not consumed.
            return false;
        }
    }

    /**
     * ViewHolder for carousel container
     */
    public static final class HotelCarouselViewHolder extends ItemViewHolder2
            implements ItemViewHolder2.Listener, ItemViewHolder2.SpacingListener, ViewVisibilityTracker.VisibilityCallback {

        public final BrowserEventSink bookingStore;
        public final TextView titleView;
        public final RecyclerView itemsView;
        public final HotelListAdapter hotelAdapter;

        public HotelCarouselViewHolder(
                View itemView,
                HotelListAdapter adapter,
                UiRequestCoordinator sheetHost,
                ContinueOnBookingManager bookingManager,
                BrowserEventSink bookingStore) {
            super(itemView);
            this.bookingStore = bookingStore;

            ViewCompat.findView(itemView, R.id.topbar);
            titleView = (TextView) ViewCompat.findView(itemView, com.vellatec.R.id.title);

            // The menu button's click action receives the shared adapter, the UI coordinator and
            // the booking manager.
            View menu = ViewCompat.findView(itemView, R.id.menu);
            menu.setOnClickListener(
                    new RowClickAction(adapter, sheetHost, bookingManager, 0));
            TooltipHelper.setContentDescriptionAndTooltip(menu, R.string.options_menu_tooltip, 0);

            this.itemsView = (RecyclerView) ViewCompat.findView(itemView, R.id.items);
            this.hotelAdapter = adapter;

            this.itemsView.setAdapter(adapter);
            this.itemsView.setHasFixedSize(false);
            itemView.getContext();
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed, so hotels scroll
            // sideways.
            this.itemsView.setLayoutManager(new LinearLayoutManager(this.itemsView.getContext(), 0, false));
            // With no item animator, dataset changes redraw without change animations.
            this.itemsView.setItemAnimator(null);
            adapter.titleListener = new SwitchCallback5(this, 9);

            // setHotels notifies titleListener only when the value changes, so the current value
            // is applied here for a holder created after the last change.
            setSubtitle(adapter.commonTitle);
        }

        @Override
        public final void onVisibilityPercentChanged(View view, int previous, int percent) {
            // Fires only when crossing down through 33 percent: 50 to 30 calls onXReset, while 30
            // to 20 or 20 to 50 do not.
            if (percent <= 33 && previous > 33) bookingStore.onXReset();
        }

        @Override
        public final void bind(FeedItem feedItem, boolean b) {
            // When the flag is true nothing happens; otherwise the saved scroll position is
            // applied as in onFirst.
            if (b) return;
            onFirst();
        }

        public final void setSubtitle(String subtitle) {
            // A null common value falls back to the generic title; otherwise the value is put into
            // the localized title string.
            if (subtitle == null) {
                titleView.setText(R.string.continue_on_booking_com);
                return;
            }
            titleView.setText(this.itemView.getContext().getString(R.string.continue_on_booking_com_localized, subtitle));
        }

        @Override
        public final void onFirst() {
            FeedItem feedItem = requireItem();
            // Saved state is used once and then cleared, so a later call does not apply it again;
            // without saved state, the row starts at the first hotel.
            if (feedItem.hasState()) {
                ParcelableSparseArray state = feedItem.savedState;
                feedItem.savedState = null;
                itemsView.restoreHierarchyState(state);
            } else {
                itemsView.scrollToPosition(0);
            }
        }

        @Override
        public final void onSecond() {
            // Stores the inner list's view state on the feed item, so onFirst can restore it when
            // the card is shown again.
            ParcelableSparseArray state = new ParcelableSparseArray();
            itemsView.saveHierarchyState(state);

            FeedItem feedItem = requireItem();
            feedItem.savedState = state;
        }

        @Override
        public final void onDestroy() {
            // Detaching the shared adapter here stops it from driving this RecyclerView.
            itemsView.setAdapter(null);
            hotelAdapter.titleListener = null;
        }

        @Override
        public final void onSpacingChanged(ItemViewHolder2.Spacing spacing) {
            // The card turns off the feed's spacing for itself.
            spacing.enabled = false;
        }
    }

    /**
     * Factory for the dismiss sheet
     */
    public static final class HotelSheetFactory extends SheetPresenter.SheetFactory {
        public final ContinueOnBookingManager booking;
        public final List<Offer> hotels;

        public HotelSheetFactory(
                ContinueOnBookingManager bookingManager,
                List<Offer> list
        ) {
            this.booking = bookingManager;
            this.hotels = list;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            // Each sheet gets the manager and the offer list captured when the menu item was
            // chosen.
            return new HotelDismissSheet(sheetHost, this.booking, this.hotels);
        }
    }

    // "Hide offers" sheet
    public static final class HotelDismissSheet extends SheetPresenter implements View.OnClickListener {

        public final ContinueOnBookingManager booking;
        public final List<Offer> hotels;

        public HotelDismissSheet(
                SheetHost sheetHost,
                ContinueOnBookingManager bookingManager,
                List<Offer> list) {
            super(sheetHost);
            this.booking = bookingManager;
            this.hotels = list;
        }

        @Override
        public final View createView(Context context) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.continue_on_booking_dismiss_bottom_sheet, null, false);
            // id follows the lookup in progress, so the exception names the first of the three
            // views that is missing.
            int id = R.id.already_booked;
            StylingTextView alreadyBooked = (StylingTextView) ViewFinder.find(view, R.id.already_booked);
            if (alreadyBooked != null) {
                id = R.id.not_interested;
                StylingTextView notInterested = (StylingTextView) ViewFinder.find(view, R.id.not_interested);
                if (notInterested != null) {
                    id = R.id.remind_me_later;
                    StylingTextView remindLater = (StylingTextView) ViewFinder.find(view, R.id.remind_me_later);
                    if (remindLater != null) {
                        // The layout root must be a LayoutDirectionLinearLayout, and the sheet
                        // itself handles clicks on all three buttons.
                        LayoutDirectionLinearLayout layout = (LayoutDirectionLinearLayout) view;
                        remindLater.setOnClickListener(this);
                        alreadyBooked.setOnClickListener(this);
                        notInterested.setOnClickListener(this);
                        return layout;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public final void onClick(View view) {
            // Remind me later: records the event, postpones offers to
            // ContinueOnBookingManager.startOfDayMillis(1) and re-evaluates availability.
            if (view.getId() == R.id.remind_me_later) {
                booking.dispatcher.onBufferEnd();
                long time = ContinueOnBookingManager.startOfDayMillis(1);
                ((OfferStateStore) booking.store).postponeUntil(time);
                booking.updateAvailability();
            } else if (view.getId() == R.id.already_booked) {
                // Already booked: when feature flag 1 is on, each offer's id is passed to the
                // native layer, which requires every offer to be a NativeOffer; offers are then
                // requested again.
                booking.dispatcher.onKeyboardHide();
                for (Offer hotel : this.hotels) {
                    if (!FeatureFlags.isEnabled(1)) {
                        continue;
                    }
                    N.MoEB5HSL(((NativeContinueOnBookingStorage.NativeOffer) hotel).id);
                }
                booking.requestOffers(new RunnableTask(booking, 12));
            } else if (view.getId() == R.id.not_interested) {
                // Not interested: a decline while the store is already POSTPONED saves dismissed
                // in preferences; otherwise offers are postponed using startOfDayMillis(14). Both
                // paths re-evaluate availability.
                booking.dispatcher.onVideoEnd();
                if (FeatureFlags.isEnabled(1)) {
                    N.MYlu0MUV();
                }
                OfferStateStore offerStore = (OfferStateStore) booking.store;
                if (offerStore.getState() ==
                        OfferState.Status.POSTPONED) {
                    offerStore.preferences.get().edit().putString("state", "dismissed").apply();
                    booking.updateAvailability();
                } else {
                    offerStore.postponeUntil(
                            ContinueOnBookingManager.startOfDayMillis(14)
                    );
                    booking.updateAvailability();
                }
            }
            // Every click closes the sheet, including clicks on views with other ids.
            dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        }
    }

    /**
     * Marker item for the card; the adapter places and removes this instance by reference.
     */
    public static final class ContinueOnBookingState extends FeedItem.Base {

    }
}
