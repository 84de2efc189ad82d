/*
 * Binds one feed article to a card view and keeps the card in step with its locale, its visibility
 * and clicks. The constructor looks up the title, category, source/date, image and optional
 * summary views, and fixes the image size once through createImageSpec. bind fills the title and
 * summary through precomputed text, builds a "source and time" heading with ICU formatters in the
 * stored locale, sets the category label and starts a Picasso load sized to that spec. recycleItem
 * cancels the load. The card reports to the callbacks when it crosses 33 percent visibility and
 * when its root view is clicked.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.icu.text.DateFormat;
import android.icu.text.DateTimePatternGenerator;
import android.icu.text.DisplayContext;
import android.icu.text.RelativeDateTimeFormatter;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.ULocale;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.feed.FeedRequestKey;
import com.opera.android.news.newsfeed.Article;
import com.opera.android.news.newsfeed.NewsArticle;
import com.squareup.picasso.RequestCreator;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class ArticleViewHolder extends ItemViewHolder2
        implements View.OnClickListener, ViewLifecycle.Observer, LocaleManager.Listener, ViewVisibilityTracker.VisibilityCallback {
    public final ImageView imageView;
    public final TextView categoryView;
    public final TextView sourceDateView;
    public final StylingTextView titleView;
    public final StylingTextView summaryView;
    /**
     * Set once in the constructor. Every later image request is sized from it, so it is not
     * recomputed after the layout changes.
     */
    public final ViewSize imageSpec;
    public final ArticleCallbacks callbacks;
    public final LocaleManager localeSource;
    /**
     * Replaced by onLocaleChanged, which the constructor calls, so this default lasts only until
     * then. bind reads it each time it formats a time.
     */
    public Locale locale = Locale.getDefault();

    public ArticleViewHolder(View view, ArticleCallbacks callbacks, LocaleManager localeSource) {
        super(view);
        view.setOnClickListener(this);
        // The summary view is looked up only when this boolean resource is true. Otherwise
        // summaryView stays null, and bind skips it.
        boolean showSummary = view.getResources().getBoolean(R.bool.feed_show_article_summary);
        this.callbacks = callbacks;
        categoryView = view.findViewById(R.id.feed_article_category);
        titleView = view.findViewById(R.id.feed_article_title);
        summaryView = showSummary ? view.findViewById(R.id.feed_article_summary) : null;
        // getImageViewId is an overridable call made from a constructor, so a subclass override
        // runs before the subclass's own fields are set and must not read them.
        imageView = view.findViewById(getImageViewId());
        sourceDateView = view.findViewById(R.id.feed_article_source_date);
        // The spec is derived from the image view found just above, so this must follow that
        // lookup.
        imageSpec = createImageSpec(imageView, view);
        this.localeSource = localeSource;
        localeSource.listeners.b(this);
        // Applies the manager's current locale at once, so locale is right before the first bind.
        // A null info falls back to the default locale.
        onLocaleChanged(localeSource.locale);
    }

    /**
     * Starts a Picasso load into the view with centerCrop, sized either to the spec or to the
     * laid-out view. The callback may be null.
     */
    public static void loadImageInto(
            String url, ImageView imageView, ViewSize spec, com.squareup.picasso.Callback callback) {
        // Picasso rejects an empty path but accepts null, which makes no request and only sets the
        // placeholder.
        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        RequestCreator creator = NetworkSetup.instance.picasso.load(url);

        // The placeholder step is skipped for a StylingImageView that has a fixed drawable.
        if (!(imageView instanceof StylingImageView)
                || !((StylingImageView) imageView).hasFixedDrawable()) {
            // A transparent placeholder with the current drawable's intrinsic size lets the view
            // keep that size until the new image arrives.
            Drawable d = imageView.getDrawable();
            if (d != null) {
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                // Drawables with no intrinsic size report -1, for example a color drawable. They
                // get no placeholder.
                if (width > 0 && height > 0) {
                    ShapeDrawable placeholder = new ShapeDrawable(new RectShape());
                    placeholder.setIntrinsicHeight(height);
                    placeholder.setIntrinsicWidth(width);
                    placeholder.getPaint().setColor(Color.TRANSPARENT);
                    // placeholder() throws "Already explicitly declared as no placeholder." itself.
                    creator.placeholder(placeholder);
                }
            }
        }

        // With no positive resolved size, fit() waits for the view's own measured size. Otherwise
        // the request is resized to the spec.
        if (spec.size == null || spec.size.x <= 0 || spec.size.y <= 0) {
            creator.fit();
        } else {
            creator.resize(spec.getWidth(), spec.getHeight());
        }

        // Picasso's centerCrop needs a target size. Both branches above set one, through resize or
        // fit.
        creator.centerCrop();
        creator.into(imageView, callback);
    }

    /**
     * Always returns a size: the resolved one when both sides are positive, otherwise a 16:9 size.
     * Examples: only width 720 known gives 720x405. Only height 405 known gives width
     * 405*16/9=720, then 720x405. Neither known on a 1080x2340 display gives 1080x607, since
     * 1080*9/16=607.5 is truncated.
     */
    public static ViewSize createImageSpec(View imageView, View container) {
        Resources res = imageView.getResources();
        ViewSize imageSpec;
        if (imageView instanceof ImageView) {
            imageSpec = ViewSize.resolveImageSize(container, (ImageView) imageView);
        } else {
            imageSpec = ViewSize.resolveSize(imageView, container, true);
        }
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Used only when neither side was resolved. The smaller screen side keeps the width within
        // the screen in either orientation.
        int minDimen = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Point size = imageSpec.size;
        boolean knownWidth = size != null && size.x > 0;
        boolean knownHeight = size != null && size.y > 0;
        if (!(knownWidth && knownHeight)) {
            // Without a fully resolved size, derive one with a 16:9 aspect ratio.
            int width;
            if (knownWidth) {
                width = imageSpec.getWidth();
            } else if (knownHeight) {
                // We know only the height value, lets assume 16:9 aspect ratio to find width.
                width = imageSpec.getHeight() * 16 / 9;
            } else {
                width = minDimen;
            }
            int height = width * 9 / 16;
            imageSpec = new ViewSize(new Point(width, height));
        }
        return imageSpec;
    }

    /**
     * A carousel card's category (ArticleCarouselViewHolder): the delegate's category for the
     * card's item, hidden when empty.
     */
    public static void bindCategory(TextView textView, FeedItem item, CarouselArticleDelegate delegate) {
        // Layouts without a category view pass null, and nothing is done.
        if (textView == null) {
            return;
        }
        String category = delegate.getCategory(item.getKey());
        if (TextUtils.isEmpty(category)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(category);
    }

    /**
     * Sets the category label for a feed key. On the "topnews" feed, a NewsArticle's non-null
     * remark wins. Otherwise the callbacks' category is used, hidden when empty or equal to the
     * feed's name, and localized once and cached on the article.
     */
    public static void bindCategory(
            TextView textView, FeedRequestKey key, ArticleCallbacks callbacks) {
        if (textView == null) {
            return;
        }

        Article article = (Article) key.getKey();
        String key2 = key.name;
        // key.name must be non-null here, since equals is called on it.
        if (key2.equals("topnews")) {
            String remark = article instanceof NewsArticle
                    ? ((NewsArticle) article).remark : null;
            if (remark != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(remark);
                return;
            }
        }

        String category = callbacks.getCategory(article);
        // A category equal to the feed's name is hidden. For example, category "sports" on the
        // feed named "sports" shows nothing.
        if (TextUtils.isEmpty(category) || category.equals(key2)) {
            textView.setVisibility(View.GONE);
            return;
        }

        HttpCookieStoreBase cookies = callbacks.getCategoryLocalizer();
        category = callbacks.getCategory(article);
        String displayText = article.value;
        // article.value caches the localized text, so resolve runs at most once per article. An
        // empty result is cached as "", which keeps the label hidden on later binds without
        // another lookup.
        if (displayText == null) {
            if (TextUtils.isEmpty(category)) {
                displayText = "";
            } else {
                // The localizer from the callbacks turns the raw category into display text.
                displayText = cookies.resolve(category);
            }
            article.value = displayText;
        }
        if (TextUtils.isEmpty(displayText)) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        textView.setText(displayText);
    }

    @Override
    public void onVisibilityPercentChanged(View v, int newVisiblePercent, int oldVisiblePercent) {
        FeedRequestKey key = (FeedRequestKey) item;
        // item is null when the holder is not bound. Events are then ignored.
        if (key == null) {
            return;
        }

        Article article = (Article) key.getKey();
        ArticleCallbacks callbacks = this.callbacks;

        boolean visible = newVisiblePercent > 33 && oldVisiblePercent <= 33;
        boolean invisible = newVisiblePercent <= 33 && oldVisiblePercent > 33;
        if (visible) {
            callbacks.setArticleVisible(article, true);
        } else if (invisible) {
            callbacks.setArticleVisible(article, false);
        }
    }

    @Override
    public void bind(FeedItem item, boolean force) {
        // When force is true, the method returns without touching any view.
        if (force) {
            return;
        }

        Article article = getArticle();
        // The text metrics come from the title view itself, so the text precomputed off the UI
        // thread matches how the view will draw it. A null executor uses the library's default
        // one.
        PrecomputedTextCompat.Params style = TextViewCompat.getTextMetricsParams(titleView);
        StylingTextView titleView = this.titleView;
        titleView.setTextFuture(PrecomputedTextCompat.getTextFuture(callbacks.getTitle(article), style, null));
        titleView.requestLayout();
        TextView sourceDateView = this.sourceDateView;
        String source = callbacks.getSource(getArticle());
        long time = callbacks.getTimestamp(getArticle());
        String relative;
        // A timestamp of 0 means no time. relative is then empty, and the heading is the source
        // alone.
        if (time == 0L) {
            relative = "";
        } else {
            long now = System.currentTimeMillis();
            Locale locale = this.locale;
            TimeZone zone = TimeZone.getDefault();
            DisplayContext capitalization = DisplayContext.CAPITALIZATION_FOR_BEGINNING_OF_SENTENCE;
            ULocale uLocale = ULocale.forLocale(locale);
            android.icu.util.TimeZone icuZone = android.icu.util.TimeZone.getTimeZone(zone.getID());
            if (icuZone == null) {
                icuZone = android.icu.util.TimeZone.getDefault();
            }
            icuZone.freeze();
            // elapsed is an absolute value, so future times use the same thresholds. Only
            // direction (LAST or NEXT) records which side of now the time falls on.
            long elapsed = Math.abs(now - time);
            boolean past = now >= time;
            RelativeDateTimeFormatter.Style formatStyle = RelativeDateTimeFormatter.Style.LONG;
            RelativeDateTimeFormatter.Direction direction = past
                    ? RelativeDateTimeFormatter.Direction.LAST
                    : RelativeDateTimeFormatter.Direction.NEXT;
            formatting:
            {
                int amount;
                RelativeDateTimeFormatter.RelativeUnit relativeUnit;
                RelativeDateTimeFormatter.AbsoluteUnit absoluteUnit;
                boolean useRelativeUnit;
                // Under one hour, whole minutes are shown, for example 150000 ms gives 2 minutes.
                // Under one day, whole hours are shown, for example 7200000 ms gives 2 hours.
                if (elapsed < 3600000L) {
                    amount = (int) (elapsed / 60000L);
                    relativeUnit = RelativeDateTimeFormatter.RelativeUnit.MINUTES;
                    absoluteUnit = null;
                    useRelativeUnit = true;
                } else if (elapsed < 86400000L) {
                    amount = (int) (elapsed / 3600000L);
                    relativeUnit = RelativeDateTimeFormatter.RelativeUnit.HOURS;
                    absoluteUnit = null;
                    useRelativeUnit = true;
                } else {
                    // At seven days or more, an absolute date from the "yMMMd" skeleton is shown.
                    // The cache key joins skeleton, locale and time zone, so each combination gets
                    // its own formatter.
                    if (elapsed >= 604800000L) {
                        // A week or older: show the absolute date.
                        Calendar calendar = new GregorianCalendar(icuZone, uLocale);
                        calendar.setTimeInMillis(time);
                        String cacheKey = "yMMMd\t" + uLocale + "\t" + calendar.getTimeZone();
                        LruCache cache = DateFormatCache.formats;
                        // The cache and its formatters are shared, and setContext changes the
                        // cached instance. Lookup, creation, setContext and format therefore all
                        // happen under one lock.
                        synchronized (cache) {
                            DateFormat dateFormat = (DateFormat) cache.get(cacheKey);
                            if (dateFormat == null) {
                                DateTimePatternGenerator generator = DateTimePatternGenerator.getInstance(uLocale);
                                SimpleDateFormat created = new SimpleDateFormat(generator.getBestPattern("yMMMd"),
                                        uLocale);
                                cache.put(cacheKey, created);
                                dateFormat = created;
                            }
                            dateFormat.setContext(capitalization);
                            relative = dateFormat.format(calendar);
                            break formatting;
                        }
                    }
                    // Difference in calendar days in the local time zone.
                    amount = Math.abs((int) ((now + icuZone.getOffset(now)) / 86400000L)
                            + 2440588 - ((int) ((icuZone.getOffset(time) + time) / 86400000L) + 2440588));
                    relativeUnit = RelativeDateTimeFormatter.RelativeUnit.DAYS;
                    // Amount 1 uses the DAY word with LAST or NEXT ("yesterday"/"tomorrow").
                    // Amount 0 uses THIS DAY. Three to six uses the numeric "N days" form.
                    if (amount != 2) {
                        if (amount == 1) {
                            absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.DAY;
                            useRelativeUnit = false;
                        } else if (amount != 0) {
                            absoluteUnit = null;
                            useRelativeUnit = true;
                        } else {
                            absoluteUnit = RelativeDateTimeFormatter.AbsoluteUnit.DAY;
                            direction = RelativeDateTimeFormatter.Direction.THIS;
                            useRelativeUnit = false;
                        }
                    } else {
                        // Amount 2 tries the locale's LAST_2 or NEXT_2 day phrase. When that is
                        // null or empty, it falls through to the numeric form with amount 2.
                        if (past) {
                            synchronized (RelativeTimeFormatters.cache) {
                                relative = RelativeTimeFormatters.get(uLocale, formatStyle, capitalization)
                                        .format(RelativeDateTimeFormatter.Direction.LAST_2,
                                                RelativeDateTimeFormatter.AbsoluteUnit.DAY);
                            }
                        } else {
                            synchronized (RelativeTimeFormatters.cache) {
                                relative = RelativeTimeFormatters.get(uLocale, formatStyle, capitalization)
                                        .format(RelativeDateTimeFormatter.Direction.NEXT_2,
                                                RelativeDateTimeFormatter.AbsoluteUnit.DAY);
                            }
                        }
                        if (relative != null && !relative.isEmpty()) {
                            break formatting;
                        }
                        absoluteUnit = null;
                        useRelativeUnit = true;
                    }
                }
                // Each branch that did not break out meets here. amount, direction and units are
                // all set, and one formatter call is made under the cache lock.
                synchronized (RelativeTimeFormatters.cache) {
                    RelativeDateTimeFormatter formatter =
                            RelativeTimeFormatters.get(uLocale, formatStyle, capitalization);
                    if (useRelativeUnit) {
                        relative = formatter.format(amount, direction, relativeUnit);
                    } else {
                        relative = formatter.format(direction, absoluteUnit);
                    }
                }
            }
            // If ICU gives nothing, java.text formats the time instead: a short time when it is
            // today, or a medium date otherwise.
            if (relative == null) {
                relative = (DateUtils.isToday(time)
                        ? java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, locale)
                        : java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale))
                        .format(new Date(time));
            }
        }
        String heading;
        // With both parts present, they are joined through a string resource. Otherwise whichever
        // part is non-empty is used, and with neither the text is empty.
        if (TextUtils.isEmpty(source)) {
            heading = relative;
        } else if (!TextUtils.isEmpty(relative)) {
            heading = itemView.getResources().getString(
                    R.string.feed_article_source_and_date_label,
                    source, relative);
        } else {
            heading = source;
        }
        sourceDateView.setText(heading);
        bindCategory(categoryView, (FeedRequestKey) this.item, callbacks);
        StylingTextView summaryView = this.summaryView;
        if (summaryView != null) {
            String summaryText = callbacks.getSummary(getArticle());
            summaryView.setTextFuture(PrecomputedTextCompat.getTextFuture(summaryText, TextViewCompat.getTextMetricsParams(summaryView), null));
            summaryView.requestLayout();
            // The summary view is hidden when the text is empty, so an empty summary takes no
            // space.
            summaryView.setVisibility(TextUtils.isEmpty(summaryText) ? View.GONE : View.VISIBLE);
        }

        // The image load starts last, after every text view is bound.
        loadArticleImage();
    }

    @Override
    public void recycleItem() {
        // Cancels any pending load into this view, so a recycled card does not receive a late
        // image meant for its previous article.
        NetworkSetup.instance.picasso.cancelRequest(imageView);
    }

    public Article getArticle() {
        // Requires a bound item that is a FeedRequestKey wrapping an Article. With no item, this
        // throws.
        return (Article) ((FeedRequestKey) item).getKey();
    }

    public int getImageViewId() {
        // Subclasses override this to load images into another view. It is called from the
        // constructor.
        return R.id.feed_article_image;
    }

    public void loadArticleImage() {
        Article article = getArticle();

        ArticleCallbacks callbacks = this.callbacks;
        ViewSize imageSpec = this.imageSpec;
        // The callbacks choose the URL from the article and the spec, so the requested image can
        // match the card size. No completion callback is passed.
        String imageUrl = callbacks.getImageUrl(article, imageSpec);
        loadImageInto(imageUrl, imageView, imageSpec, null);
    }

    @Override
    public final void onLocaleChanged(LocaleInfo info) {
        // Only the stored locale changes here. Cards already shown keep their text until the next
        // bind.
        this.locale = info == null ? Locale.getDefault() : info.getLocale();
    }

    @Override
    public void onClick(View view) {
        FeedRequestKey key = (FeedRequestKey) item;
        if (key == null) {
            return;
        }

        // Only clicks on the root view reach the callbacks. Clicks delivered from any other view
        // are ignored.
        if (view == itemView) {
            callbacks.onArticleClicked(this, (Article) key.getKey());
        }
    }

    @Override
    public final void onDestroy() {
        this.localeSource.listeners.c(this);
    }
}
