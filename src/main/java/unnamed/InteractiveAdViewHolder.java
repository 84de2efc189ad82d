/*
 * Draws interactive ads in a feed: a poll, a multi-question survey and a lead-form submit, each a
 * subclass of one base holder. While attached, the base holder puts a vertical LinearLayout inside
 * the ad's native frame, and it removes that layout on detach. A full bind installs an ad filter
 * and a URL handler that can open ad links as a web app; unbind stores state and restores the
 * browser handler. Per-item state goes through a Bundle kept under
 * feed_adx_interactive_state_extras in the feed item's savedState: storeState fills it through the
 * subclass saveState, and loadState takes it once and hands it, or Bundle.EMPTY, to restoreState.
 * Question holders show one question at a time, keep answers as JSON and post them when the last
 * question is answered. The submit holder asks for a disclaimer before it marks the form
 * submitted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.internal.ParcelableSparseArray;
import com.opera.android.custom_views.SmoothProgressBar;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Shared base for the interactive ad formats. Subclasses supply saveState and restoreState, and
 * put their content into container, which setAttached hangs inside the native ad frame.
 */
public abstract class InteractiveAdViewHolder extends BaseAdViewHolder implements ItemViewHolder2.Listener
{
    public static final int DEFAULT_FLAG = 0;
    /**
     * Installed as the ad model's URL handler on each full bind. Its webAppEnabled flag is also
     * what the bound ad filter's accepts method returns.
     */
    public final WebAppUrlHandler webAppOpener;
    /**
     * Holds the per-format content (option rows, image, thank-you layout). It sits inside the ad
     * frame only between setAttached(true) and setAttached(false).
     */
    public final LinearLayout container;
    /**
     * Used as the holder's media content. setAttached looks up the ad's native view in its adViews
     * map by the current ad model.
     */
    public final NativeAdContainer adContainer;
    
