/*
 * A news-feed carousel row that checks its layout's required views, shows a "more" button only
 * when the feed has a top_news category, and reports the first time the user scrolls away from the
 * carousel's start. It observes the article carousel and the scroll of its recycler view.
 * onDestroy undoes both registrations and cancels the delayed refresh. reset lets the scroll
 * report fire again for the next item.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.news.newsfeed.NewsFeedBackend;
import com.opera.android.startpage.common.SnappingRecyclerView;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class NewsCarouselHolder extends CarouselHolderBase implements ArticleCarousels.Listener {

	// Fields
	public static final int DEFAULT_INDEX;
	/**
	 * Read only in onVisibilityChanged; when set, becoming visible schedules the delayed refresh.
	 */
	public boolean pendingRefresh;
	public final NewsCarouselHolder.ScrollListener scrollListener = new NewsCarouselHolder.ScrollListener();
	public final DelayedTask delayedRunner;
	public final NewsFeedBackend backend;
	public final ArticleCarousels.FeedArticleCarousel carousel;
	public final BrowserEventSink eventSink;
	public final TaskExecutor executor;
	public final ConstraintLayout header;
	public final MaterialButton moreButton;

	static {
		DEFAULT_INDEX = 0;
	}

	// Methods
	public NewsCarouselHolder(View view, RecyclerView.RecycledViewPool viewPool, NewsFeedBackend backend, DataSaverHelper dataSaverHelper, ArticleCarousels.FeedArticleCarousel carousel, BrowserEventSink eventSink, TaskExecutor executor) {
		super(view, viewPool, backend, dataSaverHelper, false);
		// The delayed runner wraps this task, and onVisibilityChanged schedules it on the
		// executor.
		DispatchRunnable5 refreshTask = new DispatchRunnable5(this, 19);
		this.delayedRunner = new DelayedTask(refreshTask);
		this.backend = backend;
		this.carousel = carousel;
		this.eventSink = eventSink;
		this.executor = executor;
		carousel.observers.addObserver(this);
		// missingId always holds the ID of the view being checked, so when a lookup fails the
		// exception names that view.
		int missingId = R.id.feed_article_carousel_header;
		// The views are checked in a fixed order: header, icon, more button, recycler, title. The
		// first one missing stops the checks.
		ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChild(view, R.id.feed_article_carousel_header);
		if (headerLayout != null) {
			missingId = R.id.feed_article_carousel_icon;
			if ((ImageView) ViewFinder.findChild(view, R.id.feed_article_carousel_icon) != null) {
				missingId = R.id.feed_article_carousel_more_button;
				MaterialButton materialButton = (MaterialButton) ViewFinder.findChild(view, R.id.feed_article_carousel_more_button);
				if (materialButton != null) {
					missingId = R.id.feed_article_carousel_recycler;
					if ((SnappingRecyclerView) ViewFinder.findChild(view, R.id.feed_article_carousel_recycler) != null) {
						missingId = R.id.feed_article_carousel_title;
						if ((StylingTextView) ViewFinder.findChild(view, R.id.feed_article_carousel_title) != null) {
							LayoutDirectionLinearLayout root = (LayoutDirectionLinearLayout) view;
							this.header = headerLayout;
							this.moreButton = materialButton;
							this.moreButton.setOnClickListener(new ClickDispatcher2(this, 9));
							// The button's visibility is set once here and again on every bind,
							// because the feed may change between binds.
							this.updateMoreButton();
							recyclerView.addOnScrollListener(this.scrollListener);
							return;
						}
					}
				}
			}
		}

		// Reached only when a required view is missing; the view's resource name is put into the
		// message.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void bind(FeedItem feedItem, boolean flag) {
		super.bind(feedItem, flag);
		this.updateMoreButton();
	}

	@Override
	public final FeedArticleCarouselHolder.CarouselSpacingDecoration getDecorationSize() {
		Resources resources = recyclerView.getResources();
		// 16 dp of spacing on both the start and end sides of the carousel.
		int start = DisplayUtils.dpToPx(16.0F, resources);
		int end = DisplayUtils.dpToPx(16.0F, resources);
		return new FeedArticleCarouselHolder.CarouselSpacingDecoration(start, end);
	}

	@Override
	public final View getHeaderView() {
		return this.header;
	}

	/** Shows the "more" button only when the feed has a "top_news" entry. */
	public final void updateMoreButton() {
		boolean hasTopNews = false;
		// With no feed value, hasTopNews stays false and the button is hidden.
		ConversationSnapshot feed = this.backend.getFeedValue().value;
		if (feed != null) {
			Iterator<Category> iterator = feed.entries.iterator();
			// The loop stops at the first category with id "top_news", or when the entries run
			// out.
			do {
				if (!iterator.hasNext()) {
					break;
				}
				if (iterator.next().id.equals("top_news")) {
					hasTopNews = true;
					break;
				}
			} while (true);
		}

		// GONE rather than INVISIBLE, so the hidden button takes no space in the header.
		this.moreButton.setVisibility(hasTopNews ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void reset() {
		super.reset();
		// Cleared so that the holder, once reused, reports the first scroll away from the start
		// again.
		this.scrollListener.scrolled = false;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Cancelling first keeps a pending refresh from running after the holder is destroyed.
		this.delayedRunner.cancel();
		this.carousel.observers.removeObserver(this);
		recyclerView.removeOnScrollListener(this.scrollListener);
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible && this.pendingRefresh) {
			TimeUnit timeUnit = TimeUnit.MILLISECONDS;
			// Runs the refresh task 100 ms later, on the executor.
			this.delayedRunner.schedule(this.executor, 100L, timeUnit);
		}
	}

	public final class ScrollListener extends RecyclerView.OnScrollListener {

		// Fields
		public boolean scrolled;

		/** Reports the first scroll away from the start of the carousel once it comes to rest. */
		@Override
		public final void onScrollStateChanged(RecyclerView view, int state) {
			// State 0 is RecyclerView's idle state, so the check runs only once scrolling has
			// stopped, and at most once until reset.
			if (!this.scrolled && state == 0) {
				boolean atStart = false;
				RecyclerView.ViewHolder firstHolder = view.findViewHolderForAdapterPosition(0);
				RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
				// A layout direction of 1 is right-to-left, where the list's start is at the right
				// edge.
				boolean rtl = layoutManager != null && layoutManager.getLayoutDirection() == 1;
				if (firstHolder != null && layoutManager != null) {
					View itemView = firstHolder.itemView;
					// The offset is the first item's distance from the start edge: from the right
					// in RTL, from the left otherwise.
					int offset = rtl ? view.getWidth() - itemView.getRight() : itemView.getLeft();
					View firstItemView = firstHolder.itemView;
					// The list counts as at its start when that distance equals the layout
					// manager's value for the item's start side (its right decoration width in RTL, its left one otherwise).
					if (offset == (layoutManager.getLayoutDirection() == 1 ? layoutManager.getRightDecorationWidth(firstItemView) : layoutManager.getLeftDecorationWidth(firstItemView))) {
						atStart = true;
					}
				} else {
					// When the first item is not laid out, the list is at its start only if it
					// cannot scroll further toward the start (right in RTL, left otherwise).
					atStart = !view.canScrollHorizontally(rtl ? 1 : -1);
				}

				if (!atStart) {
					// The event is sent once, then scrolled blocks it until reset.
					NewsCarouselHolder.this.eventSink.onJobEnd();
					this.scrolled = true;
				}
			}
		}
	}

	/** The page strip selection the carousel re-selects on a refresh (ClickDispatcher2 kind 9, DispatchRunnable5 kind 19). */
	public final LocationList.SelectionListener eventBus = new LocationList().selection;
}
