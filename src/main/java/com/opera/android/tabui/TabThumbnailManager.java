/*
 * Keeps thumbnail images for gallery tabs in two id-keyed caches, live and placeholder, filled
 * from a native thumbnail cache. bundleProvider.create builds the native cache, store and files
 * together, subscribes observer and registers the current tabs. Native availability and load
 * events call refreshTab, which drops cached images and pushes fresh ones into the matching
 * gallery item. Tab close, discard, switch and replace events keep the native objects in step with
 * the tab list. requestThumbnail asks a tab to render into a bitmap sink taken from the store.
 */
package com.opera.android.tabui;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

import com.browser.operb.R;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;

import java.io.File;
import java.util.Iterator;

import unnamed.ActivityWrapper;
import unnamed.AppServices;
import unnamed.ContextDrawables;
import unnamed.ThumbnailFiles;
import unnamed.ThumbnailImage;
import unnamed.BitmapSink;
import unnamed.ThumbnailStore;
import unnamed.UrlUtils;

public final class TabThumbnailManager
{
	public final ThumbnailHost host;

	public final File filesDir;

	public final SparseArray<ThumbnailImage> liveThumbnails = new SparseArray<>();
	public final SparseArray<ThumbnailImage> placeholderThumbnails = new SparseArray<>();

	/**
	 * Ids with no matching tab are ignored. A load event also skips frozen tabs, while an
	 * availability event refreshes any known tab.
	 */
	public final ThumbnailCache.ThumbnailObserver observer = new ThumbnailCache.ThumbnailObserver()
	{
		@Override
		public final void onThumbnailAvailable(int id)
		{
			Tab tab = tabs.getTab(id);
			if (tab != null)
				refreshTab(TabThumbnailManager.this, tab);
		}

		@Override
		public final void onThumbnailLoaded(int id)
		{
			Tab tab = tabs.getTab(id);
			if (tab != null && !tab.isFrozen())
				refreshTab(TabThumbnailManager.this, tab);
		}
	};

	/**
	 * Not set by the constructor. It must be assigned before bundleProvider or the observers run,
	 * because both read it.
	 */
	public TabManager tabs;
	public boolean started;

	public final ActivityWrapper bundleProvider = new ActivityWrapper()
	{
		@Override
		public final Object create()
		{
			ThumbnailCache thumbnailCache = new ThumbnailCache();
			ThumbnailCache.ThumbnailObserver observer = TabThumbnailManager.this.observer;
			// The observer is subscribed before any tab is registered. Each tab id is always
			// registered with the cache, but only non-private tabs reach the files object. The
			// files object is rooted at a thumbnails folder under filesDir.
			thumbnailCache.observer.observers.b(observer);
			ThumbnailStore thumbnailStore = new ThumbnailStore(thumbnailCache);
			ThumbnailFiles thumbnailFiles = new ThumbnailFiles(thumbnailCache, new File(filesDir, "thumbnails").getPath(), filesDir.getPath());

			Iterator<Tab> tabIt = tabs.getTabs().iterator();
			while (tabIt.hasNext())
			{
				Tab tab = tabIt.next();
				if (!tab.isPrivate())
				{
					N.M17tz_tn(thumbnailFiles.nativePointer, tab.getId());
				}

				int id = tab.getId();
				N.Mli13HEg(thumbnailCache.nativePointer, id);
			}

			N.MF6QPllK(thumbnailFiles.nativePointer);
			return new ThumbnailBundle(thumbnailCache, thumbnailStore, thumbnailFiles);
		}
	};

	public final EmptyTabObserver tabListener = new EmptyTabObserver()
	{
		@Override
		public final void onTabClosed(BrowserTab tab)
		{
			// Tabs with special URLs are skipped. For others, a bitmap sink from the store is
			// requested for the tab id and passed to the tab in its navigation options.
			if (!UrlUtils.isSpecialUrl(tab.getUrl()))
			{
				boolean isPrivate = tab.isPrivate();
				ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
				ThumbnailStore store = bundle.store;
				int id = tab.getId();

				BitmapSink request = (BitmapSink) N.MyGpjHgv(store.nativePointer, id);
				Tab2.NavigationOptions navOps = new Tab2.NavigationOptions(request);

				tab.loadWithOptions(isPrivate, navOps);
			}
		}

		@Override
		public final void onTabDiscarded(BrowserTab tab)
		{
			ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
			ThumbnailCache cache = bundle.cache;

			int id = tab.getId();
			N.M3hSsNH4(cache.nativePointer, id);
		}
	};