    /**
     * Replaces RelativeLayout's ALIGN_PARENT_TOP rule (10) with BELOW (3) anchored at anchorId.
     * The view's layout params must be RelativeLayout params or the cast throws. Setting the
     * params again makes the view request a new layout.
     */
    public static void alignBelow(View view, int anchorId) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        layoutParams.removeRule(10);
        layoutParams.addRule(3, anchorId);
        view.setLayoutParams(layoutParams);
    }
    
    /**
     * Inverse of alignBelow: drops the BELOW rule (3) and adds ALIGN_PARENT_TOP (10). Subclasses
     * call both methods to move the header views between the layouts each state needs.
     */
    public static void alignToTop(final View view) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        layoutParams.removeRule(3);
        layoutParams.addRule(10);
        view.setLayoutParams(layoutParams);
    }
    
    /**
     * Joins the ad description and a clickable link with one space. LEADS ads take actionText as
     * the link, and only when actionEnabled is set; other formats take linkText when linkEnabled
     * is set. Example: description "Try it" and link "Learn more" give "Try it Learn more", with a
     * LinkSpan over the last 10 characters. An empty description returns the link alone, which may
     * be the empty string, and an empty link returns the plain description.
     */
    public static CharSequence formatAdText(final AdItem adItem, final View view) {
        String description = adItem.description;
        CharSequence link = "";
        if (description == null) {
            description = "";
        }
        String linkText;
        if (adItem.format == AdFormat.LEADS) {
            if (adItem.actionEnabled) {
                linkText = adItem.actionText;
                if (linkText != null) {
                    link = linkText;
                }
            }
        }
        else if (adItem.linkEnabled) {
            linkText = adItem.linkText;
            if (linkText != null) {
                link = linkText;
            }
        }
        final int flags = LinkSpan.FLAG_NONE;
        if (!TextUtils.isEmpty(link)) {
            final SpannableString spannable = new SpannableString(link);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end stays
            // outside the span. The span's click does nothing until a listener is set on it, as
            // onStateRestored does.
            spannable.setSpan(new LinkSpan(view), 0, spannable.length(), 33);
            link = spannable;
        }
        if (TextUtils.isEmpty(description)) {
            return link;
        }
        if (TextUtils.isEmpty(link)) {
            return description;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(description);
        builder.append(" ");
        builder.append(link);
        return builder;
    }
    
    /**
     * Builds the container and the media container before any bind. Description links only get
     * taps through the link movement method set at the end.
     */
    public InteractiveAdViewHolder(final View view) {
        super(view, new AdTextProvider(view));
        (this.container = new LinearLayout(view.getContext())).setOrientation(LinearLayout.VERTICAL);
        this.adContainer = new NativeAdContainer(view.getContext());
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // -2 is WRAP_CONTENT: the media container fills the width but takes only the height of its
        // content.
        layoutParams.height = -2;
        this.adContainer.setLayoutParams(layoutParams);
        this.setMediaContent(this.adContainer);
        this.webAppOpener = new WebAppUrlHandler(view.getContext());
        this.descriptionView.setMovementMethod(new TextLinkUtils.LinkMovementHandler());
    }
    
    /**
     * Writes the subclass state into the fresh Bundle that storeState has already placed in the
     * item's saved array.
     */
    public abstract void saveState(final Bundle p0);
    
    /**
     * Gets either the Bundle that saveState wrote or Bundle.EMPTY, so implementations must read
     * every key with a default.
     */
    public abstract void restoreState(final Bundle p0);
    
    /**
     * Work here runs only on a full bind (partial false). The filter accepts an activity ad only
     * while the web-app handler's webAppEnabled is true and never rejects one. onUnbind undoes
     * both changes.
     */
    @Override
    public void onBind(final FeedItem feedItem, final boolean partial) {
        super.onBind(feedItem, partial);
        if (!partial) {
            this.getFeedItem().adFilter = new com.opera.android._ads.Ad2.Filter2() {
                @Override
                public final boolean accepts(final com.opera.android._ads.ActivityAd activityAd) {
                    return InteractiveAdViewHolder.this.webAppOpener.webAppEnabled;
                }
                
                @Override
                public final boolean rejects(final com.opera.android._ads.ActivityAd activityAd) {
                    return false;
                }
            };
            this.getAdModel().urlHandler = this.webAppOpener;
        }
    }
    
    /**
     * On attach the container is added to the ad's view only when that view is a NativeAdFrame;
     * otherwise nothing is shown. On detach the container leaves whatever ViewGroup holds it, so
     * the next attach can add it again without it already having a parent.
     */
    @Override
    public final void setAttached(final boolean attached) {
        super.setAttached(attached);
        final LinearLayout container = this.container;
        if (attached) {
            final NativeAdContainer adContainer = this.adContainer;
            final AdItem adModel = this.getAdModel();
            final NativeAdView2 adView = (NativeAdView2)adContainer.adViews.get(adModel);
            if (adView instanceof NativeAdFrame) {
                final NativeAdFrame frame = (NativeAdFrame)adView;
                frame.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        else {
            final ViewParent parent = container.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup)parent).removeView(container);
            }
        }
    }
    
    /**
     * Consumes the saved state once: item.savedState is cleared as soon as it is read, so a second
     * call restores from Bundle.EMPTY. A missing array, a missing key or a non-Bundle value all
     * fall back to Bundle.EMPTY.
     */
    @Override
    public final void loadState() {
        final FeedItem item = this.getFeedItem();
        SparseArray savedState = null;
        if (item.hasSavedState()) {
            savedState = item.savedState;
            item.savedState = null;
        }
        Object value;
        if (savedState == null) {
            value = null;
        }
        else {
            value = savedState.get(R.id.feed_adx_interactive_state_extras);
        }
        Bundle bundle;
        if (value instanceof Bundle) {
            bundle = (Bundle)value;
        }
        else {
            bundle = Bundle.EMPTY;
        }
        this.restoreState(bundle);
    }
    
    @Override
    public final void onStateRestored(final boolean b) {
        if (!b) {
            final CharSequence text = this.descriptionView.getText();
            final ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(this, 8);
            if (text instanceof Spannable) {
                final LinkSpan[] array = ((Spannable)text).getSpans(0, text.length(), LinkSpan.class);
                if (array.length > 0) {
                    array[0].clickListener = clickDispatcher2;
                }
            }
            // Restoring runs after the link listener is set, because restoreState can redraw the
            // whole body.
            this.loadState();
        }
    }
    
    /**
     * Replaces any earlier saved array with a new one holding the single extras Bundle. Because
     * the Bundle is stored by reference, what saveState writes after the put is still kept.
     */
    @Override
    public final void storeState() {
        final ParcelableSparseArray states = new ParcelableSparseArray();
        final Bundle extras = new Bundle();
        states.put(R.id.feed_adx_interactive_state_extras, extras);
        this.saveState(extras);
        this.getFeedItem().savedState = states;
    }
    
    /**
     * State is stored before the filter is cleared, while the holder still has its feed item and
     * views. The ad model then goes back to the shared browser handler.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.storeState();
        this.getFeedItem().adFilter = null;
        this.getAdModel().urlHandler = BrowserUrlHandler.INSTANCE;
    }
    
    /**
     * Inflates the thank-you layout and attaches it to the end of container, so callers empty the
     * container first to show it alone. The subtitle is hidden when the ad has no thank-you text
     * or when that text equals the layout's own title. An animatable icon drawable is started.
     */
    public final void showThankYou(final AdItem adItem) {
        final LinearLayout container = this.container;
        LayoutInflater.from(container.getContext()).inflate(R.layout.feed_item_ad_adx_interactive_media_thank_you, container, true);
        final String title = TextHelper.toStringOrEmpty(((StylingTextView)ViewFinder.require(container, R.id.adx_interactive_thank_you_title)).getText());
        final StylingTextView stylingTextView = (StylingTextView)ViewFinder.require(container, R.id.adx_interactive_thank_you_subtitle);
        String subtitle;
        if ((subtitle = adItem.thankYouText) == null) {
            subtitle = "";
        }
        // Example: a title "Thanks!" and thankYouText "Thanks!" give 1, so the duplicate subtitle
        // is hidden (GONE).
        final int hideSubtitle = (TextUtils.isEmpty(subtitle) || title.equals(subtitle)) ? 1 : 0;
        stylingTextView.setText(subtitle);
        stylingTextView.setVisibility(hideSubtitle != 0 ? View.GONE : View.VISIBLE);
        final Drawable drawable = ((StylingImageView)ViewFinder.require(container, R.id.adx_interactive_thank_you_icon)).getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable)drawable).start();
        }
    }
    
    /**
     * A pressable span without underline that passes clicks to a replaceable listener. While
     * clickListener is null, clicks are ignored.
     */
    public static final class LinkSpan extends TextLinkUtils.PressableSpan
    {
        public static final int FLAG_NONE = 0;
        public View.OnClickListener clickListener;
        
        public LinkSpan(final View view) {
            super(view);
        }
        
        /**
         * Sets the listener on the first LinkSpan found in the text only. Text that is not
         * Spannable, or has no LinkSpan, is left as it is.
         */
        public static void setClickListener(final CharSequence charSequence, final View.OnClickListener clickListener) {
            if (!(charSequence instanceof Spannable)) {
                return;
            }
            final LinkSpan[] array = ((Spannable)charSequence).getSpans(0, charSequence.length(), LinkSpan.class);
            if (array.length > 0) {
                array[0].clickListener = clickListener;
            }
        }
        
        @Override
        public final void onClick(final View view) {
            final View.OnClickListener clickListener = this.clickListener;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
        
        /**
         * Keeps the base span styling but turns the underline off after it.
         */
        @Override
        public final void updateDrawState(final TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
        }
    }
    
    /**
     * URL handler that, while webAppEnabled is set, opens the URL as a web app through an intent
     * restricted to this app's package. Otherwise it defers to the browser handling. Either way it
     * reports the URL as handled.
     */
    public static final class WebAppUrlHandler extends BrowserUrlHandler
    {
        public final Context context;
        public boolean webAppEnabled;
        
        public WebAppUrlHandler(final Context context) {
            this.context = context;
        }
        
        @Override
        public final boolean handle(final String url) {
            if (this.webAppEnabled) {
                final Intent intent = new Intent();
                intent.setAction("com.opera.android.ACTION_START_WEBAPP");
                // The web-app id is the URL's hashCode widened to long and written in hex.
                // Example: hashCode 255 gives "ff", and hashCode -1 becomes -1L and gives
                // "ffffffffffffffff".
                intent.putExtra("com.opera.android.webapp.extra_id", Long.toHexString((long)url.hashCode()));
                intent.putExtra("org.opera.browser.webapp_display_mode", 8);
                intent.putExtra("org.opera.browser.webapp_url", url);
                final Context context = this.context;
                // The background colour is the default colour of the theme's surfaceColor1dp, with
                // surface01_light as fallback, passed as a long extra.
                intent.putExtra("org.opera.browser.background_color", (long)ThemeAttributes2.resolveColorStateList(context, R.attr.surfaceColor1dp, R.color.surface01_light).getDefaultColor());
                intent.setPackage(context.getPackageName());
                context.startActivity(intent);
                return true;
            }
            super.handle(url);
            return true;
        }
    }
    
    /**
     * Supplies the ad's texts to the base holder. Each method casts the Ad2 to AdxNativeAd, so any
     * other ad type throws ClassCastException.
     */
    public static final class AdTextProvider extends AdTextSource
    {
        public final View view;
        
        public AdTextProvider(final View view) {
            this.view = view;
        }
        
        /**
         * LEADS ads get an empty description. Every other format gets the description-plus-link
         * text from formatAdText.
         */
        @Override
        public final CharSequence getDescription(final com.opera.android._ads.Ad2 ad2) {
            final AdItem w = ((AdxNativeAd)ad2).adModel;
            if (w.format == AdFormat.LEADS) {
                return "";
            }
            return formatAdText(w, this.view);
        }
        
        @Override
        public final CharSequence getExtraText(final com.opera.android._ads.Ad2 ad2) {
            return "";
        }
        
        /**
         * The ad title, or "" when it is null.
         */
        @Override
        public final CharSequence getQuestionText(final com.opera.android._ads.Ad2 ad2) {
            final String title = ((AdxNativeAd)ad2).adModel.title;
            String text;
            if ((text = title) == null) {
                text = "";
            }
            return text;
        }
        
        /**
         * The ad summary, or "" when it is null.
         */
        @Override
        public final String getSummary(final com.opera.android._ads.Ad2 ad2) {
            final String summary = ((AdxNativeAd)ad2).adModel.summary;
            String text;
            if ((text = summary) == null) {
                text = "";
            }
            return text;
        }
    }
    
    /**
     * Poll: one single-choice question built from the ad title and options. After the ad model
     * carries vote counts, the option rows also show percentage bars.
     */
    public static final class PollViewHolder extends QuestionViewHolder
    {
        /**
         * Maps choice text to a whole percentage. Null means there are no results to show;
         * hasResults and PollOption.updateState both check it.
         */
        public HashMap<String, Integer> optionCounts;
        
        public PollViewHolder(final View view) {
            super(view);
        }
        
        /**
         * The colour index is the first position of the choice in the question's choices, so
         * choices with the same text share a colour.
         */
        @Override
        public final ChoiceOption createOption(final SurveyQuestion question, final String choice) {
            return new PollOption(question.choices.indexOf(choice), choice, FeedRecyclerView.inflateView(this.container, R.layout.feed_item_ad_adx_interactive_media_option_poll, 0));
        }
        
        /**
         * Always a single question of type 1 (single choice); null options become an empty choice
         * list.
         */
        @Override
        public final List<SurveyQuestion> createQuestions(final AdItem adItem) {
            final String title = adItem.title;
            final List<String> options = adItem.options;
            List<String> choices;
            if ((choices = options) == null) {
                choices = Collections.emptyList();
            }
            return Collections.singletonList(new SurveyQuestion(1, title, choices));
        }
        
        @Override
        public final boolean hasResults() {
            return this.optionCounts != null;
        }
        
        /**
         * Percentages are computed before super.showQuestion runs, because the action button
         * depends on hasResults there. Results exist only when the vote map and the choice list
         * are both non-empty and the same size, and every choice index i has a count under the key
         * String.valueOf(i).
         */
        @Override
        public final SurveyQuestion showQuestion(final int index) {
            Map<String, Integer> votes = this.getAdModel().voteCounts;
            if (votes == null) {
                votes = Collections.emptyMap();
            }
            final List<String> choices = this.questions.get(index).choices;
            HashMap<String, Integer> optionCounts = null;
            if (!choices.isEmpty() && !votes.isEmpty() && choices.size() == votes.size()) {
                int total = 0;
                for (final Integer count : votes.values()) {
                    total += count;
                }
                optionCounts = new HashMap<>();
                int sum = 0;
                for (int i = 0; i < choices.size(); ++i) {
                    // Counts are looked up by position ("0", "1", …), not by choice text; one
                    // missing position drops all results.
                    final Integer count = votes.get(String.valueOf(i));
                    if (count == null) {
                        optionCounts = null;
                        break;
                    }
                    int round;
                    // With zero votes every choice shows 0%, and the rounding correction below is
                    // skipped.
                    if (total == 0) {
                        round = 0;
                    }
                    else {
                        round = Math.round(count * 100.0f / total);
                    }
                    sum += round;
                    optionCounts.put(choices.get(i), round);
                }
                if (optionCounts != null && total != 0) {
                    // Spread the rounding error over the first choices so that the percentages add up to 100.
                    int step;
                    // Example: votes 1, 1, 1 give 33 each and sum 99, so j = 1 and choice 0
                    // becomes 34. With j = 2, choice 1 and then choice 0 each gain a point; a
                    // negative j takes points away from the same choices.
                    for (int j = 100 - sum; Math.abs(j) > 0; j -= step) {
                        final String choice = choices.get(Math.abs(j) - 1);
                        step = 1;
                        if (j <= 0) {
                            step = -1;
                        }
                        optionCounts.put(choice, optionCounts.get(choice) + step);
                    }
                }
            }
            // Set before super.showQuestion, which calls hasResults to decide whether the action
            // button is shown.
            this.optionCounts = optionCounts;
            return super.showQuestion(index);
        }
        
        /**
         * Option row with a percentage bar and label, tinted with a colour from adx_poll_colors
         * chosen by the option's index.
         */
        public final class PollOption extends ChoiceOption
        {
            public final TextView progressText;
            public final SmoothProgressBar progressBar;
            
            public PollOption(final int index, final String text, final View view) {
                super(text, view);
                this.progressBar = (SmoothProgressBar)ViewFinder.require(view, R.id.adx_interactive_option_progress);
                this.progressText = (TextView)ViewFinder.require(view, R.id.adx_interactive_option_progress_text);
                final int[] intArray = view.getResources().getIntArray(R.array.adx_poll_colors);
                // Colours cycle: with 5 colours, index 6 takes colour 1.
                final int color = intArray[index % intArray.length];
                final Drawable progressDrawable = this.progressBar.getProgressDrawable();
                DrawableCompat.setTint(progressDrawable, color);
                this.progressBar.setProgressDrawable(progressDrawable);
                this.progressText.setTextColor(color);
            }
            
            /**
             * Without results this does no more than the base method. With results, the checked
             * row's button is enabled again even when the base call disabled it. Its bar is
             * selected, and bar and label show the option's percentage.
             */
            @Override
            public final void updateState(final boolean animate, final boolean checked, final boolean enabled) {
                super.updateState(animate, checked, enabled);
                if (PollViewHolder.this.optionCounts == null) {
                    return;
                }
                // restoreState passes enabled = false when results exist, so only the chosen
                // option stays enabled to mark the user's vote.
                if (checked) {
                    this.button.setEnabled(true);
                }
                final Integer percent = PollViewHolder.this.optionCounts.get(this.text);
                // A row whose text is missing from optionCounts keeps its bar and label hidden.
                if (percent == null) {
                    return;
                }
                final SmoothProgressBar progressBar = this.progressBar;
                progressBar.setSelected(checked);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.animateProgress = animate;
                progressBar.setProgress(percent);
                final TextView progressText = this.progressText;
                progressText.setVisibility(View.VISIBLE);
                // The label uses the download_percentage format string with the whole percent, for
                // example 34.
                progressText.setText(PollViewHolder.this.itemView.getResources().getString(R.string.download_percentage, percent));
            }
        }
    }
    
    /**
     * Survey: questions come from the ad's question list, and each is shown with radio rows or
     * checkbox rows. It never reports results, so the next or submit button is always offered.
     */
    public static final class SurveyViewHolder extends QuestionViewHolder
    {
        public static final int DEFAULT_INDEX2 = 0;
        
        public SurveyViewHolder(final View view) {
            super(view);
        }
        
        /**
         * Question type 1 takes the radio layout; any other type takes the checkbox layout,
         * matching type 2 that onBind uses for SURVEY_MULTIPLE_CHOICE.
         */
        @Override
        public final ChoiceOption createOption(final SurveyQuestion question, final String choice) {
            final boolean singleChoice = question.type == 1;
            int layout;
            if (singleChoice) {
                layout = R.layout.feed_item_ad_adx_interactive_media_option_survey_radio;
            }
            else {
                layout = R.layout.feed_item_ad_adx_interactive_media_option_survey_checkbox;
            }
            return new ChoiceOption(choice, FeedRecyclerView.inflateView(this.container, layout, 0));
        }
        
        /**
         * A null question list gives an empty list, which makes onBind build a single question
         * from the ad's title and options instead.
         */
        @Override
        public final List<SurveyQuestion> createQuestions(final AdItem adItem) {
            final List<SurveyQuestion> questions = adItem.questions;
            if (questions == null) {
                return Collections.emptyList();
            }
            return CollectionHelpers.toArrayList(new MappedIterable(questions, new QuestionMapper()));
        }
        
        @Override
        public final boolean hasResults() {
            return false;
        }
    }
    
    /**
     * Shared question flow. onBind fills questions, showQuestion draws one question, and onClick
     * on the action button records the answer and moves to the next question or to the results.
     * restoreState and saveState keep the position, the checked texts and the collected answers
     * across rebinds.
     */
    public abstract static class QuestionViewHolder extends InteractiveAdViewHolder
    {
        public static final int DEFAULT_INDEX = 0;
        /**
         * Option rows keyed by their generated button view ids. onClick uses it to tell option
         * taps from other clicks. It is emptied whenever the body is rebuilt.
         */
        public final SparseArray<ChoiceOption> optionViews;
        /**
         * Answers as a JSON array indexed by question index; an empty or null slot means that
         * question is unanswered.
         */
        public final ResponseStore responses;
        public final ArrayList<SurveyQuestion> questions;
        /**
         * Index of the question on screen. It equals questions.size() while the results view is
         * showing, which is what onClick and saveState rely on.
         */
        public int currentIndex;
        
        /**
         * Moves the header for the question layout: menu and source at the top, title under the
         * source, media under the body and footer under the media.
         */
        public QuestionViewHolder(final View view) {
            super(view);
            this.questions = new ArrayList<>();
            this.optionViews = new SparseArray<>();
            this.responses = new ResponseStore();
            alignToTop(this.menuButton);
            alignToTop(this.sourceView);
            alignBelow(this.titleView, this.sourceView.getId());
            alignBelow(this.mediaView, this.bodyView.getId());
            alignBelow(this.footerView, this.mediaView.getId());
        }
        
        public abstract List<SurveyQuestion> createQuestions(final AdItem p0);
        
        public abstract ChoiceOption createOption(final SurveyQuestion p0, final String p1);
        
        public abstract boolean hasResults();
        
        /**
         * On a full bind the question list is rebuilt, so it is never empty afterwards. With no
         * questions from createQuestions, one is made from the ad title and options: type 2 for
         * SURVEY_MULTIPLE_CHOICE, otherwise type 1.
         */
        @Override
        public final void onBind(final FeedItem feedItem, final boolean partial) {
            super.onBind(feedItem, partial);
            if (!partial) {
                final AdItem adModel = this.getAdModel();
                final List<SurveyQuestion> questions = this.createQuestions(adModel);
                final ArrayList<SurveyQuestion> questions2 = this.questions;
                questions2.clear();
                if (questions.isEmpty()) {
                    questions2.add(new SurveyQuestion((adModel.format == AdFormat.SURVEY_MULTIPLE_CHOICE) ? 2 : 1, adModel.title, (adModel.options == null) ? Collections.<String>emptyList() : adModel.options));
                }
                else {
                    questions2.addAll(questions);
                }
            }
        }
        
        /**
         * Stores {"question":{qType,qIndex,qDesc},"choices":[{cIndex,cDesc},…]} at questionIndex,
         * replacing any earlier answer to that question. An empty selection records nothing and
         * skips the submit too. A JSONException from building or posting ends the call silently.
         */
        public final void recordAnswer(final SurveyQuestion question, final int questionIndex, final List<ChoiceOption> list, final boolean submit) {
            if (list.isEmpty()) {
                return;
            }
            try {
                final JSONObject jsonQuestion = new JSONObject();
                jsonQuestion.put("qType", QuestionTypes.toJsonName(question.type));
                jsonQuestion.put("qIndex", questionIndex);
                jsonQuestion.put("qDesc", question.text);
                final JSONArray jsonArray = new JSONArray();
                for (final ChoiceOption choiceOption : list) {
                    final JSONObject jsonChoice = new JSONObject();
                    jsonChoice.put("cIndex", question.choices.indexOf(choiceOption.text));
                    jsonChoice.put("cDesc", choiceOption.text);
                    jsonArray.put(jsonChoice);
                }
                final JSONObject jsonAnswer = new JSONObject();
                jsonAnswer.put("question", jsonQuestion);
                jsonAnswer.put("choices", jsonArray);
                this.responses.answers.put(questionIndex, jsonAnswer);
                // Only the last question's answer sets submit, and saveResponses posts only when
                // every slot up to the highest one is filled.
                if (submit) {
                    this.saveResponses();
                }
            }
            catch (JSONException ex) {}
        }
        
        /**
         * Empties the shared answers array in place, then refills it from the saved JSON string;
         * an unparsable string leaves it empty. A saved index at or past the question count brings
         * back the results view. Otherwise the question is redrawn and rows whose text is in the
         * saved list are checked again, all disabled when results exist. With Bundle.EMPTY this
         * shows question 0 with nothing checked.
         */
        @Override
        public final void restoreState(final Bundle bundle) {
            final List stringArrayList = bundle.getStringArrayList("answers");
            final int int1 = bundle.getInt("question", 0);
            final String string = bundle.getString("responses", "");
            final ResponseStore responses = this.responses;
            final JSONArray answers = responses.answers;
            int i = answers.length();
            // Removal runs from the end because JSONArray.remove shifts the later items down.
            while (--i >= 0) {
                answers.remove(i);
            }
            if (!TextUtils.isEmpty(string)) {
                try {
                    final JSONArray jsonArray = new JSONArray(string);
                    for (int j = 0; j < jsonArray.length(); ++j) {
                        responses.answers.put(j, jsonArray.opt(j));
                    }
                }
                catch (JSONException ex) {}
            }
            if (int1 >= this.questions.size()) {
                this.showResults();
                return;
            }
            this.showQuestion(int1);
            final boolean hasResults = this.hasResults();
            for (int k = 0; k < this.optionViews.size(); ++k) {
                final ChoiceOption choiceOption = this.optionViews.valueAt(k);
                if (stringArrayList != null) {
                    // Rows are updated only when a saved text list exists; otherwise they keep the
                    // fresh state that showQuestion gave them.
                    choiceOption.updateState(false, stringArrayList.contains(choiceOption.text), hasResults ^ true);
                }
            }
            // The action button is enabled only when at least one restored row is checked.
            final boolean b = this.getCheckedOptions().isEmpty() ^ true;
            this.actionButton.setEnabled(b);
        }
        
        /**
         * Checked options go through ChoiceTextMapper and are saved only when some are checked;
         * restoreState matches the saved strings against option texts. The index and the answers
         * JSON are always written.
         */
        @Override
        public final void saveState(final Bundle bundle) {
            final List transform = CollectionHelpers.map(this.getCheckedOptions(), new ChoiceTextMapper(1));
            if (!transform.isEmpty()) {
                bundle.putStringArrayList("answers", CollectionHelpers.toArrayList(transform));
            }
            bundle.putInt("question", this.currentIndex);
            bundle.putString("responses", this.responses.answers.toString());
        }
        
        /**
         * Walks rows in the SparseArray's key order (ascending view id). Each button must
         * implement Checkable or the cast throws.
         */
        public final ArrayList<ChoiceOption> getCheckedOptions() {
            final ArrayList<ChoiceOption> list = new ArrayList<ChoiceOption>();
            for (int i = 0; i < this.optionViews.size(); ++i) {
                final ChoiceOption choiceOption = this.optionViews.valueAt(i);
                if (((Checkable)choiceOption.button).isChecked()) {
                    list.add(choiceOption);
                }
            }
            return list;
        }
        
        /**
         * Rebuilds the body for one question and resets the option map, so rows from the last
         * question are dropped. Subclasses may override it, and PollViewHolder computes its
         * results before calling it.
         */
        public SurveyQuestion showQuestion(final int currentIndex) {
            this.currentIndex = currentIndex;
            final SurveyQuestion question = this.questions.get(this.currentIndex);
            final int size = this.questions.size();
            final Resources resources = this.itemView.getResources();
            this.container.removeAllViews();
            this.optionViews.clear();
            int visibility;
            if (size > 1) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            this.counterView.setVisibility(visibility);
            // The counter is 1-based: index 1 of 3 questions passes 2 and 3. It is hidden when
            // there is only one question.
            this.counterView.setText(resources.getString(R.string.find_in_page_match_format_string, this.currentIndex + 1, size));
            final TextView titleView = this.titleView;
            // Falls back to the ad title when the question has no text.
            titleView.setText(TextHelper.firstNonEmpty(question.text, this.getAdModel().title));
            titleView.setVisibility(View.VISIBLE);
            final TextView descriptionView = this.descriptionView;
            // The description stays visible only when it already has text, for example the link
            // set up by formatAdText.
            descriptionView.setVisibility(TextUtils.isEmpty(descriptionView.getText()) ? View.GONE : View.VISIBLE);
            this.refreshLayout();
            for (int i = 0; i < question.choices.size(); ++i) {
                final String s = question.choices.get(i);
                // Empty choice strings get no row, so row count can be lower than the choice
                // count.
                if (!TextUtils.isEmpty(s)) {
                    final ChoiceOption option = this.createOption(question, s);
                    final TextView button = option.button;
                    final ViewIds.Generator generator = ViewIds.DEFAULT;
                    // A fresh view id for each button gives every row a unique key in optionViews.
                    button.setId(View.generateViewId());
                    button.setText(s);
                    button.setOnClickListener(new OptionClickListener(this, 9));
                    this.container.addView(option.itemView);
                    this.optionViews.append(button.getId(), option);
                }
            }
            // The action button starts hidden and disabled. A holder with results keeps it hidden;
            // otherwise it shows Submit on the last question and Next on earlier ones.
            final TextView v = this.actionButton;
            v.setVisibility(View.GONE);
            v.setEnabled(false);
            if (this.hasResults()) {
                return question;
            }
            if (this.currentIndex == size - 1) {
                v.setText(R.string.feedback_submit_button_text);
            }
            else {
                v.setText(R.string.next_button);
            }
            v.setVisibility(View.VISIBLE);
            return question;
        }
        
        /**
         * Switches to the final view: currentIndex past the last question marks the flow as
         * finished for onClick and saveState. The action button shows the call-to-action and is
         * hidden when that text is empty. Title, description and footer give way to the thank-you
         * layout.
         */
        public final void showResults() {
            this.currentIndex = this.questions.size();
            this.container.removeAllViews();
            this.optionViews.clear();
            this.counterView.setVisibility(View.GONE);
            final AdxNativeAd nativeAd = this.getNativeAd();
            final CharSequence actionText = this.textSource.getCallToAction(nativeAd);
            final TextView actionButton = this.actionButton;
            actionButton.setText(actionText);
            int visibility;
            if (!TextUtils.isEmpty(actionText)) {
                visibility = View.VISIBLE;
            }
            else {
                visibility = View.GONE;
            }
            actionButton.setVisibility(visibility);
            actionButton.setEnabled(true);
            this.titleView.setVisibility(View.GONE);
            this.descriptionView.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
            this.showThankYou(nativeAd.adModel);
        }
        
        /**
         * Posts the collected answers only when the array is non-empty and every slot from 0 to
         * its length holds an object. Example: answers at 0 and 2 with slot 1 empty return without
         * sending. It then queues one task per response URL, marks the feed item completed and
         * empties the answers.
         */
        public final void saveResponses() throws JSONException {
            final ResponseStore responses = this.responses;
            if (responses.answers.length() == 0) {
                return;
            }
            for (int i = 0; i < responses.answers.length(); ++i) {
                if (responses.answers.optJSONObject(i) == null) {
                    return;
                }
            }
            // Tracking is sent with code 5 before the body is built, even when the ad has no
            // response URLs.
            AdEventTracker.sendClickTracking(this.getAdModel(), 5);
            final JSONObject jsonObject = new JSONObject();
            // Posted body: {"respInfo":[answer, …]}, with each answer in the form recordAnswer
            // builds.
            jsonObject.put("respInfo", responses.answers);
            final AdItem v = this.getAdModel();
            final String string = jsonObject.toString();
            final List<String> urls = v.responseUrls;
            if (urls != null && !urls.isEmpty()) {
                final okhttp3.OkHttpClient trackingClient = NetworkServices.Holder.INSTANCE.trackingClient;
                final Collection<String> collection = v.responseUrls;
                final ResponseSubmitCallback callback = new ResponseSubmitCallback(v, string);
                for (final String s : collection) {
                    TaskQueue.getInstance();
                    // Each response URL gets its own queued task carrying the same body and
                    // callback.
                    TaskQueue.enqueue(new QueuedTask(s, string, 0, 1, callback));
                }
            }
            this.getFeedItem().markCompleted();
            // Answers are cleared from the end so a later restore or save doesn't send them again.
            for (int j = responses.answers.length(); --j >= 0; responses.answers.remove(j)) {}
        }
        
        /**
         * Option taps return here at once and are handled by their own listener. An action tap
         * while a question shows records the answer and moves on; after the results it sends
         * tracking code 4 and opens the ad link. Any other view goes to the base handler.
         */
        @Override
        public final void onClick(final View view) {
            if (this.optionViews.get(view.getId()) != null) {
                return;
            }
            if (view == this.actionButton) {
                final AdItem adModel = this.getAdModel();
                final int currentIndex = this.currentIndex;
                final ArrayList<SurveyQuestion> questions = this.questions;
                final int size = questions.size();
                boolean finished = true;
                if (currentIndex < size) {
                    final SurveyQuestion question = questions.get(this.currentIndex);
                    final ArrayList<ChoiceOption> checkedOptions = this.getCheckedOptions();
                    final int currentIndex2 = this.currentIndex;
                    boolean lastQuestion;
                    if (currentIndex2 == this.questions.size() - 1) {
                        lastQuestion = finished;
                    }
                    else {
                        lastQuestion = false;
                    }
                    // Example: with 3 questions and currentIndex 2, lastQuestion is true, so this
                    // call also posts the answers; the next index 3 is not below 3, so the results
                    // view follows.
                    this.recordAnswer(question, currentIndex2, checkedOptions, lastQuestion);
                    final int currentIndex3 = this.currentIndex + 1;
                    // finished stays true only when the next index runs past the last question, which
                    // leads to the results view.
                    if (currentIndex3 < this.questions.size()) {
                        finished = false;
                    }
                    if (!finished) {
                        // Tracking code 6 is sent only when moving to another question, not when
                        // finishing.
                        AdEventTracker.sendClickTracking(adModel, 6);
                        this.showQuestion(currentIndex3);
                    }
                    else {
                        this.showResults();
                    }
                }
                else {
                    AdEventTracker.sendClickTracking(adModel, 4);
                    adModel.openLink();
                }
            }
            else {
                super.onClick(view);
            }
        }
        
        /**
         * Holds the answers array. The array is final and is changed in place by restore, record
         * and save.
         */
        public static final class ResponseStore
        {
            public final JSONArray answers;
            
            public ResponseStore() {
                this.answers = new JSONArray();
            }
        }
        
        /**
         * One option row. The button found by adx_interactive_option_button must implement
         * Checkable for updateState and getCheckedOptions.
         */
        public static class ChoiceOption
        {
            public final View itemView;
            public final String text;
            public final TextView button;
            
            public ChoiceOption(final String text, final View itemView) {
                this.text = text;
                this.itemView = itemView;
                this.button = (TextView)ViewFinder.require(itemView, R.id.adx_interactive_option_button);
            }
            
            /**
             * Sets the checked state and makes a disabled button unclickable too. The animate flag
             * is ignored here; PollOption uses it for its bar.
             */
            public void updateState(final boolean animate, final boolean checked, final boolean enabled) {
                final TextView button = this.button;
                ((Checkable)button).setChecked(checked);
                button.setEnabled(enabled);
                button.setClickable(enabled);
            }
        }
    }
    
    /**
     * Lead-form ad: a submit button, then a thank-you view once the disclaimer is accepted. The
     * submitted flag is all it saves.
     */
    public static final class SubmitViewHolder extends InteractiveAdViewHolder
    {
        /**
         * Becomes true when the disclaimer is accepted. It picks the view in restoreState and the
         * action taken by onClick.
         */
        public boolean submitted;
        
        public SubmitViewHolder(final View view) {
            super(view);
        }
        
        /**
         * Clears the body and shows the thank-you layout. LEADS ads hide the action button; other
         * formats show it with actionText only when actionEnabled is set. Source and menu go to
         * the top, media under the source and the hidden title under the media.
         */
        public final void showSubmitted(final AdItem adItem) {
            this.container.removeAllViews();
            final AdFormat format = adItem.format;
            final AdFormat leads = AdFormat.LEADS;
            final TextView actionButton = this.actionButton;
            if (format == leads) {
                actionButton.setVisibility(View.GONE);
            }
            else {
                final boolean actionEnabled = adItem.actionEnabled;
                int visibility = View.GONE;
                if (actionEnabled) {
                    visibility = View.VISIBLE;
                }
                actionButton.setVisibility(visibility);
                actionButton.setText(adItem.actionText);
            }
            final TextView titleView = this.titleView;
            titleView.setVisibility(View.GONE);
            this.footerView.setVisibility(View.GONE);
            alignToTop(this.sourceView);
            alignToTop(this.menuButton);
            alignBelow(this.mediaView, this.sourceView.getId());
            alignBelow(titleView, this.mediaView.getId());
            this.showThankYou(adItem);
        }
        
        /**
         * A missing key (Bundle.EMPTY included) means not submitted. The unsubmitted view shows
         * the ad image when there is one and the submit button text. The header is laid out with
         * media on top, source and menu under it, and the title under the source.
         */
        @Override
        public final void restoreState(final Bundle bundle) {
            this.submitted = bundle.getBoolean("submitted", false);
            final AdItem adModel = this.getAdModel();
            if (this.submitted) {
                this.showSubmitted(adModel);
            }
            else {
                final LinearLayout container = this.container;
                container.removeAllViews();
                final String imageUrl = adModel.imageUrl;
                if (!TextUtils.isEmpty(imageUrl)) {
                    final StylingImageView stylingImageView = new StylingImageView(container.getContext(), null);
                    container.addView(stylingImageView);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ArticleViewHolder.loadImageInto(imageUrl, stylingImageView, this.imageLoadMode, new ImageViewLoadCallback(stylingImageView));
                    }
                }
                final TextView actionButton = this.actionButton;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(adModel.submitButtonText);
                final TextView titleView = this.titleView;
                titleView.setVisibility(View.VISIBLE);
                this.refreshLayout();
                alignToTop(this.mediaView);
                alignBelow(this.sourceView, this.mediaView.getId());
                alignBelow(this.menuButton, this.mediaView.getId());
                alignBelow(titleView, this.sourceView.getId());
            }
        }
        
        @Override
        public final void saveState(final Bundle bundle) {
            bundle.putBoolean("submitted", this.submitted);
        }
        
        /**
         * Action taps do nothing when no click handler is present. Before submitting, a disclaimer
         * is shown; once submitted, the tap sends tracking code 4 and opens the ad link.
         */
        @Override
        public final void onClick(final View view) {
            if (view == this.actionButton) {
                final AdClickHandler handler = this.getClickHandler();
                if (handler == null) {
                    return;
                }
                handler.onActionClicked();
                final AdItem v = this.getAdModel();
                if (!this.submitted) {
                    AdEventTracker.sendClickTracking(v, 7);
                    final Context context = view.getContext();
                    final SubmitCallback callback = new SubmitCallback(v);
                    final int type = v.disclaimerType;
                    // A disclaimerType of 0 is treated as 2 before conversion. Ordinal 0 opens a
                    // full-screen fragment, ordinal 1 queues a dialog, and any other ordinal shows
                    // nothing.
                    final int ordinal = IntEnums.ordinal(type == 0 ? 2 : type);
                    if (ordinal != 0) {
                        // The dialog queue and fragment controller come from getSystemService with
                        // app-specific names, so the view's context must answer those names.
                        if (ordinal == 1) {
                            ((com.opera.android.ui.DialogQueue)context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE"))
                                    .enqueue(new LeadsDisclaimerDialog(v, callback));
                        }
                    }
                    else {
                        final com.opera.android.ui.FragmentController controller = (com.opera.android.ui.FragmentController)context.getSystemService("com.opera.android.ui.FRAGMENT_CONTROLLER_SERVICE");
                        final LeadsDisclaimerFragment fragment = new LeadsDisclaimerFragment(v, callback);
                        final com.opera.android.FragmentRequest.Option[] options = new com.opera.android.FragmentRequest.Option[0];
                        final com.opera.android.FragmentRequest.FragmentTarget factory = new com.opera.android.FragmentRequest.FragmentTarget(fragment, fragment.getClass());
                        controller.show(new com.opera.android.FragmentRequest(factory, null, 1, -1, null, false, Arrays.asList(options), false));
                    }
                }
                else {
                    AdEventTracker.sendClickTracking(v, 4);
                    v.openLink();
                }
            }
            else {
                super.onClick(view);
            }
        }
        
        /**
         * Receives the disclaimer's answer for this holder. It reads the holder's current ad
         * model, not pendingAd.
         */
        public final class SubmitCallback implements LeadsDisclaimer.Callback
        {
            public final AdItem pendingAd;
            
            public SubmitCallback(final AdItem pendingAd) {
                this.pendingAd = pendingAd;
            }
            
            /**
             * Without a click handler the answer is dropped. A refusal sends tracking code 2 when
             * the dialog was dismissed and 1 otherwise. Work happens only when submitted changes,
             * so accepting again after submitting doesn't report a second conversion.
             */
            public final void onDialogResult(final boolean accepted, final boolean dismissed) {
                final SubmitViewHolder holder = SubmitViewHolder.this;
                final AdClickHandler handler = holder.getClickHandler();
                if (handler == null) {
                    return;
                }
                if (!accepted) {
                    AdEventTracker.sendClickTracking(holder.getAdModel(), dismissed ? 2 : 1);
                }
                if (holder.submitted != accepted) {
                    holder.submitted = accepted;
                    if (accepted) {
                        AdEventTracker.sendClickTracking(holder.getAdModel(), 5);
                        handler.onConverted();
                        holder.showSubmitted(holder.getAdModel());
                    }
                }
            }
        }
    }

    /** The bound ad item (the ad model this holder shows), null while unbound. */
    public final com.opera.android._ads.AdItem getAdItem() {
        // The cast throws ClassCastException when the bound item is not an AdItem.
        return (com.opera.android._ads.AdItem) item;
    }

    /** Set while a form submit runs, so that updates arriving meanwhile are held back (ViewClickHandler2 kind 8). */
    public final UpdateGuard updateGuard = new UpdateGuard();

    /**
     * Mutable holder for the guard flag, which the final updateGuard field points to; active
     * starts false by default.
     */
    public static final class UpdateGuard {
        public boolean active;
    }

    /** The dialog that submits the ad's form. */
    public static final class SubmitDialog {
        /** Told the dialog's answer: the holder whose form is submitted and the form. */
        public static final class ResultListener {
            public final InteractiveAdViewHolder this$0;
            public final AdForm form;

            /**
             * Stores the holder and the form as given; neither is checked for null.
             */
            public ResultListener(InteractiveAdViewHolder holder, AdForm form) {
                this.this$0 = holder;
                this.form = form;
            }
        }
    }
}
