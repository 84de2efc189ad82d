/*
 * Supplies requests that finish at once: each one is a CancellableFeedTask that reports success as
 * soon as it starts.
 */
package com.opera.android.feed;

import unnamed.StringHolder;

public final class EmptyLoader extends FeedRequestManager
{
	@Override
	public final FeedRequest createRequest(Object owner,
											final StringHolder key,
											FeedLoader.LoadCallback.CallbackList method)
	{
		return new CancellableFeedTask(owner, key, method);
	}
}
