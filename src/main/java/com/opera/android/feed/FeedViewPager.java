/*
 * A ViewPager whose window token is never null: while it has no window, getWindowToken returns a
 * shared DummyBinder. That binder reports itself as not alive, and every other method throws
 * UnsupportedOperationException. Code that only checks for a non-null token therefore goes on,
 * while any real use of the token fails at once. The constructor also sets the direction helper's
 * direction and caches whether it is right-to-left.
 */
package com.opera.android.feed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.ShellCallback;
import android.util.AttributeSet;

import com.opera.android.custom_views.LayoutDirectionViewPager;

import java.io.FileDescriptor;

public class FeedViewPager extends LayoutDirectionViewPager
{
	/**
	 * Captured once in the constructor from the direction helper.
	 */
	public boolean isRtl;

	public FeedViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		directionHelper.setDirection(0);
		isRtl = directionHelper.isRtl();
	}

	@Override
	public final IBinder getWindowToken()
	{
		// super returns null while the view is not attached to a window, and only that case is
		// replaced by the dummy.
		IBinder returning = super.getWindowToken();
		return (returning != null) ? returning : DummyBinder.INSTANCE;
	}

	/** Stand-in token returned while detached; every binder call on it fails. */
	public static final class DummyBinder implements IBinder
	{
		public final static DummyBinder INSTANCE = new DummyBinder();

		/**
		 * Creates a new exception on each call, so every throw carries its own stack trace.
		 */
		public static UnsupportedOperationException unsupported()
		{
			return new UnsupportedOperationException("Dummy IBinder should not be used");
		}
		@Override
		public final String getInterfaceDescriptor() {
			throw unsupported();
		}
		@Override
		public final boolean pingBinder() {
			throw unsupported();
		}
		/**
		 * The only method that answers instead of throwing, so liveness checks see a dead binder.
		 */
		@Override
		public final boolean isBinderAlive() {
			return false;
		}
		@Override
		public final IInterface queryLocalInterface(String descriptor)
		{
			throw unsupported();
		}
		@Override
		public final void dump(FileDescriptor fd, String[] args)
		{
			throw unsupported();
		}
		@Override
		public final void dumpAsync(FileDescriptor fd, String[] args)
		{
			throw unsupported();
		}
		@Override
		public final void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err,
									   String[] args, ShellCallback shellCallback, ResultReceiver resultReceiver)
		{
			throw unsupported();
		}
		@Override
		public final boolean transact(int code, Parcel data, Parcel reply,
									  int flags)
		{
			throw unsupported();
		}
		@Override
		public final void linkToDeath(IBinder.DeathRecipient recipient, int flags)
		{
			throw unsupported();
		}
		@Override
		public final boolean unlinkToDeath(IBinder.DeathRecipient recipient,
										   int flags)
		{
			throw unsupported();
		}
	}
}
