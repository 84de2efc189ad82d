/*
 * Wires together the news feed's loaders, settings, image loader and a FeedController, then serves
 * article lookups, link building and user-action reporting on top of them. The constructor builds
 * the shared SettingsHost and ImageLoader first and threads them through the loaders that depend
 * on them. findArticle looks an id up in weakly held article sets, the lazily created sections and
 * an LRU cache. Most public actions (open, remove, hide, block, read progress) end in
 * FeedController reports, and its per-id sets make each kind of report fire once per id. A
 * CacheClearListener on the event bus empties those sets so that reports can fire again.
 */
package com.opera.android.news.newsfeed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.LruCache;

import androidx.collection.ArrayMap;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.CategoryUpdater;
import unnamed.FeedItem;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ConcatUtil;
import unnamed.PairCache;
import unnamed.ConversationSnapshot;
import unnamed.NewsFeedViewHolder;
import unnamed.PrivacyObservable;
import unnamed.PageSource;
import unnamed.PageSource2;
import unnamed.LanguageRepository;
import com.google.common.eventbus.Subscribe;
import unnamed.ResultCallback5;
import unnamed.ConfigHolder;
import unnamed.EventBus;
import androidx.core.math.MathUtils;
import unnamed.SectionKey;
import unnamed.PageFetcher;
import unnamed.FeedQuery;
import unnamed.ArticleEntry;
import unnamed.CacheClearedEvent;
import unnamed.AppServices;
import unnamed.FeedItemData;
import unnamed.FeedSection;
import unnamed.Category;
import unnamed.Tracker2;
import unnamed.Provider4;
import unnamed.FeedController;
import unnamed.ActionBarHost;
import unnamed.SectionLoadTask;
import unnamed.RecommendationLoader;
import unnamed.UserIdLoader;
import unnamed.ViewFinder;
import unnamed.DeepLinkRouter;
import unnamed.LoadTask;
import unnamed.GateKeeper;
import unnamed.HttpCookieStoreBase;
import unnamed.NetworkSpeed;
import unnamed.CityLocationLoader;
import unnamed.ItemLoadTask;
import unnamed.ArticleItem;
import unnamed.NetworkStateNotifier;
import unnamed.FeedManager;
import unnamed.SectionGroup;
import unnamed.LabelKey;
import unnamed.Holder;
import unnamed.TaskExecutor;
import unnamed.NewsImpressionTracker;
import unnamed.CacheB;
import unnamed.ThumbnailConfig;
import unnamed.Prefetcher;
import unnamed.NewsFeedUtils;
import unnamed.ArticleSettingsHost;
import unnamed.Clock2;
import unnamed.DefaultFeedFactory;
import unnamed.MessageDecoders;
import unnamed.SizeCalculator;
import unnamed.CacheRegistry;
import unnamed.SettingsHost;
import unnamed.ImageLoader;
import unnamed.FeedFactory2;
import unnamed.Observer2;
import unnamed.AsyncTaskRunner;
import unnamed.StringToken;
import unnamed.ViewInflater;
import unnamed.Iterators;

public final class NewsFeedBackend extends HttpCookieStoreBase {
	public static final int defaultFlags;

	static {
		defaultFlags = 0;
	}

