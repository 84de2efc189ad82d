/*
 * Keeps an in-memory list of flow messages that follows the messenger. The messenger's change
 * callbacks edit items through changeObserver, and each edit is then passed to every registered
 * FlowDataListener with the same index and count. The constructor registers the observer and
 * queues an initial load on the messenger's task executor. Without a messenger, it reports an
 * empty insert instead.
 */
package com.opera.android.flow;

import android.content.Context;

import com.opera.android.annotations.WeakOwner;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.FlowMessenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Cancellable;
import unnamed.ChainedTask;
import unnamed.FlowChangeObserver;
import unnamed.ListenerTask;
import unnamed.MessengerProvider;
import unnamed.TaskExecutor;
import unnamed.FlowMessage;

public final class FlowModelImpl implements FlowData
{
	public final ArrayList items = new ArrayList<>();
	public Cancellable dataSource;
	
	public final org.chromium.base.b<FlowData.FlowDataListener> listeners = new org.chromium.base.b<>();
	
	@WeakOwner
	private final FlowChangeObserver changeObserver = new FlowChangeObserver() {
		@Override
		public void removeRange(int from, int length)
		{
			// Ranges are list positions: from 2 with length 3 clears positions 2, 3 and 4. A range
			// past the end throws before any listener is told. Listeners run after the list has
			// changed, so they read the new contents.
			FlowModelImpl.this.items.subList(
				from,
				from + length
			).clear();
			
			for (FlowData.FlowDataListener listener : FlowModelImpl.this.listeners)
			{
				listener.onItemsRemoved(from, length);
			}
		}
		
		@Override
		public void setItem(int index, FlowMessage message)
		{
			// Replaces in place without changing the size, so listeners get a single-index change
			// rather than a remove and insert.
			FlowModelImpl.this.items.set(index, message);
			
			for (FlowData.FlowDataListener listener: FlowModelImpl.this.listeners)
			{
				listener.onItemChanged(index);
			}
		}
		
		@Override
		public void addRange(int atIndex, List<FlowMessage> items)
		{
			FlowModelImpl.this.items.addAll(atIndex, items);
			
			int count = items.size();
			for (FlowData.FlowDataListener listener : FlowModelImpl.this.listeners)
			{
				listener.onItemsInserted(atIndex, count);
			}
		}
	};
	
	public final ArrayList pendingChanges = new ArrayList();
	public Cancellable fetchRequest;
	public final Context appContext;
	public final SyncManager host;
	
	public FlowModelImpl(Context context, SyncManager host)
	{
		this.appContext = context.getApplicationContext();
		this.host = host;
		
		FlowMessenger syncClient = host.getMessenger();
		if (syncClient != null)
		{
			// Registered in both listener sets of the messenger, so either kind of notification
			// reaches this model.
			syncClient.listeners.add(this.changeObserver);
			syncClient.ignoredListeners.add(this.changeObserver);
			TaskExecutor executor = syncClient.scheduler;
			// The first step takes the second element of the MessengerProvider result; the
			// background ListenerTask is chained after it and feeds the observer. The chained task
			// is kept in the messenger's task list.
			ChainedTask.ChainBuilder builder = executor.submitValue(() -> new MessengerProvider(syncClient, 5).get().second);
			builder.chainTo(executor.submitBackground(new ListenerTask(syncClient, 1, this.changeObserver)));
			ChainedTask task = new ChainedTask<>(builder);
			syncClient.tasks.add(task);
		}
		else
		{
			// Reports an insert of count 0 at index 0. No listener can have been added yet inside
			// the constructor, so this only leaves items empty.
			this.changeObserver.addRange(0, Collections.emptyList());
		}
	}

	/** The model's actions (e.g. clearing it): posted to the main thread, run in order after the caller returns. */
	public final unnamed.WorkQueue scheduler = com.opera.android.utilities.MainThread::post;
}
