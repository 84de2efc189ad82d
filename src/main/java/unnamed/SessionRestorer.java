/*
 * Saves and restores the browser's open tabs across runs. startRestore snapshots the current tabs,
 * leaving out the home tab, secure tabs and tabs without state, and hands the SessionState to a
 * chained task that starts on the main thread and then posts background work. saveState writes a
 * state through a temporary file and a rename, SessionState.read parses it back, and restoreState
 * turns a parsed state into tabs on the TabManager. scheduleSave and scheduleRestore pace the work
 * with delayed background tasks. saveTask stays set while a save is pending, so repeated requests
 * coalesce until scheduleRestore clears it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.HistorySnapshot;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabGroupState;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.Tab2.SnapshotSource;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class SessionRestorer
{
    public final Context context;
    public final TaskExecutor sessionManager;
    public final LazySupplier preferences;
    public final TabManager tabManager;
    /**
     * Set by setPhase; while it is 2, 3 or 4, scheduleSave posts nothing.
     */
    public int phase;
    public int restoreCount;
    public int restoreIndex;
    /**
     * Non-null while a delayed save is pending; scheduleSave adds no further save until
     * scheduleRestore clears this field.
     */
    public ChainedTask<Void, Void> saveTask;
    /**
     * The latest chain built by startRestore; while it is set, scheduleRestore posts a delayed
     * task instead of taking a snapshot at once.
     */
    public ChainedTask<SessionRestorer.SessionState, Void> restoreTask;
    public CountDownLatch restoreLatch;


    public SessionRestorer(final Context context, final Dispatcher2 backgroundTask, final TabManager tabManager)
    {
        // Holds the application context so this object does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.sessionManager = backgroundTask;
        this.preferences = PrefsUtil.create(this.context, backgroundTask, "sessionrestore");
        this.tabManager = tabManager;
    }

    /**
     * Clears the pending-save marker first, so a later scheduleSave can schedule again. With no
     * snapshot chain yet, it snapshots at once; otherwise it posts a background task one second
     * out.
     */
    public static void scheduleRestore(SessionRestorer sessionRestorer)
    {
        sessionRestorer.saveTask = null;
        if (sessionRestorer.restoreTask != null)
        {
            DispatchTask3 task = new DispatchTask3(sessionRestorer, 12);
            ChainedTask.ChainBuilder<Void, Void> chainBuilder = sessionRestorer.sessionManager.postOnBackground(task);
            sessionRestorer.saveTask = new ChainedTask<>(chainBuilder);
            sessionRestorer.saveTask.scheduleDelayed(null, 1000L, TimeUnit.MILLISECONDS);
        } else
        {
            sessionRestorer.startRestore();
        }

    }

    /**
     * Rebuilds tabs in saved order from a parsed state, linking each to the previous one, and then
     * picks the tab to show. If anything throws, the manager's tab list, id map and active tab are
     * wiped before the exception propagates, so no half-restored session is left behind.
     */
    public final void restoreState(SessionRestorer.SessionState sessionState)
    {
        TabGroupState tabGroupState = sessionState.state;
        TabManager tabManager = this.tabManager;
        HashMap tabsById = tabManager.tabsById;
        ArrayList tabs = tabManager.tabs;

        try
        {
            boolean restoreHomeTab;
            final boolean shouldRestoreHomeTab;
            // restoreHomeTab, which makes the loop skip blank-URL snapshots, can be true only when
            // pendingCount is 1. It is true when the saved selection is out of range or has a
            // non-blank URL. A blank selected entry keeps all the blank tabs. Example:
            // pendingCount 1, windowId 1 and entries [blank, news page] give true, and the blank
            // tab is dropped.
            if (tabGroupState.pendingCount != 1)
            {
                restoreHomeTab = false;
            } else if (tabGroupState.windowId >= 0 && tabGroupState.windowId < tabGroupState.entries.size())
            {
                restoreHomeTab = !UrlUtils.isBlank((tabGroupState.entries.get(tabGroupState.windowId)).getEntry().url);
            } else
            {
                restoreHomeTab = true;
            }

            // pendingCount 2 selects the branch below that appends a new tab after the restored
            // ones, but only when none of them is secure.
            shouldRestoreHomeTab = tabGroupState.pendingCount == 2;
            List<SnapshotSource> snapshots = tabGroupState.entries;
            com.opera.android.browser.BrowserTab prevTab = null;
            for (int i = 0; i < snapshots.size(); i++)
            {
                SnapshotSource snapshotSource = snapshots.get(i);
                if (!restoreHomeTab || !UrlUtils.isBlank(snapshotSource.getEntry().url))
                {
                    com.opera.android.browser.BrowserTab tab = snapshotSource.createSnapshot(tabManager.context);
                    tabs.add(tab);
                    tabsById.put(tab.getId(), tab);
                    if (tab.isSecure())
                    {
                        // secureCount gates that pendingCount 2 branch, so one restored secure tab
                        // sends control to the other branches.
                        tabManager.secureCount = tabManager.secureCount + 1;
                    }
                    // Each tab is attached after the one restored before it; the first is attached
                    // after null.
                    tabManager.attachTab(tab, prevTab, true);
                    tab.setListener(tabManager.tabListener);
                    prevTab = tab;
                }
            }
            if (shouldRestoreHomeTab && tabManager.secureCount == 0)
            {
                // When nothing was restored, a tab is created and initialised first so switchTo
                // has a tab to follow.
                if (tabs.isEmpty())
                {
                    prevTab = tabManager.createTab(false);
                    tabManager.initTab(prevTab, 0, null);
                }
                tabManager.switchTo(prevTab, tabManager.createTab(true), true);
            } else if (!tabs.isEmpty() && !restoreHomeTab)
            {
                // Reached only when no snapshot was skipped, so windowId, an index into entries,
                // is used directly as an index into tabs.
                tabManager.activateTab((Tab) tabs.get(tabGroupState.windowId));
            } else
            {
                // Otherwise a fresh tab is created after the last restored one and switched to;
                // prevTab is null when nothing was restored.
                tabManager.switchTo(prevTab, tabManager.createTab(false), true);
            }

            tabManager.notifyRestored();
        } catch (Throwable th)
        {
            tabs.clear();
            tabsById.clear();
            tabManager.activeTab = null;
            throw th;
        }
    }

    /**
     * Writes to appstate.bin.tmp, flushes and syncs it, and only then renames it over
     * appstate.bin, so an error mid-write leaves the previous file as it was.
     */
    public final void saveState(SessionRestorer.SessionState sessionState)
    {
        Context context = this.context;
        // An empty state means there is nothing to keep, so the saved file is deleted rather than
        // written empty.
        if (sessionState.state.entries.isEmpty())
        {
            context.deleteFile("appstate.bin");
            return;
        }

        DataOutputStream out = null;
        try
        {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier temp file.
            FileOutputStream stream = context.openFileOutput("appstate.bin.tmp", 0);
            out = new DataOutputStream(new BufferedOutputStream(stream));
            sessionState.write(out);
            out.flush();
            // Syncing the descriptor before the rename puts the new bytes on disk before they
            // replace the old file.
            stream.getFD().sync();
            out.close();
            // already closed, nothing left to release on failure below
            out = null;
            context.getFileStreamPath("appstate.bin.tmp").renameTo(context.getFileStreamPath("appstate.bin"));
            return;
        } catch (Exception e)
        {
        }

        // Reached only after an exception, which is dropped: the stream is closed if still open
        // and the partial temp file is removed.
        if (out != null)
        {
            try
            {
                out.close();
            } catch (Exception e)
            {
            }
        }

        File tempFile = context.getFileStreamPath("appstate.bin.tmp");
        if (tempFile.exists())
        {
            tempFile.delete();
        }
    }

    /**
     * Stores the phase in the field and persists it as phase minus one under the key "phase";
     * apply() writes asynchronously. Example: setPhase(3) stores 2. Phase 0 is refused by throw
     * null, which raises a NullPointerException after the field is set but before anything is
     * stored.
     */
    public final void setPhase(int phase)
    {
        this.phase = phase;
        SharedPreferences preferences = (SharedPreferences) this.preferences.get();
        SharedPreferences.Editor edit = preferences.edit();

        if (phase == 0)
        {
            throw null;
        }

        edit.putInt("phase", phase - 1);
        edit.apply();
    }

    /**
     * Posts a save five seconds out unless the phase is 2, 3 or 4 or a save is already pending.
     * Calls made during the wait do nothing, so a burst of changes costs one save.
     */
    public final void scheduleSave()
    {
        boolean inFinalPhase;
        if (this.phase != 2 && this.phase != 4 && this.phase != 3)
        {
            inFinalPhase = false;
        } else
        {
            inFinalPhase = true;
        }

        if (!inFinalPhase && this.saveTask == null)
        {
            DispatchAdapter task = new DispatchAdapter(this, 12);
            TaskExecutor executor = sessionManager;
            ChainedTask.ChainBuilder<Void, Void> chainBuilder = executor.postOnBackground(task);
            this.saveTask = new ChainedTask<>(chainBuilder);
            this.saveTask.scheduleDelayed(null, 5000L, TimeUnit.MILLISECONDS);
        }

    }

    public final void startRestore()
    {
        // A new latch with a count of one is made on each call.
        this.restoreLatch = new CountDownLatch(1);
        int firstIndex = 0;
        DispatchAdapter callable = new DispatchAdapter(this, 0);
        TaskExecutor executor = sessionManager;
        ChainedTask.ChainBuilder chainBuilder = executor.submitMain(callable);
        chainBuilder.chainTo(executor.postOnBackground(new DispatchRunnable(this, 10)));
        this.restoreTask = new ChainedTask<>(chainBuilder);
        TabManager tabManager = this.tabManager;
        ArrayList<SnapshotSource> entries = new ArrayList<>();
        int tabIndex = -1;

        for (Tab tab : tabManager.tabs)
        {
            SnapshotSource snapshotSource = tab.getState();
            // Tabs without state, the home tab and secure tabs are left out of the saved session.
            if (snapshotSource != null && tab != tabManager.homeTab && !tab.isSecure())
            {
                entries.add(snapshotSource);
            }

            // The active-tab check runs even for skipped tabs, so a skipped active tab selects the
            // last kept tab before it, or -1 if none is kept yet. Example: tabs A, a secure active
            // B and C give entries [A, C] and index 0.
            if (tab == tabManager.activeTab)
            {
                tabIndex = entries.size() - 1;
            }
        }

        // With no usable index, the first entry is selected; an empty list keeps -1.
        if (tabIndex == -1 && entries.size() > 0)
        {
            tabIndex = firstIndex;
        }

        TabGroupState tabGroupState = new TabGroupState(tabIndex, entries);
        this.restoreTask.execute(null, new SessionRestorer.SessionState(tabGroupState));
    }


    /**
     * The saved session, a TabGroupState holding the selected index and the snapshot list, along
     * with its binary read and write.
     */
    public static final class SessionState
    {
        public final TabGroupState state;

        public SessionState(TabGroupState state)
        {
            this.state = state;
        }

        /**
         * Parses in order: an outer version that must be 1, a snapshot format version of at most
         * 3, a timestamp when that version is above 2, the selected index, a positive tab count,
         * and one record per tab. Only records whose encoded type is 0 become snapshots; the
         * others are consumed and dropped.
         */
        public static SessionState read(DataInputStream inputStream, com.opera.android.browser.BrowserStrings tabCreator, BrowserActivity.OfflinePagesLookup tabDelegate)
                throws IOException
        {
            int version = inputStream.readInt();
            if (version != 1)
            {
                throw new IOException("Unhandled version " + version + ", expected 1");
            } else
            {
                ArrayList<SnapshotSource> snapshotSourceList = new ArrayList<>();
                version = inputStream.readInt();
                if (version > 3)
                {
                    throw new IOException("Unhandled version " + version + ", expected 3");
                } else
                {
                    // Versions 1 and 2 carry no timestamp; write always emits version 3, whose
                    // timestamp is read here and ignored.
                    if (version > 2)
                    {
                        inputStream.readLong();
                    }

                    int index = inputStream.readInt();
                    int size = inputStream.readInt();
                    // A zero or negative count is rejected as corrupt input.
                    if (size <= 0)
                    {
                        throw new IOException("Invalid tab count: " + size);
                    } else
                    {
                        int selectedIndex = index;
                        for (int i = 0; i < size; ++i)
                        {
                            int type;
                            // Version 1 records have no type byte and all count as type 1.
                            if (version > 1)
                            {
                                // get type from map
                                type = ConcatUtil.versionMap(2)[inputStream.read()];
                            } else
                            {
                                type = 1;
                            }

                            HistorySnapshot historySnapshot;
                            // encoded type
                            switch (ConcatUtil.encodeType(type))
                            {
                                case 0:
                                    historySnapshot = HistorySnapshot.readFrom(inputStream, tabCreator, tabDelegate);
                                    break;
                                // This layout is read field by field only to keep the stream in
                                // step; it then falls through to default, so no snapshot is kept.
                                case 1:
                                    int entryCount = inputStream.read();
                                    inputStream.read();
                                    for (int j = 0; j < entryCount; j++)
                                    {
                                        inputStream.read();
                                        inputStream.readUTF();
                                        inputStream.readUTF();
                                    }
                                default:
                                    historySnapshot = null;
                            }

                            // Each dropped record at or before the saved index moves the selection
                            // down one. This keeps the selection on the same tab, or on the one
                            // before it when the selected record itself is dropped. Example: index
                            // 2 with record 0 dropped and records 1 and 2 kept ends at 1, the old
                            // record 2.
                            if (historySnapshot != null)
                                snapshotSourceList.add(historySnapshot);
                            else if (i <= index && selectedIndex > 0)
                                selectedIndex--;
                        }
                        // Clamping keeps the index inside the surviving list; when nothing
                        // survives, the index is left as computed.
                        if (!snapshotSourceList.isEmpty())
                            selectedIndex = androidx.core.math.MathUtils.clamp(selectedIndex, 0, snapshotSourceList.size() - 1);

                        return new SessionState(
                                new TabGroupState(selectedIndex, snapshotSourceList)
                        );
                    }
                }
            }
        }

        /**
         * The header order must match read exactly, because read checks the versions before
         * anything else and rejects a mismatch.
         */
        public final void write(DataOutputStream dataOutputStream) throws IOException
        {
            // write version
            dataOutputStream.writeInt(1);
            // get TabGroupState
            TabGroupState tabGroupState = this.state;
            // write snapshot version
            dataOutputStream.writeInt(3);
            // write time
            dataOutputStream.writeLong(System.currentTimeMillis());
            // write window id
            dataOutputStream.writeInt(tabGroupState.windowId);

            // write snapshots
            Iterator snapshots = Helpers.iterate(tabGroupState.entries, dataOutputStream);
            while (snapshots.hasNext())
            {
                // write snapshot
                SnapshotSource snapshot = (SnapshotSource) snapshots.next();
                // write type
                dataOutputStream.write(ConcatUtil.encodeType(snapshot instanceof HistorySnapshot ? 1 : 0));
                snapshot.writeSnapshot(dataOutputStream);
            }
        }
    }
}