	/**
	 * LRU cache of at most 50 articles keyed by id; findArticle checks it last, and only when
	 * asked to include the cache.
	 */
	public final LruCache<String, Article> articleCache;
	public final DataListener listener;
	/**
	 * Lifecycle hooks that keep the session and daily reporters' active counts in step with
	 * start/stop pairs and reset the visibility state of items that were pending when the owner
	 * stopped.
	 */
	public final UiBridge uiHooks = new UiBridge() {
		@Override
		public final void onStop(LifecycleOwner owner) {
			FeedController feedController = NewsFeedBackend.this.feedController;
			FeedController.PeriodicReporter session = feedController.sessionReporter;
			int sessionCount = session.activeCount;
			// The count is never pushed below zero, so a stop without a matching start leaves it
			// at 0.
			if (sessionCount > 0) {
				session.activeCount = sessionCount - 1;
			}

			FeedController.PeriodicReporter daily = feedController.dailyReporter;
			int dailyCount = daily.activeCount;
			if (dailyCount > 0) {
				daily.activeCount = dailyCount - 1;
			}

			// Every pending id is marked not visible and dropped from the visible and impression
			// sets, then the pending set is emptied after the loop rather than inside it.
			Set<String> set = feedController.pendingVisibleIds;
			Iterator idIterator = set.iterator();

			while (idIterator.hasNext()) {
				String itemId = (String) idIterator.next();
				feedController.visibilityCache.put(itemId, false);
				feedController.visibleIds.remove(itemId);
				feedController.impressionIds.remove(itemId);
			}

			set.clear();
		}

		@Override
		public final void onStart(LifecycleOwner owner) {
			FeedController feedController = NewsFeedBackend.this.feedController;
			// firstStart is true only for the first onStart this controller sees, because started
			// is then set and never cleared here.
			boolean firstStart = !feedController.started;
			feedController.started = true;
			FeedController.PeriodicReporter session = feedController.sessionReporter;
			int previousCount = session.activeCount;
			session.activeCount = previousCount + 1;
			// A report(false) is sent only on the 0 to 1 transition; for example, counts 0 then 1
			// report on the first start only.
			if (previousCount == 0) {
				session.report(false);
			}

			FeedController.PeriodicReporter daily = feedController.dailyReporter;
			previousCount = daily.activeCount;
			++daily.activeCount;
			if (previousCount == 0) {
				daily.report(false);
			}

			// A forced daily report goes out on the first start, or whenever the last daily report
			// was not made today.
			if (firstStart || !DateUtils.isToday(daily.lastReportTime())) {
				daily.report(true);
			}
		}
	};
	public final Tracker2 tracker;
	public final CategoryUpdater relatedArticleSource;
	public final CityLocationLoader contentLoader;
	public final PrivacyObservable feedStateHolder;
	public final FeedManager feedManager;
	public final UserIdLoader feedSource;
	public final ArticleSettingsHost pollLoader;
	public final ThumbnailConfig imageUrlBuilder;
	public final FeedController feedController;
	/**
	 * Raw map from SectionKey to FeedSection, filled only by getOrCreateSection.
	 */
	public final HashMap sectionsByKey;
	/**
	 * Weak-keyed sets, so an article drops out once nothing else holds it; ResultCallbackAdapter
	 * fills loadedArticles and SectionListAdapter fills pendingArticles, and findArticle searches
	 * both.
	 */
	public final Set<Article> loadedArticles;
	public final Set<Article> pendingArticles;
	public final PageSource2 pageSource;
	public final PageFetcher pageFetcher;
	public final Prefetcher prefetcher;
	public final SettingsHost userPreferences;
	public final ImageLoader imageLoader;
	public final Callback<Object> refreshCallback;

	/**
	 * Order matters: userPreferences and imageLoader must exist before the loaders that take them,
	 * and FeedController is handed to imageLoader only after it is built.
	 */
	public NewsFeedBackend(Context context, TaskExecutor async,
			NetworkStateNotifier callbacks,
			RecommendationLoader recommendationLoader,
			FeedFactory2 feedFactory, GateKeeper reporter,
			StringToken communicationDelegate,
			ActionBarHost actionBarHost) {
		super(context, async, callbacks, new DefaultFeedFactory());
		this.tracker = new Tracker2((ViewInflater) null);
		// The summary flag is read from resources and passed to the ImageLoader.
		this.articleCache = new LruCache<>(50);
		boolean showArticleSummary = context.getResources().getBoolean(
				R.bool.feed_show_article_summary);
		this.imageLoader = new ImageLoader(context, this.httpClient,
				showArticleSummary);
		this.listener = new DataListener();
		this.userPreferences = new SettingsHost(context, async);
		((DefaultFeedFactory) this.httpClient.feedFactory)
				.getClass();
		this.feedManager = new FeedManager(context, ((OperaApplication) context.getApplicationContext()).getProfileSettings(),
				this.userPreferences, this.callbacks, this.imageLoader,
				recommendationLoader, feedFactory, reporter,
				communicationDelegate);
		this.feedSource = new UserIdLoader(context, this.userPreferences,
				this.callbacks, this.imageLoader, this.feedManager);
		SettingsManager settingsManager = ((OperaApplication) context.getApplicationContext()).getSettingsManager();
		FeedController controller = new FeedController(context, this.feedSource,
				this.imageLoader, settingsManager, new Clock2(AppServices.getNotifications()));
		this.feedController = controller;
		this.imageLoader.feedController = controller;
		this.relatedArticleSource = new CategoryUpdater(context,
				this.userPreferences, this.callbacks, this.imageLoader,
				this.feedSource);
		this.contentLoader = new CityLocationLoader(this.userPreferences,
				this.callbacks, this.imageLoader, this.relatedArticleSource);
		this.feedStateHolder = new PrivacyObservable(this.callbacks,
				this.contentLoader);
		this.pollLoader = new ArticleSettingsHost(this.userPreferences,
				this.callbacks, this.imageLoader, this.feedSource);
		this.imageUrlBuilder = new ThumbnailConfig();
		this.pageSource = new PageSource2(this.feedSource, this.imageLoader);
		this.pageFetcher = new PageFetcher(this.contentLoader,
				this.imageLoader);
		this.sectionsByKey = new HashMap();
		this.loadedArticles = Collections
				.newSetFromMap(new WeakHashMap());
		this.pendingArticles = Collections
				.newSetFromMap(new WeakHashMap());
		ConfigHolder configHolder = new ConfigHolder();
		this.prefetcher = new Prefetcher(this.feedSource, this.imageLoader,
				configHolder);
		// actionBarHost gets the current user id at once and is kept so that onCacheCleared can
		// send it again.
		this.refreshCallback = actionBarHost;
		actionBarHost.onResult(this.userPreferences.getUserId());
		// Registers the inner listener so that its @Subscribe method receives CacheClearedEvent
		// posts.
		EventBus.register(new CacheClearListener());
	}

