/*
 * Opens messenger pages in background web contents, one at a time and at most once per
 * REQUEST_INTERVAL_MS, and attaches a TitleChangeObserver to each. On start and on every tab
 * change, requestLastVisits starts a native lookup of the last visit for each filtered messenger.
 * lastVisitRequestCallback merges those times with stored ones into pendingEntries, sorts them and
 * calls processQueue. processQueue opens the first entry that has no page yet and schedules a
 * delayed task. onStop destroys every page, and onDestroy also unregisters the tab listener.
 */
package com.opera.android.messengers;

import J.N;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.UiBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.ui.base.WindowAndroid;

import unnamed.ActivityWindowAndroid;
import unnamed.ChainedTask;
import unnamed.DelegatingCallback3;
import unnamed.Dispatcher2;
import unnamed.Filter2;
import unnamed.HistoryKey;
import unnamed.KeyFilter;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LoadRequest;
import unnamed.TaskExecutor;
import unnamed.TitleChangeObserver;
import unnamed.UrlFunction;
import unnamed.ViewTaskRunnable;
import unnamed.VisitTimeComparator;

public class MessengersTitleChangeNotificationsHelper extends UiBridge {
	/**
	 * Three minutes. This is the minimum gap between two page opens and the delay before the next
	 * queue run.
	 */
	public static final long REQUEST_INTERVAL_MS;

	public final TaskExecutor executor;
  /**
   * Holds at most one pending delayed run. processQueue and onDestroy cancel it before doing
   * anything else.
   */
  public ChainedTask<Void, Void> scheduledTask;
	
  /**
   * Null when no lookup is outstanding. Each requestLastVisits call replaces it.
   */
  public LastVisitRequest pendingVisitRequest;
  /**
   * SystemClock.uptimeMillis of the last page open. 0 means no page has been opened yet, which
   * skips the interval check.
   */
  public long lastOpenTime;
  
  /**
   * True between onStart and onStop. processQueue and requestLastVisits do nothing while it is
   * false.
   */
  public boolean active;

	public final IdentityHashMap<HistoryKey, WebContentsWrapper> wrappers;

	public final SettingsManager settings;
	public final MessengerRegistry tabManager;
	
	/**
	 * Set by onStop and consumed by the next completed lookup, which then resumes the navigation
	 * controller of every page still held.
	 */
	public boolean resetNeeded;
	
	public final ArrayList<PendingEntry> pendingEntries;
	public final MessengerRegistry.TabListener listener;
	
	public final WindowAndroid window;

	/**
	 * Five days. It is passed to the native lookup and is the oldest a stored visit may be before
	 * its entry is skipped.
	 */
	public static final long VISIT_EXPIRY_MS;

	public static final int ZERO_VALUE = 0;
	
	public MessengersTitleChangeNotificationsHelper(MessengerRegistry tabManager, SettingsManager settings, Dispatcher2 executor, ActivityWindowAndroid window) {
    this.pendingEntries = new ArrayList();
    this.wrappers = new IdentityHashMap();
    this.listener = new MessengerRegistry.TabListener() {
      @Override
      public final void onTabsIdle() {
        processQueue();
      }

      @Override
      public final void onTabsChanged() {
        requestLastVisits();
      }
    };
    this.tabManager = tabManager;
    this.settings = settings;
    this.executor = executor;
    this.window = window;
  }

