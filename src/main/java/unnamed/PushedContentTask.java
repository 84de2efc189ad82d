/*
 * Runnable that, when run, fails with NullPointerException if the handler's speed-dial store is
 * null, and otherwise makes one static call with no arguments.
 */
package unnamed;

import J.N;

import com.opera.android.PushedContentHandler;

public final class PushedContentTask implements Runnable
{
	public final PushedContentHandler handler;

	public PushedContentTask(PushedContentHandler pushedContentHandler)
	{
		super();
		handler = pushedContentHandler;
	}

	@Override
	public final void run()
	{
		handler.speedDialStore.getClass();
		PushedContentHandler instance = PushedContentHandler.instance;
		N.Mbj950XV();
	}
}