	@Override
	public final void reset() {
		// Clears the global CacheRegistry entries, not only this backend's state.
		CacheRegistry.instance.entries.clear();
	}

	@Override
	public final LoadTask createTracker() {
		return new ItemLoadCallback();
	}

	@Override
	public final long getCookieExpiryMillis() {
		// 10 minutes, that is 600000 ms.
		return TimeUnit.MINUTES.toMillis(10L);
	}

	@Override
	public final String getStorageName() {
		return "NewsFeed";
	}

	@Override
	public final String resolve(String id) {
		ConversationSnapshot value = getFeedValue().value;
		if (value == null) {
			return "";
		} else {
			FeedQuery key = new FeedQuery(id, 0);
			Category category = (Category) ViewFinder.find(
					value.entries, key);
			return category != null ? category.name : "";
		}
	}

	@Override
	public final void remove(String id) {
		Article articleItem = this.findArticle(id, true);
		if (articleItem != null) {
			FeedController feedController = this.feedController;
			feedController.getClass();
			String articleId = articleItem.key.id;
			if (feedController.removedIds.add(articleId)) {
				if (articleItem instanceof com.opera.android.news.newsfeed.VideoArticle) {
					feedController.reportVideo(new FeedController.RemoveEvent(
							articleItem));
				} else {
					feedController.report(new FeedController.RemoveEvent(
							articleItem));
				}
			}
		}
	}

	@Override
	public final void onProgress(long start, long end) {
		FeedController feedController = this.feedController;
		feedController.getClass();
		feedController.report(new FeedController.DurationEvent(
				start / 1000L, end / 1000L));
		// With events pending, the queued message 3 is removed and a FlushTask for the current
		// pending count runs through AsyncTaskRunner.
		if (feedController.pendingEventCount > 0) {
			feedController.handler.removeMessages(3);
			AsyncTaskRunner
					.execute(feedController.new FlushTask(
							feedController.pendingEventCount), new Void[0]);
		}
		feedController.sessionReporter
				.report(true);
		FeedController.PeriodicReporter daily = feedController.dailyReporter;
		// If the daily report already went out today, its scheduled message is removed from the
		// handler.
		if (DateUtils.isToday(daily.lastReportTime())) {
			daily.feedController.handler.removeMessages(daily.messageWhat);
		}
	}

	@Override
	public final FeedItemData createRequest(String id) {
		Article article = this.findArticle(id, false);
		return article == null ? null : this.toFeedItem(article);
	}

	/**
	 * Clears cookies, stored user ids, the language and cacheB lists, then the loader itself.
	 */
	public final void resetFeed() {
		this.cookieStore.removeAll();
		UserIdLoader loader = this.feedSource;
		SettingsHost settingsHost = loader.userStore;
		settingsHost.setUserIds(null);
		ArrayList userIdKeys = new ArrayList();
		SharedPreferences preferences = settingsHost.getPreferences();
		// Matching keys are gathered first and removed afterwards through one editor, so the map
		// from getAll is only read while iterating.
		for (String key : preferences.getAll().keySet()) {
			if (key.startsWith("known_user_id_")) {
				userIdKeys.add(key);
			}
		}

		// The editor is opened and applied only when at least one known_user_id_ key exists.
		if (!userIdKeys.isEmpty()) {
			SharedPreferences.Editor editor = preferences.edit();
			Iterator keyIterator = userIdKeys.iterator();

			while (keyIterator.hasNext()) {
				String key = (String) keyIterator.next();
				editor.remove(key);
			}

			editor.apply();
		}

		LanguageRepository languageRepository = settingsHost.languageRepository;
		// When entries is null the cache is loaded first; either way the entries are then replaced
		// with an empty list and that list is saved.
		if (languageRepository.entries == null) {
			languageRepository.cache.ensureLoaded();
		}

		List list = languageRepository.entries = Collections.emptyList();
		languageRepository.cache.requestSave(list);
		// The cached snapshot and selection are dropped so that nothing derived from the old lists
		// stays in place.
		settingsHost.languageSnapshot = null;
		settingsHost.languageSelection = null;
		CacheB cacheB = settingsHost.cacheB;
		if (cacheB.entries == null) {
			cacheB.cache.load();
		}

		list = cacheB.entries = Collections.emptyList();
		cacheB.cache.store(list);
		settingsHost.cacheBSnapshot = null;
		settingsHost.cacheBSelection = null;
		loader.clear();
	}

