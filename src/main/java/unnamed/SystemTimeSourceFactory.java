/*
 * Each call to get() creates a new SystemTimeSource. InstanceHolder keeps one shared factory.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class SystemTimeSourceFactory implements Factory
{
	@Override
	public final Object get()
	{
		return new SystemTimeSource();
	}

	public static final class InstanceHolder
	{
		public static final SystemTimeSourceFactory INSTANCE = new SystemTimeSourceFactory();
	}
}
