/*
 * Java side of a native thumbnail cache. The native object is created with a NativeObserver when
 * the cache is constructed and released in finalize. Native availability and load callbacks are
 * posted to the main thread as tasks that carry the id and this observer, whose observers
 * collection holds the registered ThumbnailObserver instances.
 */
package com.opera.android.tabui;

import J.N;

import com.opera.android.utilities.MainThread;

import org.chromium.base.annotations.CalledByNative;

import unnamed.ThumbnailAvailableTask;
import unnamed.ThumbnailLoadedTask;

public class ThumbnailCache
{
	public final NativeObserver observer = new NativeObserver();
	/**
	 * Field order matters here: observer is initialized first, so it is non-null when passed to
	 * native.
	 */
	public final long nativePointer = N.MBXGzqh6(observer);

	@Override
	public final void finalize() throws Throwable
	{
		N.M_ygB61u(nativePointer);
		super.finalize();
	}

	@CalledByNative
	public final long getNativePointer()
	{
		return nativePointer;
	}

	public static class NativeObserver
	{
		public final org.chromium.base.b<ThumbnailObserver> observers = new org.chromium.base.b<>();

		@CalledByNative
		public void onThumbnailAvailable(int id)
		{
			MainThread.post(new ThumbnailAvailableTask(id, 0, this));
		}

		@CalledByNative
		public void onThumbnailLoaded(int id)
		{
			MainThread.post(new ThumbnailLoadedTask(id, 1, this));
		}
	}

	public interface ThumbnailObserver
	{
		void onThumbnailAvailable(int id);

		void onThumbnailLoaded(int id);
	}
}
