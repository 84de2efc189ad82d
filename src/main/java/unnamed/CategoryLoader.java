/*
 * Supplies a CategoryLoadResult to the CachedValueHolder base. load registers a LoaderCallback on
 * eventBus, and each non-null ItemListRequest it receives starts a LoadTask. That task moves
 * categories from older local storage into the repository, seeds the repository when it is empty,
 * and reports the items, the selection and the sync mode. PushRefresher and PendingUpdate wait for
 * a loaded result, then queue repository writes to match push preset ids or a requested order and
 * selection. At most one of each is current, held in the two fields that the static helpers read
 * and clear.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.opera.android.annotations.WeakOwner;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CategoryLoader extends CachedValueHolder<CategoryLoadResult>
{
	/**
	 * Three fixed categories with empty second arguments. They seed an empty repository when no
	 * preset ids exist, and they join the selection during migration unless excluded.
	 */
	public static final List<NewsCategory> defaultCategories;

	public final Context		appContext;
	public final CategoryRepository		store;
	public final CategoryListLoader	eventBus;

	@WeakOwner
	private PushRefresher	pushRefresher;
	@WeakOwner
	private PendingUpdate	pendingUpdate;

	static
	{
		List<NewsCategory> tempCategories = new ArrayList<>(3);
		tempCategories.add(new NewsCategory("sp", ""));
		tempCategories.add(new NewsCategory("en", ""));
		tempCategories.add(new NewsCategory("ne", ""));
		defaultCategories = Collections.unmodifiableList(tempCategories);
	}

	public CategoryLoader(Context context, CategoryRepository store,
						  NetworkStateNotifier extras, CategoryListLoader eventBus)
	{
		super(extras);
		this.appContext = context.getApplicationContext();
		this.store = store;
		this.eventBus = eventBus;

		PackageInfoCache packageInfo = PackageInfoCache.get(appContext);
		// Every load state change, whatever valid says, tries to start a push refresh.
		packageInfo.addListener(new ContentCache.Listener()
		{
			@Override
			public final void onLoadStateChanged(boolean valid)
			{
				startPushRefresh(CategoryLoader.this);
			}
		});
	}

	public static PendingUpdate getPendingUpdate(CategoryLoader loader)
	{
		return loader.pendingUpdate;
	}

	public static void clearPendingUpdate(CategoryLoader loader)
	{
		loader.pendingUpdate = null;
	}

	public static void clearPushRefresher(CategoryLoader loader)
	{
		loader.pushRefresher = null;
	}

	public static void startPushRefresh(CategoryLoader loader)
	{
		// A call is ignored while a refresher is still set, and no refresher is made when the
		// package info has no category ids.
		if (loader.pushRefresher == null)
		{
			PackageInfoCache cache = PackageInfoCache.get(loader.appContext);
			PackageInfoCache.Info info = cache.awaitContent();
			if (info.categoryIds != null)
			{
				loader.pushRefresher = loader.new PushRefresher();
				loader.observe(loader.pushRefresher);
			}
		}
	}

	@Override
	public final CachedValueHolder.Cancelable load(Callback2 callback)
	{
		return new LoaderCallback(callback);
	}

	public final void startUpdate(AbstractCollection<NewsCategory> correctList,
								  ArrayList<NewsCategory> requestedList, SyncMode syncMode)
	{
		// A newer update replaces the field, so an older PendingUpdate that is still waiting finds
		// itself no longer current in onLoaded and does nothing.
		pendingUpdate = new PendingUpdate(requestedList, correctList, syncMode);
		observe(pendingUpdate);
	}

	public final class PushRefresher extends OwnedCallback
	{
		public PushRefresher()
		{
			super(CategoryLoader.this);
		}

		@Override
		public final void onLoaded(Object data)
		{
			CategoryLoadResult result = (CategoryLoadResult) data;
			CategoryLoader owner = CategoryLoader.this;
			clearPushRefresher(owner);

			PackageInfoCache packageInfo = PackageInfoCache.get(owner.appContext);
			PackageInfoCache.Info snapshot = packageInfo.awaitContent();
			Set<String> categoryIds = snapshot.categoryIds;
			if (categoryIds != null)
			{
				int ordinal = owner.store.currentSource().ordinal();
				// This runs only for sources with ordinal 1 or 2. The target keeps each loaded
				// item that is already enabled or named by the preset ids.
				if (ordinal == 1 || ordinal == 2)
				{
					ArrayList<NewsCategory> expectedList = new ArrayList<>();
					for (NewsCategory item : result.items)
					{
						if (result.enabled.contains(item) || categoryIds.contains(item.id))
						{
							expectedList.add(item);
						}
					}
					owner.startUpdate(expectedList, null, SyncMode.PUSH_DATA);
				}
			}
		}
	}

	public final class PendingUpdate extends OwnedCallback implements Runnable
	{
		public final ArrayList<NewsCategory> requestedList;
		public final HashSet<NewsCategory> expectedSet;

		public int pendingCount;
		public final SyncMode syncMode;

		public PendingUpdate(ArrayList<NewsCategory> requestedList,
							 AbstractCollection<NewsCategory> correctList, SyncMode syncMode)
		{
			super(CategoryLoader.this);
			this.requestedList = (requestedList != null) ? new ArrayList<>(requestedList) : null;
			this.expectedSet = new HashSet<>(correctList);
			this.syncMode = syncMode;
		}

		@Override
		public final void onLoaded(Object data)
		{
			CategoryLoadResult result = (CategoryLoadResult) data;
			CategoryLoader owner = CategoryLoader.this;
			if (getPendingUpdate(owner) == this)
			{
				clearPendingUpdate(owner);

				CategoryRepository repository = owner.store;
				// List equals returns false for null, so a null requestedList, which PushRefresher
				// passes, also queues this call.
				if (!result.selected.equals(requestedList))
				{
					// Each queued call raises pendingCount and is chained to
					// factory.postOnBackground(this), so run counts completions. Example: both
					// branches queue and the count is 2; the first run leaves 1, and the second
					// reaches 0 and clears the owner.
					pendingCount += 1;
					CacheLoadFunction orderCall = new CacheLoadFunction(repository, 0, requestedList);
					TaskExecutor factory = repository.taskFactory;
					ChainedTask.ChainBuilder builder = factory.submitMain(orderCall);
					builder.chainTo(factory.postOnBackground(this));
					ChainedTask task = new ChainedTask(builder);
					repository.taskQueue.enqueue(task);
				}
				// The enabled set must match in size and contents, ignoring order, and the source
				// must equal syncMode; any difference queues a settings write.
				if (result.enabled.size() != expectedSet.size() || !result.enabled.containsAll(expectedSet)
					|| syncMode != result.source)
				{
					pendingCount += 1;
					SettingsUpdateCall settingsCall = new SettingsUpdateCall(1, repository, expectedSet, syncMode);
					TaskExecutor factory = repository.taskFactory;
					ChainedTask.ChainBuilder builder = factory.submitMain(settingsCall);
					builder.chainTo(factory.postOnBackground(this));
					ChainedTask task = new ChainedTask(builder);
					repository.taskQueue.enqueue(task);
				}
			}
		}

		@Override
		public final void run()
		{
			// When neither branch queued a call, run is never invoked and the owner is not
			// cleared.
			if (--pendingCount == 0)
			{
				CategoryLoader owner = CategoryLoader.this;
				owner.clear();
			}
		}
	}

	public final class LoaderCallback implements CachedValueHolder.Cancelable, Observer2
	{
		public final CachedValueHolder.Callback2<CategoryLoadResult> callback;
		/**
		 * Also marks that a result was delivered, so the callback gets at most one result and
		 * nothing after cancel.
		 */
		public boolean cancelled;

		@SuppressWarnings("unchecked")
		public LoaderCallback(Callback2 callback)
		{
			this.callback = (CachedValueHolder.Callback2<CategoryLoadResult>) callback;
			outer().eventBus.observe(this);
		}

		@Override
		public final void cancel()
		{
			cancelled = true;
		}

		@Override
		public final void onCleared()
		{
			outer().clear();
		}

		@Override
		public final void onChanged(Object data)
		{
			ItemListRequest category = (ItemListRequest) data;
			// A non-null request starts a background load. A null one delivers a null result,
			// unless a result has already gone out or the callback was cancelled.
			if (category != null)
			{
				Void[] empty = {};
				AsyncTaskRunner.execute(new LoadTask(category), empty);
			}
			else
			{
				if (!cancelled)
				{
					cancelled = true;
					((Callback2) callback).onResult(null);
				}
			}
		}

		private CategoryLoader outer()
		{
			return CategoryLoader.this;
		}

		public final class LoadTask extends AsyncTask<Void, Void, CategoryLoadResult>
		{
			public final ItemListRequest request;

			public LoadTask(ItemListRequest request)
			{
				this.request = request;
			}

			public final void applyLocalData(CategoryStore.CategoryState state)
			{
				ArrayList<NewsCategory> items = new ArrayList<>(request.items.size());
				Set<NewsCategory> selected = new HashSet<>(state.subscribedIds.size());
				HashSet<String> cmpIdSet = new HashSet<>(state.orderedIds.size());

				// Stored ids keep their stored order, and ids with no matching request item are
				// skipped. Example: stored [b, a, z], request items [a, b, c] and subscribed {a}
				// give items [b, a] and selected {a}; c is appended below, giving [b, a, c].
				for (String categoryId : state.orderedIds)
				{
					NewsCategory item = null;
					for (NewsCategory category : request.items)
					{
						if (category.id.equals(categoryId))
						{
							item = category;
							break;
						}
					}
					if (item == null)
					{
						continue;
					}

					cmpIdSet.add(categoryId);
					items.add(item);

					if (state.subscribedIds.contains(categoryId))
					{
						selected.add(item);
					}
				}
				// If no stored id matched, nothing is written to the repository.
				if (items.isEmpty())
				{
					return;
				}

				for (NewsCategory category : defaultCategories)
				{
					if (!state.excludedIds.contains(category.id))
					{
						selected.add(category);
					}
				}

				for (NewsCategory item : request.items)
				{
					if (!cmpIdSet.contains(item.id))
					{
						items.add(item);
					}
				}

				CategoryRepository store = outer().store;
				List<NewsCategory> oldItems = store.getCategories(true, true, false);
				List<NewsCategory> oldSelected = store.getCategories(true, false, false);
				// The merged order is applied against the repository's current lists, then the
				// selection is written with USER as its source.
				store.applyUpdate(oldItems, oldSelected, items);
				outer().store.replaceCategories(selected, SyncMode.USER);
			}

			@Override
			public final CategoryLoadResult doInBackground(Void... voids)
			{
				CategoryStore store = new CategoryStore(outer().appContext);
				CategoryStore.CategoryState state = store.loadPrimary();

				// Primary stored data is migrated and then its two preference keys are removed.
				// Otherwise fallback data is migrated and reset, so each stored form is applied
				// once.
				if (state != null)
				{
					applyLocalData(state);
					store.preferences.edit().remove("categories").remove("subscribed_categories").apply();
				}
				else
				{
					state = store.loadFallback();
					if (state != null)
					{
						applyLocalData(state);
						store.reset();
					}
				}

				CategoryLoader owner = outer();
				CategoryRepository repository = owner.store;
				// The mode is read before any seeding below, so the result reports the source as
				// it was before seeding.
				SyncMode syncMode = repository.currentSource();
				List<NewsCategory> allItems = repository.getCategories(true, true, false);

				// An empty repository not set by the user is seeded: with the three defaults when
				// no preset ids exist, or else with the request items named by those ids.
				if (allItems.isEmpty() && syncMode != SyncMode.USER)
				{
					PackageInfoCache cache = PackageInfoCache.get(owner.appContext);
					PackageInfoCache.Info snapshot = cache.awaitContent();
					Set<String> categoryIds = snapshot.categoryIds;

					if (categoryIds == null)
					{
						repository.replaceCategories(defaultCategories, SyncMode.DEFAULT_VALUES);
					}
					else
					{
						ArrayList<NewsCategory> presetList = new ArrayList<>();
						List<NewsCategory> items = request.items;
						for (NewsCategory item : items)
						{
							if (categoryIds.contains(item.id))
							{
								presetList.add(item);
							}
						}
						repository.replaceCategories(presetList, SyncMode.PUSH_DATA);
					}
					allItems = repository.getCategories(true, true, false);
				}

				List<NewsCategory> selectedItems = repository.getCategories(true, false, true);
				return new CategoryLoadResult(
					request, selectedItems,
					allItems, syncMode);
			}

			@Override
			public final void onPostExecute(CategoryLoadResult result)
			{
				// A result that arrives after cancel, or after a null result was delivered, is
				// dropped.
				if (!cancelled)
				{
					cancelled = true;
					((Callback2) callback).onResult(result);
				}
			}
		}
	}
}
