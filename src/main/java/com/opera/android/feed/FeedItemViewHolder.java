/*
 * View holders for feed and live score carousel items. Each holder can expose an anchor view for
 * an onboarding bubble through getContentView, and can cancel image work through unbindImages,
 * which does nothing by default. Banner and action holders have no anchor. The live score holders
 * bind a match card's title, teams and logos, and expose the notification layout as the anchor
 * only while it is shown. loadLogo serves both team logos and falls back to a bundled drawable
 * when the link is empty.
 */
package com.opera.android.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.live_score.LiveScoreNotificationLayout;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.utilities.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.ArrayUtils;
import unnamed.ViewUtils;
import unnamed.ItemClickListener;
import unnamed.ResultCallback10;
import unnamed.MatchClickListener;
import unnamed.ViewFinder;
import unnamed.ButtonPair;
import unnamed.CardViews;
import unnamed.ActionClickListener4;
import unnamed.DrawableUtils2;
import unnamed.FeedCard;
import unnamed.ThemeViewUpdater2;
import unnamed.ImageLoadListener;
import unnamed.ViewHolderRoot;

public abstract class FeedItemViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_BANNER = 0;

    public FeedItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Returns the view an onboarding bubble can point at, or null if there is none. */
    public abstract View getContentView();

    public void unbindImages() {
    }

    public static final class BannerViewHolder extends FeedItemViewHolder {

        public final ViewHolderRoot binding;

        public final LiveScoreListener listener;

        public BannerViewHolder(View itemView, LiveScoreListener listener) {
            super(itemView);
            // The layout must contain R.id.banner, or construction fails with a
            // NullPointerException naming the missing resource. The root view must also be a
            // FrameLayout for the cast below.
            ImageView bannerView = (ImageView) ViewFinder.findChildViewById(itemView, R.id.banner);
            if (bannerView == null) {
                String missingId = itemView.getResources().getResourceName(R.id.banner);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            FrameLayout root = (FrameLayout) itemView;
            this.binding = new ViewHolderRoot(1, bannerView, root);
            this.listener = listener;
            // Clips the image to the outline of its background drawable, so the image takes the
            // background's shape.
            bannerView.setClipToOutline(true);
            bannerView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }

        /**
         * A banner offers no anchor, so tryShowOnboarding stops when the first fully visible card
         * is a banner.
         */
        @Override
        public final View getContentView() {
            return null;
        }
    }

    public static final class ActionViewHolder extends FeedItemViewHolder {

        public static final int TYPE_ACTION = 0;

        public ActionViewHolder(View itemView, Runnable action) {
            super(itemView);
            itemView.setOnClickListener(new ActionClickListener4(action, 11));
        }

        @Override
        public final View getContentView() {
            return null;
        }
    }

    public abstract static class LiveScoreViewHolder<T extends FeedCard> extends FeedItemViewHolder {

        public final LiveScoreListener listener;

        public final CardViews binding;

        public final ResultCallback10 actions;

        /**
         * bind sets this to the notification layout when that layout is shown, and to null when it
         * is hidden. Only an expanded card can therefore anchor the onboarding bubble.
         */
        public LiveScoreNotificationLayout notificationLayout;

        public LiveScoreViewHolder(
                View root,
                LiveScoreListener listener,
                CardViews binding,
                ResultCallback10 actions) {
            super(root);

            this.listener = listener;
            this.binding = binding;
            this.actions = actions;

            ViewUtils.applyThemeAndNotify(
                    (StylingTextView) binding.status,
                    new ThemeViewUpdater2(this, 4));
        }

        @Override
        public final View getContentView() {
            return notificationLayout;
        }

        /**
         * Calls ImageLoader.cancel on both team logo views, the views that bind fills through
         * loadLogo.
         */
        @Override
        public final void unbindImages() {
            CardViews binding = this.binding;
            ImageLoader.cancel((ImageView) binding.firstTeam.logo);
            ImageLoader.cancel((ImageView) binding.secondTeam.logo);
        }

        /**
         * Every view is rebound from the card, so a recycled holder keeps nothing from its
         * previous card. The notification layout's click listener and visibility are set on every
         * branch.
         */
        public final void bind(T card, boolean isDelegateExpanded) {
            CardViews binding = this.binding;
            binding.cardRoot.setOnClickListener(new ItemClickListener(this, 1, card));
            ((StylingTextView) binding.titleText).setText(card.matchInfo.label);

            ButtonPair teamOne = binding.firstTeam;
            ((StylingTextView) teamOne.name).setText(card.matchInfo.teams.home.name);
            loadLogo(card.matchInfo.teams.home.logoUrl, (ImageView) teamOne.logo);

            ButtonPair teamTwo = binding.secondTeam;
            ((StylingTextView) teamTwo.name).setText(card.matchInfo.teams.away.name);
            loadLogo(card.matchInfo.teams.away.logoUrl, (ImageView) teamTwo.logo);

            LiveScoreNotificationLayout view = (LiveScoreNotificationLayout) binding.notificationLayout;

            FeedCard.MatchState state = card.matchInfo.state;
            // A match that is still loading gets no click listener on the notification layout;
            // every other state gets one that carries the card.
            if (state == FeedCard.MatchState.LOADING) {
                view.setOnClickListener(null);
            } else {
                view.setOnClickListener(new MatchClickListener(this, 3, card));
            }
            // When shown, the layout is VISIBLE and receives the match state. When hidden, it is
            // GONE and is no longer the anchor.
            if (isDelegateExpanded) {
                view.setVisibility(View.VISIBLE);
                view.setState(state);
                this.notificationLayout = view;
            } else {
                view.setVisibility(View.GONE);
                this.notificationLayout = null;
            }
        }

        /**
         * Theme attribute id that each card kind supplies: the scheduled text colour, colorError,
         * or successColor.
         */
        public abstract int getTextColorAttr();
    }

    public static final class ScheduledViewHolder extends LiveScoreViewHolder<FeedCard.ScheduledCard> {

        public final CardViews cardViews;

        public final SimpleDateFormat timeFormat;

        public final SimpleDateFormat dateTimeFormat;

        public ScheduledViewHolder(
                View itemView,
                LiveScoreListener listener,
                ResultCallback10 actions) {
            super(itemView, listener, CardViews.bind(itemView), actions);
            this.cardViews = CardViews.bind(itemView);

            // Both formats use the default locale at creation time. HH:mm is a 24-hour time such
            // as 18:05, and dd MMMM, HH:mm adds the day and full month name, such as 07 March,
            // 18:05 in English.
            this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            this.dateTimeFormat = new SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault());
        }

        @Override
        public final int getTextColorAttr() {
            return R.attr.liveScoreScheduledTextColor;
        }
    }

    public static final class ErrorViewHolder extends LiveScoreViewHolder<FeedCard.LiveCard> {

        public final CardViews cardViews;

        public ErrorViewHolder(
                View itemView,
                LiveScoreListener listener,
                ResultCallback10 actions) {
            super(itemView, listener, CardViews.bind(itemView), actions);
            cardViews = CardViews.bind(itemView);
        }

        @Override
        public final int getTextColorAttr() {
            return com.vellatec.R.attr.colorError;
        }
    }

    public static final class SuccessViewHolder extends LiveScoreViewHolder<FeedCard.FinishedCard> {

        public final CardViews cardViews;

        public SuccessViewHolder(
                View itemView,
                LiveScoreListener listener,
                ResultCallback10 actions
        ) {
            super(itemView, listener, CardViews.bind(itemView), actions);
            cardViews = CardViews.bind(itemView);
        }

        @Override
        public final int getTextColorAttr() {
            return R.attr.successColor;
        }
    }

    /**
     * Requests the logo as a 24 dp square, converted to pixels. link must not be null, since
     * isEmpty is called on it. An empty link shows the default logo at once and makes the view
     * visible. Any other link first makes the view invisible, then starts ImageLoader.load with an
     * ImageLoadListener on the same view.
     */
    public static void loadLogo(String link, ImageView image) {
        int size = ArrayUtils.dpToPixels(24.0f, image.getResources());
        if (link.isEmpty()) {
            Drawable logo = DrawableUtils2.getDrawable(image.getContext(), R.drawable.ic_live_score_default_logo);
            image.setImageDrawable(logo);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.INVISIBLE);
            // The logo is shown as loaded (CallbackHandler2 has no image transform).
            ImageLoader.load(image, link, size, size, 1152, null, new ImageLoadListener(image));
        }
    }
}