	/**
	 * Returns the first article with the id, searching loadedArticles, then pendingArticles, then
	 * every section, then the LRU cache only if includeCache is true; returns null if none match.
	 * Sections are visited in HashMap order, so if one id appears in two sections, which copy is
	 * returned is not fixed.
	 */
	public final Article findArticle(String id, boolean includeCache) {
		for (Article item : loadedArticles) {
			if (item.key.id.equals(id)) {
				return item;
			}
		}

		for (Article item : pendingArticles) {
			if (item.key.id.equals(id)) {
				return item;
			}
		}

		Iterator sectionIterator = this.sectionsByKey.values().iterator();

		while (sectionIterator.hasNext()) {
			FeedSection section = (FeedSection) sectionIterator.next();
			Article found = null;
			List<FeedItem> visible = section.items;
			// A section with a live items list is scanned directly; otherwise its stored items and
			// extras go to FeedSection.findArticle.
			if (visible != null) {
				Iterator itemIterator = visible.iterator();

				search:
				while (true) {
					FeedItem entry;
					// The do-while skips entries that are neither a matching Article nor a
					// SectionGroup; reaching a SectionGroup leaves it so that the group's articles
					// are scanned, and the outer loop then goes on with the next entry.
					do {
						if (!itemIterator.hasNext()) {
							break search;
						}

						entry = (FeedItem) itemIterator.next();
						if (entry instanceof Article) {
							Article article = (Article) entry;
							if (article.key.id.equals(id)) {
								found = article;
								break search;
							}
						}
					} while (!(entry instanceof SectionGroup));

					Iterator groupIterator = ((SectionGroup) entry).articles.iterator();

					while (groupIterator.hasNext()) {
						Article groupArticle = (Article) groupIterator.next();
						if (groupArticle.key.id.equals(id)) {
							found = groupArticle;
							break search;
						}
					}
				}
			} else {
				found = FeedSection.findArticle(
						section.storedItems, id, section.storedExtras);
			}

			if (found != null) {
				return found;
			}
		}

		if (includeCache) {
			Article cached = articleCache.get(id);
			if (cached != null) {
				return cached;
			}
		}

		return null;
	}

	/**
	 * Creates a section on first request, stores it, attaches the FeedController and queues a
	 * SectionLoadTask to run when the section is loaded; later calls return the same instance.
	 */
	public final FeedSection getOrCreateSection(SectionKey sectionKey) {
		HashMap sections = this.sectionsByKey;
		FeedSection section = (FeedSection) sections
				.get(sectionKey);
		if (section == null) {
			section = new FeedSection(this.context,
					this.settings, sectionKey);
			sections.put(sectionKey, section);
			FeedController feedController = this.feedController;
			feedController.getClass();
			section.feedController = feedController;
			section.runWhenLoaded(new SectionLoadTask(
					feedController, section));
		}

		return section;
	}

	public final void observeFeed(
			Observer2<ConversationSnapshot> observer) {
		this.feedStateHolder.observe(observer);
	}

	/**
	 * Wraps the state holder in a new Holder on each call; its value can be null, and every caller
	 * here checks for that.
	 */
	public final Holder<ConversationSnapshot> getFeedValue() {
		return new Holder<>(this.feedStateHolder, false);
	}