  @CalledByNative
  public static void lastVisitRequestCallback(LastVisitRequest request, long[] timestamps) {
    MessengersTitleChangeNotificationsHelper outer = request.outer;
    // Results of a cancelled or replaced request are ignored.
    if (outer.pendingVisitRequest != request) {
      return;
    }

    outer.pendingVisitRequest = null;
    ArrayList<PendingEntry> pendingList = outer.pendingEntries;
    
    // Each result index matches request.urls. A result of -1 means no visit was found: the entry
    // then uses the visit_<host> preference if that is no older than five days, and is otherwise
    // skipped. With a found time, the larger of it and the stored time wins, e.g. found 1000 and
    // stored 2000 gives 2000.
    for(int index = 0; index < timestamps.length; ++index) {
      long timestamp = -1;
      HistoryKey tab = request.urls[index];
      SharedPreferences pref = outer.tabManager.preferences.get();
      String data = "visit_" + tab.uri.getHost();
      
      long previous = pref.getLong(data, timestamp);
      if (timestamps[index] == timestamp) {
        if (previous < 0L || System.currentTimeMillis() - previous > VISIT_EXPIRY_MS) {
          continue;
        }

        timestamp = previous;
      } else if (previous < 0L) {
        timestamp = timestamps[index];
      } else {
        timestamp = Math.max(timestamps[index], previous);
      }

      pendingList.add(new PendingEntry(request.urls[index], timestamp));
    }

    // Order matters because processQueue opens the first entry that has no page.
    Collections.sort(pendingList, new VisitTimeComparator(3));
    
    // Destroys and removes the pages whose keys are accepted by the filter built from this
    // request.
    outer.removeWrappersMatching(new DelegatingCallback3(request, 17));
    if (outer.resetNeeded) {
      outer.resetNeeded = false;
      
      Iterator<Map.Entry<HistoryKey, WebContentsWrapper>> it = outer.wrappers.entrySet().iterator();
      
      while(it.hasNext()) {
        Map.Entry<HistoryKey, WebContentsWrapper> pair = it.next();
        pair.getValue().getNavigationController().setSuspended(false);
      }
    }

    outer.processQueue();
  }

  /**
   * Removal goes through the iterator, so the map can shrink while it is being walked.
   */
  public final void removeWrappersMatching(Filter2<? super HistoryKey> keyList) {
    Iterator<Map.Entry<HistoryKey, WebContentsWrapper>> it = this.wrappers.entrySet().iterator();

    while (it.hasNext()) {
      Map.Entry<HistoryKey, WebContentsWrapper> pair = it.next();
      if (keyList.test(pair.getKey())) {
        pair.getValue().destroy();
        it.remove();
      }
    }
  }

  public final void processQueue() {
    // The pending run is cancelled first, so a direct call never leaves two runs queued.
    if (this.scheduledTask != null) {
      this.scheduledTask.cancel(false);
      this.scheduledTask = null;
    }

    if (this.active) {
      ArrayList<PendingEntry> pendingList = this.pendingEntries;
      if (!pendingList.isEmpty()) {
        MessengerRegistry tabManager = this.tabManager;
        // Pages are opened only while the registry reports no active keys.
        if (tabManager.getActiveKeys().isEmpty()) {
          HistoryKey task = null;
          Iterator it = pendingList.iterator();
          while (it.hasNext()) {
            PendingEntry entry = (PendingEntry) it.next();
            if (!this.wrappers.containsKey(entry.tab)) {
              task = entry.tab;
              break;
            }
          }
          
          if (task != null) {
          	TaskExecutor executor = this.executor;
          	long interval = REQUEST_INTERVAL_MS;
          	
          	// Pages are opened at most once per interval; otherwise retry when it ends.
          	if (this.lastOpenTime != 0) {
              // Example: a page opened 60000 ms ago with a 180000 ms interval schedules a run
              // 120000 ms later, and nothing opens now.
              long diff = SystemClock.uptimeMillis() - this.lastOpenTime;
              if (diff < interval) {
                (this.scheduledTask = new ChainedTask<>(executor.postOnBackground(new ViewTaskRunnable(this, 25)))).scheduleDelayed(null, interval - diff, TimeUnit.MILLISECONDS);
                return;
              }
            }
          	
            this.lastOpenTime = SystemClock.uptimeMillis();
            
            WebContentsWrapper wrapper = new WebContentsWrapper(window, N.M_FZHKB_(false, true));
            wrapper.configure(null);
            
            new TitleChangeObserver(tabManager, task, wrapper, executor);
            // Recording the page makes later runs skip this entry, and lets onStop or a filter
            // destroy it.
            this.wrappers.put(task, wrapper);
            
            LoadRequest loadRequest = new LoadRequest(task.uri.toString(), 6);
            // Flag bit 1 selects override mode 1 and bit 2 selects mode 2. With neither bit set,
            // the desktop user agent setting also selects mode 2. Bit 1 wins when both bits are
            // set.
            loadRequest.noCache = true;
            
            if ((task.flags & 1) != 0) {
            	loadRequest.overrideMode = 1;
            } else if ((task.flags & 2) != 0) {
            	loadRequest.overrideMode = 2;
            } else if (this.settings.getUseDesktopUserAgent()) {
            	loadRequest.overrideMode = 2;
            }
                    
            // After the load starts, the next run is scheduled a full interval later.
            wrapper.getNavigationController().load(loadRequest);
            (this.scheduledTask = new ChainedTask<>(executor.postOnBackground(new ViewTaskRunnable(this, 25)))).scheduleDelayed(null, REQUEST_INTERVAL_MS, TimeUnit.MILLISECONDS);
          }
        }
      }
    }
  }

