package com.opera.android.feed;

import unnamed.StringHolder;

/** Request that reports success as soon as it starts. */
public final class CancellableFeedTask extends FeedRequestManager.FeedRequest
{
	public CancellableFeedTask(Object owner, StringHolder key,
	                           FeedLoader.LoadCallback.CallbackList method)
	{
		super(owner, key, method);
	}

	@Override
	public final void start()
	{
		super.start();
		// onSuccess follows super.start(), so listeners hear of success only after start has run.
		// No onFinish is sent here.
		listenerSet.onSuccess(this);
	}
}