	/**
	 * Builds FeedItemData for an article; for hierarchical links the client, like count, like
	 * status, like list and snapshot language/country are merged into the query.
	 */
	public final FeedItemData toFeedItem(Article article) {
		ConversationSnapshot snapshot = getFeedValue().value;
		String link = article.url.toString();
		int likeCount = article.likeCount.get();
		String likeStatus = article.likeStatus.get().code;
		LabelKey country = snapshot != null ? snapshot.imageSource : null;
		Uri uri = Uri.parse(link);
		// Non-hierarchical URIs such as mailto: keep their link unchanged.
		if (uri.isHierarchical()) {
			ArrayMap<String, String> queryParams = new ArrayMap<>();
			queryParams.put("client", "nimbus");
			queryParams.put("like_count", String.valueOf(likeCount));
			// like_status is set only when non-empty, like_list only when non-null (joined with
			// "-", e.g. two statuses become "A-B"), and language/country only when a snapshot with
			// an image source exists.
			if (!TextUtils.isEmpty(likeStatus)) {
				queryParams.put("like_status", likeStatus);
			}
			List<Article.LikeStatus> likeList = article.likeList;
			if (likeList != null) {
				queryParams.put("like_list", TextUtils.join("-", likeList));
			}
			if (country != null) {
				queryParams.put("language", country.language);
				queryParams.put("country", country.country);
			}
			Iterator entryIterator = queryParams.entrySet().iterator();

			// The link is rebuilt only when one of the parameters differs from the current query.
			boolean changed = false;
			while (entryIterator.hasNext()) {
				Map.Entry<String, String> queryParam = (Map.Entry) entryIterator.next();
				String value = queryParam.getValue();
				String key = queryParam.getKey();
				// For example, with likeCount 3 and "?client=nimbus&like_count=3" already present
				// and nothing else set, the loop finds no difference and the link is kept as is.
				if (!value.equals(uri.getQueryParameter(key))) {
					changed = true;
					break;
				}
			}

			if (changed) {
				// The query is rebuilt from the union of old and new keys, new values winning;
				// keys come from a HashSet, so parameter order may change, and a key repeated in
				// the old query keeps only the first value Uri.getQueryParameter returns.
				HashSet queryKeys = new HashSet(uri.getQueryParameterNames());
				queryKeys.addAll(queryParams.keySet());
				Uri.Builder linkBuilder = uri.buildUpon().clearQuery();
				Iterator keyIterator = queryKeys.iterator();

				while (keyIterator.hasNext()) {
					String key = (String) keyIterator.next();
					String value;
					if (queryParams.containsKey(key)) {
						value = queryParams.getOrDefault(key, null);
					} else {
						value = uri.getQueryParameter(key);
					}

					linkBuilder.appendQueryParameter(key, value);
				}

				uri = linkBuilder.build();
			}
		}

		String articleLink = uri.toString();
		String sourceLink = article.sourceUrl.toString();
		uri = article.imageUri;
		// imageLink is null when the article has no image URI.
		String imageLink = uri != null ? uri.toString() : null;
		return new FeedItemData(article.key.id,
				article.title, articleLink, sourceLink, imageLink, article.metadata);
	}

	/**
	 * Reports an open for ArticleItem and TrackedArticle instances; for VideoArticle the open is
	 * handled once per id.
	 */
	public final void onArticleOpened(Article article) {
		if (article instanceof ArticleItem) {
			this.feedController.reportArticleOpened(article, false, false);
		}

		if (article instanceof com.opera.android.news.newsfeed.TrackedArticle) {
			this.feedController.reportArticleOpened(article, false, false);
		}

		if (article instanceof com.opera.android.news.newsfeed.VideoArticle) {
			Article videoArticle = (com.opera.android.news.newsfeed.VideoArticle) article;
			FeedController feedController = this.feedController;
			feedController.getClass();
			String id = videoArticle.key.id;
			// The id is recorded before the reporting check, so an open that happens while
			// reporting is disabled is not reported later either.
			if (feedController.openedVideoIds.add(id)) {
				feedController.ensureSession();
				feedController.newsSettings.store.markVideoOpened();
				if (feedController.config.isReportingEnabled()) {
					feedController.reportVideo(new FeedController.VideoOpenEvent(videoArticle));
				}
			}

		}
	}

	/**
	 * Marks the article ignored, then reports a hide with reason code 11 or 10 through
	 * Iterators.reasonName. hiddenIds is shared with blockArticle, so only the first of the two
	 * calls for an id reports.
	 */
	public final void hideArticle(Article article, List<ArticleEntry> conversation, boolean useAlternateReason, boolean removeFromSection) {
		this.ignoreArticle(article, removeFromSection);
		FeedController feedController = this.feedController;
		feedController.getClass();
		int n = useAlternateReason ? 11 : 10;
		String id = article.key.id;
		if (feedController.hiddenIds.add(id)) {
			boolean isVideo = article instanceof com.opera.android.news.newsfeed.VideoArticle;
			String reason = Iterators.reasonName(n);
			if (isVideo) {
				feedController.reportVideo(new FeedController.HideEvent(article, conversation, reason));
			} else {
				feedController.report(new FeedController.HideEvent(article, conversation, reason));
			}
			feedController.sessionReporter.report(true);
		}
	}

	/**
	 * Does nothing if the article is already IGNORE, so removal from its section happens only on
	 * the first change; getOrCreateSection may create the section if none exists yet.
	 */
	public final void ignoreArticle(Article article, boolean removeFromSection) {
		if (article.likeStatus.get() != Article.LikeStatus.IGNORE) {
			article.setLikeStatus(Article.LikeStatus.IGNORE);
			if (removeFromSection) {
				this.getOrCreateSection(article.sectionKey).removeArticle(article);
			}
		}
	}

	/**
	 * Same flow as hideArticle but reports a BlockEvent; it checks and adds to the same hiddenIds
	 * set.
	 */
	public final void blockArticle(Article article, List<ArticleEntry> conversation, boolean useAlternateReason, boolean removeFromSection) {
		this.ignoreArticle(article, removeFromSection);
		FeedController feedController = this.feedController;
		feedController.getClass();
		int n = useAlternateReason ? 11 : 10;
		String id = article.key.id;
		if (feedController.hiddenIds.add(id)) {
			boolean isVideo = article instanceof com.opera.android.news.newsfeed.VideoArticle;
			String reason = Iterators.reasonName(n);
			if (isVideo) {
				feedController.reportVideo(new FeedController.BlockEvent(article, conversation, reason));
			} else {
				feedController.report(new FeedController.BlockEvent(article, conversation, reason));
			}
			feedController.sessionReporter.report(true);
		}
	}

