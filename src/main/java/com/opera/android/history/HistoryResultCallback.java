package com.opera.android.history;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

import org.chromium.base.Callback;

import unnamed.AsyncTaskRunner;

/**
 * Turns the native result into entries, splits them into per-day sections, then starts a
 * HistoryRefreshTask to rebuild the list.
 */
public final class HistoryResultCallback implements Callback<HistoryManager.NativeHistoryEntry[]> {
    public final HistoryAdapter adapter;

    public HistoryResultCallback(HistoryAdapter historyAdapter) {
        this.adapter = historyAdapter;
    }

    @Override
    public final void onResult(HistoryManager.NativeHistoryEntry[] nativeHistoryEntryArr) {
        HistoryManager.NativeHistoryEntry[] nativeHistoryEntryArr2 = nativeHistoryEntryArr;
        HistoryAdapter.pendingTask = new HistoryRefreshTask(this);
        HistoryAdapter historyAdapter = this.adapter;
        historyAdapter.getClass();
        ArrayList arrayList = new ArrayList();
        for (HistoryManager.NativeHistoryEntry nativeHistoryEntry : nativeHistoryEntryArr2) {
            arrayList.add(historyAdapter.new HistoryEntryItem(nativeHistoryEntry.getId(), nativeHistoryEntry.getVisitTime(), nativeHistoryEntry.getTitle(), nativeHistoryEntry.getUrl()));
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            HistoryAdapter.HistoryEntryItem historyEntryItem = (HistoryAdapter.HistoryEntryItem) it.next();
            // Keyed by native id; a later result overwrites an item with the same id.
            historyAdapter.itemsById.put(Long.valueOf(historyEntryItem.id), historyEntryItem);
        }
        Calendar instance = Calendar.getInstance();
        // Start of tomorrow: fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and
        // field 6 is DAY_OF_YEAR.
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        instance.add(Calendar.DAY_OF_YEAR, 1);
        long timeInMillis = instance.getTimeInMillis();
        List list = new ArrayList();
        Iterator entries = arrayList.iterator();
        // daysBack counts days back from today, 0 today and 1 yesterday; it starts at -1 so the first
        // step back lands on today. sectionCount counts sections filled so far.
        int daysBack = -1;
        int sectionCount = 0;
        // Entries arrive newest first; a new date section starts whenever an entry falls before the current day.
        while (entries.hasNext()) {
            HistoryAdapter.HistoryEntryItem entry = (HistoryAdapter.HistoryEntryItem) entries.next();
            if (entry.visitTime < timeInMillis) {
                // Steps back a day at a time until the entry fits, so empty days get no section;
                // an entry three days old moves daysBack from 0 to 3.
                do {
                    instance.add(Calendar.DAY_OF_YEAR, -1);
                    timeInMillis = instance.getTimeInMillis();
                    daysBack++;
                } while (entry.visitTime < timeInMillis);
                list = null;
            }
            // Existing section lists are cleared and reused in order, so the adapter's sections
            // are refilled in place.
            if (list == null) {
                if (sectionCount >= historyAdapter.sections.size()) {
                    list = new ArrayList();
                    historyAdapter.sections.add(list);
                } else {
                    list = (List) historyAdapter.sections.get(sectionCount);
                    list.clear();
                }
                sectionCount++;
                // instance now holds midnight of the entry's day, so older days get a formatted
                // date.
                list.add(new HistoryAdapter.HistoryDateHeaderItem(daysBack == 0 ? historyAdapter.todayLabel : daysBack == 1 ? historyAdapter.yesterdayLabel : HistoryAdapter.dateFormat.format(instance.getTime())));
            }
            list.add(entry);
        }
        if (sectionCount < historyAdapter.sections.size()) {
            // Drops sections left over from a longer earlier result.
            historyAdapter.sections.subList(sectionCount, historyAdapter.sections.size()).clear();
        }
        Executor executor = AsyncTask.SERIAL_EXECUTOR;
        AsyncTask<List<HistoryAdapter.HistoryEntryItem>, Void, Void> task = HistoryAdapter.pendingTask;
        List[] lists = {arrayList};
        ThreadFactory threadFactory = AsyncTaskRunner.threadFactory;
        try {
            // SERIAL_EXECUTOR runs this task only after earlier tasks on it finish.
            task.executeOnExecutor(executor, lists);
        } catch (RejectedExecutionException e) {
            // The executor refused the task; the list is simply not refreshed.
        }
    }
}