	public TabThumbnailManager(Context context, TabGallery.ThumbnailCallback host)
	{
		super();

		File filesDir = context.getFilesDir();
		this.filesDir = filesDir;
		// The callback is stored as a ThumbnailHost, and refreshTab casts it back to
		// TabGallery.ThumbnailCallback.
		this.host = host;
	}

	/**
	 * Evicts both cached images for the tab first, so the later lookups load from native. If the
	 * gallery has an item for the tab, the item's own manager supplies the new thumbnail and
	 * placeholder. A shown item that is not pending has its alpha animation snapped to the end.
	 * The placeholder is set and the item refreshed under the item's lock, and the item's host is
	 * told last.
	 */
	public static void refreshTab(TabThumbnailManager manager, Tab tab)
	{
		manager.evictThumbnail(tab, true);

		TabGallery.ThumbnailCallback host = (TabGallery.ThumbnailCallback) manager.host;

		TabItem tabView = host.gallery.tabItems.getTabItem(tab);
		if (tabView != null)
		{
			TabThumbnailManager manager2 = tabView.manager;
			Tab tab2 = tabView.tab;

			ThumbnailImage image = manager2.getThumbnail(tab2);

			if (tabView.shown && !tabView.pending)
				tabView.alphaAnimator.setFraction(1.0f);

			tabView.setThumbnail(image);

			ThumbnailImage image2 = manager2.getPlaceholder(tab2, tabView.layout);

			synchronized (tabView)
			{
				tabView.imageView.setImage(image2);
				tabView.refresh();
			}

			tabView.host.onTabItemUpdated(tabView);
		}
	}

	/**
	 * When native has no thumbnail for the id, the method returns null and caches nothing, so the
	 * next lookup tries again.
	 */
	public final ThumbnailImage loadThumbnail(SparseArray<ThumbnailImage> list, int id)
	{
		Thumbnail thumbnail = (Thumbnail) N.MK50gp5k(((ThumbnailBundle) bundleProvider.get()).cache.nativePointer, id);
		if (thumbnail == null)
			return null;

		ThumbnailImage image = new ThumbnailImage(thumbnail);
		list.put(id, image);
		return image;
	}

	public final ThumbnailImage getThumbnail(Tab tab)
	{
		int id = tab.getId();

		SparseArray<ThumbnailImage> list = liveThumbnails;

		ThumbnailImage image = list.get(id);
		if (image != null)
			return image;

		return loadThumbnail(list, id);
	}

	public final ThumbnailImage getPlaceholder(Tab tab, TabGallery.GalleryLayout layout)
	{
		int id = tab.getId();
		SparseArray<ThumbnailImage> list = placeholderThumbnails;
		ThumbnailImage image = list.get(id);

		if (image != null)
			return image;

		// Any id other than Integer.MIN_VALUE loads its placeholder from the native cache, like a
		// live thumbnail.
		if (id != Integer.MIN_VALUE)
			return loadThumbnail(list, id);

		// Placeholder for the private mode slot: a dashed frame drawn at reduced scale.
		int width = (int)(layout.width * 0.06f);
		int height = (int)(layout.height * 0.06f);

		// A zero-sized layout gives null and caches nothing, so a later call with real sizes draws
		// the frame.
		Bitmap bitmap = (width > 0 && height > 0) ?
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;

		ThumbnailImage image2 = null;

		if (bitmap != null)
		{
			bitmap.eraseColor(Color.TRANSPARENT);
			Resources res = AppServices.appContext.getResources();

			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(ContextDrawables.Colors.getColor(AppServices.appContext, R.color.tab_gallery_private_placeholder_ghost));

			int stroke = res.getDimensionPixelSize(R.dimen.tab_gallery_private_placeholder_stroke_width);

			float iW = width;
			float v = width / 7f;
			float v2 = height;
			// Example: a 1000x1600 layout gives a 60x96 bitmap, v of about 8.57, num = round((11.2
			// + 1) / 2) = 6 and size = 96 / 11, about 8.73. Four dashes of width v with equal gaps
			// end exactly at 7v = 60.
			int num = Math.max(2, Math.round((v2 / v + 1) / 2));
			float size = v2 / (num * 2 - 1);

			for (int w = 0; w < 4; w++)
			{
				float left = w * v * 2f;
				float right = left + v;
				canvas.drawRect(left, 0, right, stroke, paint);
				canvas.drawRect(left, v2 - stroke, right, v2, paint);
			}

			for (int h = 0; h < num; h++)
			{
				float top = h * size * 2.0f;
				// Vertical dashes are clipped between the top and bottom strokes so they do not
				// overlap the horizontal ones.
				canvas.drawRect(0.0f, Math.max(top, (float) stroke), stroke, Math.min(top + size, v2 - stroke), paint);
				canvas.drawRect(iW - stroke, Math.max(top, (float) stroke), iW, Math.min(top + size, v2 - stroke), paint);
			}

			image2 = new ThumbnailImage(bitmap, 0, null);
		}

		if (image2 != null)
			list.put(id, image2);

		return image2;
	}