	/** Selects a category of the feed: it is shown (added to the displayed ones) when it is not yet. */
	public final void selectCategory(String categoryId) {
		addDisplayedItem(categoryId);
	}

	/**
	 * Finds the first snapshot entry whose id equals the argument; nothing happens when there is
	 * no snapshot, no match, or the category is already in tags.
	 */
	public final void addDisplayedItem(String categoryName) {
		ConversationSnapshot snapshot = getFeedValue().value;
		if (snapshot == null) {
			return;
		}
		List<Category> entries = snapshot.entries;
		Iterator categoryIterator = entries.iterator();

		while (true) {
			Category category;
			do {
				if (!categoryIterator.hasNext()) {
					return;
				}

				category = (Category) categoryIterator.next();
			} while (!category.id.equals(categoryName));

			Collection<Category> previous = snapshot.tags;
			if (!previous.contains(category)) {
				// A copy of the current tags plus the category is passed with the full entry list,
				// so the snapshot's own collection is not changed here.
				HashSet selected = new HashSet(previous);
				selected.add(category);
				relatedArticleSource.updateSelection(entries, selected);
			}
			break;
		}
	}

	/**
	 * Rewrites image URLs whose encoded path starts with /assets/v1 or /assets/v2 into sized
	 * thumbnail URLs named after the last path segment; every other URI, and any key kind other
	 * than 0 or 1, is returned unchanged.
	 */
	public final String getResizedImageUrl(int averageWidth, int averageHeight, Uri imageUri) {
		ThumbnailConfig imageUrlBuilder = this.imageUrlBuilder;
		imageUrlBuilder.getClass();
		String encodedPath = imageUri.getEncodedPath();
		ThumbnailConfig.ThumbnailKey thumbnail = null;
		if (encodedPath != null) {
			int version = 0;
			if (encodedPath.startsWith("/assets/v1")) {
				version = 1;
			} else if (encodedPath.startsWith("/assets/v2")) {
				version = 2;
			}
			if (version != 0) {
				int lastSlash = encodedPath.lastIndexOf('/');
				// A path that only matches the prefix still yields a key, since the prefix itself
				// contains a slash.
				if (lastSlash != -1) {
					thumbnail = new ThumbnailConfig.ThumbnailKey(encodedPath.substring(lastSlash + 1), version);
				}
			}
		}
		if (thumbnail != null) {
			int kind = ConcatUtil.ordinal(thumbnail.size);
			Provider4<NetworkSpeed> networkSpeed = imageUrlBuilder.networkSpeed;
			String name = thumbnail.name;
			if (kind == 0) {
				// v1 assets encode size, quality and crop ratio in the path.
				double width = averageWidth;
				// Minimums are 85% of the requested size, truncated: 400x300 gives 340x255. The
				// first size in sizeValues order meeting both is used, and 8 is used when none
				// does.
				int minWidth = (int) (width * 0.85);
				double height = averageHeight;
				int minHeight = (int) (0.85 * height);
				int imageSize = 8;
				int[] imageSizes = NewsFeedUtils.sizeValues();
				int sizeCount = imageSizes.length;

				for (int i = 0; i < sizeCount; ++i) {
					int size = imageSizes[i];
					if (NewsFeedUtils.sizeToWidth(size) >= minWidth && NewsFeedUtils.sizeToPixels(size) >= minHeight) {
						imageSize = size;
						break;
					}
				}

				// The first ratio candidate that is at least the requested ratio and within 0.1 of
				// it is taken; for 400x300 (1.333), a candidate of 1.4 would match and one of 1.5
				// would not.
				double ratio = width / height;
				int[] ratios = ConcatUtil.values(6);
				int ratioCount = ratios.length;
				int matchedRatio = 0;

				for (int r = 0; r < ratioCount; ++r) {
					int candidate = ratios[r];
					double nameRatio = Iterators.aspectRatio(candidate);
					if (nameRatio >= ratio && nameRatio - ratio <= 0.1) {
						matchedRatio = candidate;
						break;
					}
				}

				int cropRatio = 0;
				// The crop path is used only when the matched candidate is 1; any other match, or
				// none, gives the plain /tn/ path.
				if (matchedRatio == 1) {
					cropRatio = matchedRatio;
				}

				// Quality 2 is used when the network speed ordinal is 1, and 3 otherwise.
				int quality = networkSpeed.get().ordinal() != 1 ? 3 : 2;
				String sizeSuffix = NewsFeedUtils.sizeSuffix(imageSize);
				String qualityName = MessageDecoders.qualityName(quality);
				String path = cropRatio != 0
						? "/crop/" + sizeSuffix + "/c/" + qualityName + "/" + Iterators.ratioName(cropRatio) + "/" + name
						: "/tn/" + sizeSuffix + "/" + qualityName + "/" + name;

				StringBuilder imageUrl = new StringBuilder("https://");
				imageUrl.append(imageUri.getHost());
				imageUrl.append("/assets/v1");
				imageUrl.append(path);
				imageUrl.append(".webp");
				// The original encoded query is kept after the .webp suffix.
				String encodedQuery = imageUri.getEncodedQuery();
				if (!TextUtils.isEmpty(encodedQuery)) {
					imageUrl.append('?');
					imageUrl.append(encodedQuery);
				}

				return imageUrl.toString();
			}
			if (kind == 1) {
				// v2 assets take format, quality and size as query parameters.
				Uri.Builder builder = (new Uri.Builder()).scheme("https").authority(imageUri.getHost()).encodedPath("/assets/v2").appendPath(name);
				// A TreeMap, so any parameters not already in the source query are appended in key
				// order: format, height, quality, width.
				Map<String, String> params = new TreeMap<>();
				params.put("format", "webp");
				params.put("quality", MessageDecoders.qualityName(networkSpeed.get().ordinal() != 1 ? 3 : 2));
				SizeCalculator.Dimensions dimensions = new SizeCalculator.Dimensions(averageWidth, averageHeight);
				// Picks the ThumbnailSize with the smallest SizeCalculator.distance to the
				// requested dimensions; on a tie the earlier value stays, and an empty value list
				// throws IllegalArgumentException.
				Iterator sizeIterator = Arrays.asList(ThumbnailConfig.ThumbnailSize.values()).iterator();
				if (!sizeIterator.hasNext()) {
					throw new IllegalArgumentException("Empty iterable of sizes");
				}
				SizeCalculator.SizeInfo best = (SizeCalculator.SizeInfo) sizeIterator.next();
				int bestDistance = SizeCalculator.distance(best, dimensions);

				while (sizeIterator.hasNext()) {
					SizeCalculator.SizeInfo nextSize = (SizeCalculator.SizeInfo) sizeIterator.next();
					int distance = SizeCalculator.distance(nextSize, dimensions);
					if (distance < bestDistance) {
						best = nextSize;
						bestDistance = distance;
					}
				}

				params.put("width", String.valueOf(best.getWidth()));
				params.put("height", String.valueOf(best.getHeight()));
				// Existing query keys keep their position but take the computed value when they
				// collide and are removed from params so that they are not appended twice; for
				// example "?width=10&x=1" becomes width=<best>&x=1 followed by format, height and
				// quality.
				Iterator paramIterator = imageUri.getQueryParameterNames().iterator();

				while (paramIterator.hasNext()) {
					String paramName = (String) paramIterator.next();
					String value = params.remove(paramName);
					if (value == null) {
						value = imageUri.getQueryParameter(paramName);
					}

					builder.appendQueryParameter(paramName, value);
				}

				paramIterator = params.entrySet().iterator();

				while (paramIterator.hasNext()) {
					Map.Entry<String, String> param = (Map.Entry) paramIterator.next();
					builder.appendQueryParameter(param.getKey(), param.getValue());
				}

				return builder.build().toString();
			}
		}

		return imageUri.toString();
	}