  public final void requestLastVisits() {
    // A lookup that is still outstanding is dropped first. Clearing the field makes any late
    // results for it be ignored.
    if (this.pendingVisitRequest != null) {
      N.MpmF4aVV(this.pendingVisitRequest.visitTime);
      this.pendingVisitRequest = null;
    }

    if (this.active) {
      this.pendingEntries.clear();
      
      java.util.Collection<HistoryKey> filteredKeys = com.google.common.collect.Collections2.filter(this.tabManager.getMessengers(), new KeyFilter(1));
      
      // urls and the string array below are built from the same filtered collection, so the
      // callback's timestamps line up with urls by index.
      this.pendingVisitRequest = new LastVisitRequest(filteredKeys.toArray(new HistoryKey[0]));
      
      String[] hosts = com.google.common.collect.Collections2.transform(filteredKeys, new UrlFunction(1)).toArray(new String[0]);
      
      long timestamp = N.Md0VPAjC(hosts, this.pendingVisitRequest, VISIT_EXPIRY_MS);
      // If the callback has already run and cleared the field, there is nowhere to store the
      // returned value.
      if (this.pendingVisitRequest != null) {
      	this.pendingVisitRequest.visitTime = timestamp;
      }
    }
  }

	@Override
	public final void onDestroy(LifecycleOwner owner) {
    owner.getLifecycle().removeObserver(this);
    this.tabManager.tabEvents.remove(this.listener);
    if (this.scheduledTask != null) {
      this.scheduledTask.cancel(false);
      this.scheduledTask = null;
    }

    Iterator<WebContentsWrapper> wrappers = this.wrappers.values().iterator();

    while(wrappers.hasNext()) {
    	wrappers.next().destroy();
    }

    this.wrappers.clear();
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    this.tabManager.tabEvents.add(this.listener);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    this.active = true;
    this.requestLastVisits();
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    // All pages are destroyed. Nothing opens again until onStart rebuilds the queue.
    this.active = false;
    this.resetNeeded = true;
    this.removeWrappersMatching(key -> true);
  }

  static {
  	REQUEST_INTERVAL_MS = TimeUnit.MINUTES.toMillis(3L);
    VISIT_EXPIRY_MS = TimeUnit.DAYS.toMillis(5);
	}
	
	/**
	 * visitTime keeps the value returned when the lookup started; requestLastVisits hands it back
	 * to native code when replacing the request.
	 */
	public final class LastVisitRequest {
		public long visitTime;
		public final HistoryKey[] urls;
		// Lets the static native callback reach the owning helper.
		public final MessengersTitleChangeNotificationsHelper outer = MessengersTitleChangeNotificationsHelper.this;

		public LastVisitRequest(HistoryKey[] tabs) {
			this.urls = tabs;
		}
	}

	/**
	 * One queued page: the key to open and the visit time chosen in the callback.
	 */
	public static final class PendingEntry {
		public final HistoryKey tab;
		public final long lastVisit;

		public PendingEntry(HistoryKey tab, long lastVisit) {
			this.tab = tab;
			this.lastVisit = lastVisit;
		}
	}
}
