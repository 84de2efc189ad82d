/*
 * Binds an ad feed item to a card layout. The constructor looks up each child view once, and bind
 * takes every text field from an AdContentSource, hides the views whose text is empty, then sets
 * title and summary line counts from what else is visible. textDirection is shared state: bind
 * seeds it from the locale, setTextOrHide may replace it with the direction found in each text it
 * sets, and the final value is pushed to the card. updateRating shows the source row only when at
 * least two of name, icon and rating are present, and the choice menu, which onClick turns into a
 * removal sheet, appears only for ads with block reasons.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.icu.util.ULocale;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdItem;
import com.opera.android._ads.AdStarRatingView;
import com.opera.android.browser.Tab;
import com.opera.android.custom_views.CardView;
import com.opera.android.widget.AspectRatioFrameLayout;
import com.opera.android.widget.AspectRatioHelper;

import java.util.List;
import java.util.Locale;

public class AdFeedViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;

    public final FrameLayout mediaContainer;
    public final ViewSize mediaController;

    public final TextView ageNotice;
    public final ViewGroup infoContainer;
    public final TextView sponsoredView;
    public final TextView titleView;
    public final TextView summaryView;
    public final TextView warningView;

    public final View sourceContainer;
    public final ImageView sourceIconView;
    /**
     * Size spec for the source icon, handed to AdContentSource.loadSourceIcon together with the
     * icon view.
     */
    public final ViewSize sourceIconController;
    public final TextView sourceView;
    public final AdStarRatingView starRatingView;
    public final View choiceMenuView;
    public final ImageView delegateMenuView;

    public final TextView callToActionView;

    /**
     * Supplies the texts, rating and source icon for the bound ad; bind and updateRating query it
     * again on every bind.
     */
    public final AdContentSource dataSource;

    /**
     * Clicks on this view, or on one of its descendants, count as clicks on the ad.
     */
    public View mainClickView;

    /**
     * Direction pushed to the card at the end of bind. 2 is the value used when ICU and the
     * framework agree on the locale's direction. setTextOrHide may replace it with 0 or 1, and
     * once it is 1 it stays 1 until the next bind.
     */
    public int textDirection = 2;
    /**
     * The view most recently added to mediaContainer by setMediaView.
     */
    public View mediaView;

    /**
     * Resolves every child view up front so each bind can reuse them; the inflated layout must
     * contain all of the looked-up ids.
     */
    public AdFeedViewHolder(View view, AdContentSource dataSource) {
        super(view);

        mediaContainer = (FrameLayout) ViewHelper.findView(view, R.id.feed_ad_media_container);
        Drawable containerForeground = mediaContainer.getForeground();
        // Only a container that has a foreground drawable gets a ForegroundApplier. The applier is
        // handed to ViewUtils.applyTheme and is also applied once right away.
        if (containerForeground != null) {
            ForegroundApplier applier = new ForegroundApplier(mediaContainer, 2, containerForeground);
            ViewUtils.applyTheme(mediaContainer, applier);
            applier.apply(mediaContainer);
        }
        mediaController = ArticleViewHolder.createImageSpec(mediaContainer, view);

        ageNotice = (TextView) ViewHelper.findView(view, R.id.feed_ad_age_notice);
        infoContainer = (ViewGroup) ViewHelper.findView(view, R.id.feed_ad_info_container);
        sponsoredView = (TextView) ViewHelper.findView(view, R.id.feed_ad_sponsored);
        titleView = (TextView) ViewHelper.findView(view, R.id.feed_ad_title);
        summaryView = (TextView) ViewHelper.findView(view, R.id.feed_ad_summary);
        warningView = (TextView) ViewHelper.findView(view, R.id.feed_ad_warning);
        sourceContainer = ViewHelper.findView(view, R.id.feed_ad_source_container);
        sourceIconView = (ImageView) ViewHelper.findView(view, R.id.feed_ad_source_icon);
        sourceIconController = ViewSize.resolveImageSize(view, sourceIconView);
        sourceView = (TextView) ViewHelper.findView(view, R.id.feed_ad_source);
        starRatingView = (AdStarRatingView) ViewHelper.findView(view, R.id.feed_ad_stars);
        choiceMenuView = ViewHelper.findView(view, R.id.feed_ad_choice_menu);
        delegateMenuView = (ImageView) ViewHelper.findView(view, R.id.feed_ad_delegate_menu);
        callToActionView = (TextView) ViewHelper.findView(view, R.id.feed_ad_call_to_action);
        this.dataSource = dataSource;
    }

    @Override
    public void bind(FeedItem item, boolean checkDate) {
        super.bind(item, checkDate);

        // When checkDate is true, only the base class binding runs and all ad content keeps its
        // previous values.
        if (checkDate) return;

        // LocaleList.get(0) is the first configured locale, so it alone decides the direction.
        Configuration configuration = itemView.getResources().getConfiguration();
        LocaleList config1 = configuration.getLocales();
        Object placeholder = Defaults.PLACEHOLDER;
        Locale locale = config1.get(0);

        ULocale icuLocale = ULocale.forLocale(locale);
        boolean rtl = icuLocale.isRightToLeft();
        // getLayoutDirectionFromLocale returns 0 for left-to-right and 1 for right-to-left, which
        // matches the ICU flag mapped to 1 or 0 below. For example, ICU right-to-left (1) with a
        // framework result of 0 defers to resolveDirection, while both right-to-left gives 1 == 1
        // and the value 2.
        int dir = TextUtils.getLayoutDirectionFromLocale(locale);

        // The context decides the direction only when ICU and the framework disagree on the locale.
        this.textDirection =
                ((rtl ? 1 : 0) != dir)
                        ? StyleHelper.resolveDirection(itemView.getContext())
                        : 2;

        Ad2 adModel = getAd();
        Ad2 adValue = getAd();
        AdContentSource source = this.dataSource;
        String sponsored = source.getSponsoredText(adValue);
        // An empty sponsored text falls back to the ad_indicator string, so this label is never
        // hidden, unlike the fields set through setTextOrHide.
        if (TextUtils.isEmpty(sponsored)) {
            sponsoredView.setText(R.string.ad_indicator);
        } else {
            sponsoredView.setText(sponsored);
        }

        // Each setTextOrHide call may also update textDirection, so the direction sent to the card
        // depends on these texts and on the order in which they are set.
        setTextOrHide(ageNotice, source.getAgeNotice(adModel));
        CharSequence title = source.getTitle(adModel);
        setTextOrHide(titleView, title);
        CharSequence summary = source.getSummary(adModel);
        setTextOrHide(summaryView, summary);
        CharSequence warning = source.getWarning(adModel);
        setTextOrHide(warningView, warning);

        // updateRating sets the visibility of sourceContainer, which the line-count logic below
        // reads, so it must run first.
        updateRating();
        updateChoiceMenu();

        CharSequence cta = source.getCallToAction(adModel);
        setTextOrHide(callToActionView, cta);

        // Line limits are adjusted only when the card has an explicit pixel height; MATCH_PARENT
        // and WRAP_CONTENT are negative constants and skip this block.
        if (itemView.getLayoutParams().height >= 0) {
            boolean warningVisible =
                    warningView.getVisibility() == View.VISIBLE;
            // A visible warning replaces the source row, so the row is hidden before the
            // visibilities below are sampled.
            if (warningVisible) {
                sourceContainer.setVisibility(View.GONE);
            }
            boolean summaryVisible =
                    summaryView.getVisibility() == View.VISIBLE;
            boolean sourceVisible =
                    sourceContainer.getVisibility() == View.VISIBLE;
            boolean callToActionVisible =
                    callToActionView.getVisibility() == View.VISIBLE;
            // With a summary, a source or warning row, and a call to action, title and summary get
            // 1 line each. Dropping either the row or the button gives title 1 and summary 2, and
            // dropping both gives 2 and 2. Without a summary, the title gets 2. For example,
            // summary plus warning with no call to action gives title 1 and summary 2.
            if (summaryVisible) {
                if (sourceVisible || warningVisible) {
                    if (callToActionVisible) {
                        titleView.setMaxLines(1);
                        summaryView.setMaxLines(1);
                    } else {
                        titleView.setMaxLines(1);
                        summaryView.setMaxLines(2);
                    }
                } else if (callToActionVisible) {
                    titleView.setMaxLines(1);
                    summaryView.setMaxLines(2);
                } else {
                    titleView.setMaxLines(2);
                    summaryView.setMaxLines(2);
                }
            } else {
                titleView.setMaxLines(2);
            }
        }

        // The item view must be a CardView; any other view makes this cast throw
        // ClassCastException.
        CardView cardView = (CardView) itemView;
        cardView.directionHelper.setDirection(this.textDirection);
    }

    /**
     * mainClickView, the delegate menu and any descendant of mainClickView count as click targets;
     * a mainClickView that is not a ViewGroup matches only itself.
     */
    @Override
    public boolean isClickTarget(View view) {
        if (mainClickView == view) return true;
        if (delegateMenuView == view) return true;

        View mainClickView = this.mainClickView;
        return mainClickView instanceof ViewGroup
                && ViewUtils.isDescendantOf(view, (ViewGroup) mainClickView);
    }

    /**
     * ViewGroup.addView throws if the view already has a parent. For an AspectRatioFrameLayout,
     * default sizing is turned on when the view has no layout params or fills both dimensions, and
     * layout is requested only when that flag actually changes.
     */
    public final void setMediaView(View mediaView) {
        this.mediaView = mediaView;
        // The params are read before addView, which gives a parentless view default params, so
        // null here still means the caller set none.
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        View _mediaView = this.mediaView;
        ViewGroup container = mediaContainer;

        container.addView(_mediaView);

        if (container instanceof AspectRatioFrameLayout) {
            AspectRatioFrameLayout actual = (AspectRatioFrameLayout) container;
            boolean useDefaultSize =
                    layoutParams == null
                            || (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                            && layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT);

            AspectRatioHelper helper = actual.ratioHelper;
            if (helper.useDefaultSize != useDefaultSize) {
                helper.useDefaultSize = useDefaultSize;
                actual.requestLayout();
            }
        }
    }

    /** The bound ad item, null while unbound. */
    public final AdItem getAdItem() {
        return (AdItem) item;
    }

    /** The bound item's ad. */
    public Ad2 getAd() {
        return ((AdItem) requireItem()).ad;
    }

    /**
     * Hidden when the ad has no block reasons or when a mainClickView is set; otherwise it offers
     * the same reasons that onClick passes to the removal sheet.
     */
    public final void updateChoiceMenu() {
        List<Ad2.BlockReason> reasons = getAd().getBlockReasons();
        boolean hidden = mainClickView != null || reasons.isEmpty();
        choiceMenuView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public final void updateRating() {
        Ad2 ad = this.getAd();
        AdContentSource source = this.dataSource;
        String sourceName = source.getSourceName(ad);
        double rating = source.getRating(ad);
        // Ratings outside (0, 5] become 0 so they count as no rating, and so does NaN because
        // every comparison with NaN is false. For example, 5.5 becomes 0 and 4.2 is kept.
        if (!(rating > 0.0) || !(rating <= 5.0)) rating = 0.0;

        Boolean[] conditions = new Boolean[] {
                !TextUtils.isEmpty(sourceName),
                source.hasSourceIcon(ad),
                rating > 0.0
        };
        int validCount = 0;

        for (int i = 0; i < conditions.length; i++) {
            if (conditions[i]) validCount++;
        }

        // The row needs at least two of the three signals. For example, a source name with rating
        // 0 and no icon counts 1, so the row is hidden.
        if (validCount < 2) {
            sourceContainer.setVisibility(View.GONE);
        } else {
            sourceContainer.setVisibility(View.VISIBLE);
            // The name view can still be hidden inside a visible row, as when only an icon and a
            // rating are present.
            setTextOrHide(sourceView, sourceName);
            boolean hasIcon = conditions[1];
            int iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
            ImageView iconView = this.sourceIconView;
            iconView.setVisibility(iconVisibility);
            if (hasIcon) {
                source.loadSourceIcon(ad, iconView, this.sourceIconController);
            }

            boolean hasRating = conditions[2];
            int ratingVisibility = hasRating ? View.VISIBLE : View.GONE;
            AdStarRatingView ratingView = this.starRatingView;
            ratingView.setVisibility(ratingVisibility);
            if (rating >= 0.0 && rating <= 5.0) {
                ratingView.rating = rating;
                ratingView.invalidate();
            }
        }

    }

    /**
     * Shows the text only when it is not empty. Unless textDirection is already 1, a detected
     * direction of 0 or 1 replaces it. For example, starting at 2, a text detected as 0 sets it to
     * 0, a later text detected as 1 sets it to 1, and no text changes it after that.
     */
    public final void setTextOrHide(TextView textView, CharSequence text) {
        boolean visible = !TextUtils.isEmpty(text);
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) return;

        textView.setText(text);
        int dir = this.textDirection;
        if (dir == 1) return;

        dir = LayoutDirectionUtil.detectTextDirection(text);
        switch (dir) {
            case 0:
            // Cases 0 and 1 share the assignment; any other detected value leaves textDirection
            // unchanged.
            case 1: this.textDirection = dir;
        }
    }

    /**
     * Does nothing while no ad item is bound. A click on the choice menu opens the removal sheet
     * with the ad's block reasons, and every other click goes to the base handler.
     */
    @Override
    public void onClick(View view) {
        AdItem adItem = getAdItem();
        if (adItem == null) return;

        if (view == choiceMenuView) {
            ViewFinder.sheetPresenter(view.getContext())
                    .show(new ChoiceMenuSheetFactory(adItem, getAd().getBlockReasons()));
            return;
        }

        super.onClick(view);
    }

    /**
     * Supplies display data for an ad. The default warning, sponsored text and age notice are
     * empty, which bind treats as hidden or, for the sponsored text, as the ad_indicator label.
     * hasSourceIcon and loadSourceIcon both derive from getSourceIconUrl, so an implementation
     * only needs to provide the URL.
     */
    public interface AdContentSource {
        CharSequence getCallToAction(Ad2 ad);

        default CharSequence getWarning(Ad2 ad) { return ""; }
        double getRating(Ad2 ad);
        CharSequence getTitle(Ad2 ad);
        CharSequence getSummary(Ad2 ad);
        String getSourceName(Ad2 ad);
        default boolean hasSourceIcon(Ad2 ad) {
            return !TextUtils.isEmpty(getSourceIconUrl(ad));
        }
        String getSourceIconUrl(Ad2 ad);
        /**
         * Starts a load only for a non-empty URL; for an empty one, nothing is loaded into the
         * view.
         */
        default void loadSourceIcon(Ad2 ad, ImageView iconView, ViewSize iconController) {
            String url = getSourceIconUrl(ad);
            int defaultValue = AdFeedViewHolder.DEFAULT_VALUE;
            if (!TextUtils.isEmpty(url)) {
                ArticleViewHolder.loadImageInto(
                        url, iconView, iconController, new ImageCallback2(iconView));
            }
        }
        default String getSponsoredText(Ad2 ad) { return ""; }
        default String getAgeNotice(Ad2 ad) { return ""; }

        /**
         * Returns empty or zero for every field, so a holder bound with it shows only the ad
         * indicator label and hides the source row.
         */
        class EmptyAdContentSource implements AdContentSource {
            @Override public final double getRating(Ad2 ad) { return 0.0; }
            @Override public CharSequence getTitle(Ad2 ad) { return ""; }
            @Override public final CharSequence getSummary(Ad2 ad) { return ""; }
            @Override public String getSourceName(Ad2 ad) { return ""; }
            @Override public String getSourceIconUrl(Ad2 ad) { return ""; }

            @Override
            public CharSequence getCallToAction(Ad2 ad) { return ""; }
        }
    }

    /**
     * Holds the ad item and its block reasons until the sheet is requested, then builds an
     * AdRemoveBottomSheet from them.
     */
    public static final class ChoiceMenuSheetFactory extends SheetPresenter.SheetFactory {

        public final AdItem ad;
        public final List<Ad2.BlockReason> choices;

        public ChoiceMenuSheetFactory(AdItem ad, List<Ad2.BlockReason> choices) {
            this.ad = ad;
            this.choices = choices;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost sheetHost, Tab tab) {
            return new AdRemoveBottomSheet(sheetHost, this.ad, this.choices);
        }
    }
}