	/**
	 * Listener for the view holder that only carries a reference back to this backend.
	 */
	public final class DataListener implements NewsFeedViewHolder.Listener {
		public final NewsFeedBackend backend = NewsFeedBackend.this;
	}

	/**
	 * Forwards only the articles nested inside SectionGroup items; other loaded items are dropped.
	 * The articles are recorded in pendingArticles first, so findArticle can resolve them while
	 * the delegate handles them.
	 */
	public final class SectionListAdapter
			implements ResultCallback5<FeedItem> {
		public final ResultCallback5<Article> delegate;

		public SectionListAdapter(
				ResultCallback5<Article> delegate) {
			this.delegate = delegate;
		}

		@Override
		public final void addArticles(List<FeedItem> loadedItems) {
			ArrayList<Article> loadedArticles = new ArrayList<>();
			Iterator itemIterator = loadedItems.iterator();

			while (itemIterator.hasNext()) {
				FeedItem item = (FeedItem) itemIterator.next();
				if (item instanceof SectionGroup) {
					loadedArticles.addAll(((SectionGroup) item).articles);
				}
			}

			NewsFeedBackend.this.pendingArticles.addAll(loadedArticles);
			this.delegate.addArticles(loadedArticles);
		}

		@Override
		public final void onFailure() {
			this.delegate.onFailure();
		}
	}

