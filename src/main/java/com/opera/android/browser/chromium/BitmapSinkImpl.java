/*
 * Java BitmapSink that forwards each draw and close call to the native object whose pointer it was
 * given, and releases that object when finalized.
 */
package com.opera.android.browser.chromium;

import J.N;

import android.graphics.Bitmap;

import org.chromium.base.annotations.CalledByNative;

import unnamed.BitmapSink;

public class BitmapSinkImpl
implements BitmapSink
{
	public final long nativePointer;

	@CalledByNative
	public BitmapSinkImpl(long nativePointer)
	{
		this.nativePointer = nativePointer;
	}

	@Override
	public final void draw(Bitmap bitmap, int x, int y, int w, int h)
	{
		// The region x, y, w, h is passed through unchanged; no bounds are checked here.
		N.MTTmkv56(nativePointer, bitmap, x, y, w, h);
	}

	@Override
	public final void close()
	{
		N.MsXVCLBe(nativePointer);
	}

	@CalledByNative
	public final long getNativePointer()
	{
		return nativePointer;
	}

	@Override
	public final void finalize()
	throws Throwable
	{
		N.MUtewzpn(nativePointer);
		super.finalize();
	}
}