	/**
	 * Releases each removed image before dropping it. With isLive false, only the live image goes
	 * and the placeholder stays; refreshTab always passes true.
	 */
	public final void evictThumbnail(Tab tab, boolean isLive)
	{
		int id = tab.getId();

		SparseArray<ThumbnailImage> list = liveThumbnails;
		int index = list.indexOfKey(id);
		if (index >= 0)
		{
			list.valueAt(index).release();
			list.removeAt(index);
		}

		if (isLive)
		{
			SparseArray<ThumbnailImage> placeholders = placeholderThumbnails;
			int placeholderIndex = placeholders.indexOfKey(id);

			if (placeholderIndex >= 0)
			{
				placeholders.valueAt(placeholderIndex).release();
				placeholders.removeAt(placeholderIndex);
			}
		}
	}

	public final void requestThumbnail(Tab tab, int width, int height, Runnable processTask, Runnable errorTask)
	{
		ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
		ThumbnailStore store = bundle.store;
		int id = tab.getId();

		int maxHeight;
		// Incognito tabs pass Integer.MAX_VALUE as the height limit to the native request instead
		// of height. The width and height still go into the navigation options either way.
		if (tab.isIncognito())
			maxHeight = Integer.MAX_VALUE;
		else
			maxHeight = height;

		BitmapSink request = (BitmapSink) N.MPsjfBye(store.nativePointer, id, maxHeight, processTask, errorTask);
		Tab2.NavigationOptions navOps = new Tab2.NavigationOptions(request, width, height);

		tab.loadWithOptions(tab.isIncognito(), navOps);
	}

	/**
	 * Keeps tabListener attached only to the active tab. The constructor attaches it to the
	 * current one, and each switch moves it from the old tab to the new tab. newTab is assumed
	 * non-null.
	 */
	public final class TabGalleryListener implements TabManager.Listener
	{
		public TabGalleryListener()
		{
			super();

			Tab currentTab = tabs.activeTab;

			if (currentTab != null)
				currentTab.addObserver(tabListener);
		}

		@Override
		public final void onTabClosed(Tab tab)
		{
			// The id is always removed from the cache, but only non-private tabs are removed from
			// the files object, mirroring how create registers them.
			int id = tab.getId();
			ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
			ThumbnailCache cache = bundle.cache;
			N.MbFY4wgO(cache.nativePointer, id);

			if (!tab.isPrivate())
			{
				bundle = (ThumbnailBundle) bundleProvider.get();
				ThumbnailFiles files = bundle.files;
				N.MLcBXXM8(files.nativePointer, id);
			}
		}

		@Override
		public final void onTabSwitched(Tab oldTab, Tab newTab)
		{
			if (oldTab != null)
				oldTab.removeObserver(tabListener);
			newTab.addObserver(tabListener);
		}

		@Override
		public final void onTabReplaced(Tab oldTab, Tab newTab, boolean isReplacing)
		{
			// Registration uses the id of newTab, in the same way tabs are registered when the
			// bundle is created.
			int id = newTab.getId();

			if (!newTab.isPrivate())
			{
				ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
				ThumbnailFiles files = bundle.files;
				N.M17tz_tn(files.nativePointer, id);
			}

			ThumbnailBundle bundle = (ThumbnailBundle) bundleProvider.get();
			ThumbnailCache cache = bundle.cache;
			N.Mli13HEg(cache.nativePointer, id);
		}
	}

	public interface ThumbnailHost {
	}

	/**
	 * Holds the cache, store and files built together by bundleProvider.create.
	 */
	public static final class ThumbnailBundle
	{
		public final ThumbnailCache cache;
		public final ThumbnailStore store;
		public final ThumbnailFiles files;

		public ThumbnailBundle(ThumbnailCache cache, ThumbnailStore store, ThumbnailFiles files)
		{
			super();

			this.cache = cache;
			this.store = store;
			this.files = files;
		}
	}
}