	/**
	 * Records every Article among the loaded items in loadedArticles, then passes the full,
	 * unfiltered list to the delegate.
	 */
	public final class ResultCallbackAdapter implements Article.ItemsCallback {
		public final Article.ItemsCallback delegate;

		public ResultCallbackAdapter(Article.ItemsCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public final void addLoadedArticles(List<FeedItem> loadedItems) {
			Iterator itemIterator = loadedItems.iterator();

			while (itemIterator.hasNext()) {
				FeedItem item = (FeedItem) itemIterator.next();
				if (item instanceof Article) {
					NewsFeedBackend.this.loadedArticles.add((Article) item);
				}
			}

			this.delegate.addLoadedArticles(loadedItems);
		}

		@Override
		public final void onError() {
			this.delegate.onError();
		}
	}

	public final class ItemLoadCallback extends ItemLoadTask {
		/**
		 * Wall-clock milliseconds stamped when loading starts; onProgress reads it.
		 */
		public long startTime;

		public ItemLoadCallback() {
		}

		@Override
		public final void onItemOpened(FeedItemData item) {
			String id = item.id;
			Article article = NewsFeedBackend.this.findArticle(id, false);
			if (article == null) return;

			NewsFeedBackend.this.tracker.getClass();
			Tracker2.markOpened(article, false);
			NewsFeedBackend.this.onArticleOpened(article);
			NewsImpressionTracker.trackImpression(article);
		}

		@Override
		public final void onLoadStarted() {
			super.onLoadStarted();
			this.startTime = System.currentTimeMillis();
		}

		@Override
		public final void onItemLoaded(FeedItemData item, DeepLinkRouter request, boolean found) {
			super.onItemLoaded(item, request, found);
			// After the superclass handles the load, nothing more happens if the task was
			// cancelled or has no current item; the lookup here includes the LRU cache.
			FeedItemData loadedItem = cancelled ? null : currentItem;
			if (loadedItem == null) return;
			String id = loadedItem.id;
			Article articleItem = NewsFeedBackend.this.findArticle(id, true);
			if (articleItem != null) {
				NewsFeedBackend.this.feedController.reportArticleOpened(articleItem, false, false);
			}

		}

		@Override
		public final void onProgress(FeedItemData item, long duration, int percent) {
			// The duration goes to the notifications service before the article lookup, so this
			// happens even for unknown ids.
			AppServices.getNotifications().onVersionChange(duration);
			String id = item.id;
			Article articleItem = NewsFeedBackend.this.findArticle(id, true);
			if (articleItem != null) {
				// currentDuration is the load start timestamp in seconds, and totalDuration the
				// given duration in seconds.
				long currentDuration = this.startTime / 1000L;
				long totalDuration = duration / 1000L;
				// percent is scaled and clamped to 0..1: 42 gives 0.42, 150 gives 1.0 and -5 gives
				// 0.0.
				float progress = MathUtils.clamp((float) percent / 100.0F, 0.0F, 1.0F);
				FeedController feedController = NewsFeedBackend.this.feedController;
				feedController.getClass();
				String articleId = articleItem.key.id;
				// The id is added before the reporting check, so read progress is reported at most
				// once per id, and never if reporting was off the first time.
				if (feedController.progressReportedIds.add(articleId) && feedController.config.isReportingEnabled()) {
					feedController.report(new FeedController.ReadProgressEvent(articleItem, currentDuration, totalDuration, progress));
				}
			}

		}
	}

	/**
	 * On a cache-cleared event, empties every per-id tracking set and both halves of the
	 * visibility cache, so that reports can fire again for the same ids.
	 */
	public final class CacheClearListener {
		public CacheClearListener() {
		}

		@Subscribe
		public void onCacheCleared(CacheClearedEvent event) {
			FeedController feedController = NewsFeedBackend.this.feedController;
			feedController.openedVideoIds.clear();
			feedController.clickedIds.clear();
			feedController.likedIds.clear();
			feedController.visibleIds.clear();
			feedController.sharedIds.clear();
			feedController.removedIds.clear();
			feedController.progressReportedIds.clear();
			feedController.dislikedIds.clear();
			feedController.hiddenIds.clear();
			feedController.commentedIds.clear();
			feedController.followedIds.clear();
			feedController.blockedSourceIds.clear();
			feedController.viewedIds.clear();
			feedController.impressionIds.clear();
			feedController.pendingVisibleIds.clear();
			PairCache visibilityCache = feedController.visibilityCache;
			visibilityCache.first.clear();
			visibilityCache.second.clear();
			// After the reset, a daily report is forced and the current user id is sent again to
			// the callback given at construction.
			feedController.resetSession();
			feedController.dailyReporter.report(true);
			String userId = NewsFeedBackend.this.userPreferences.getUserId();
			NewsFeedBackend.this.refreshCallback.onResult(userId);
		}
	}
}
