/*
 * Runs one of several unrelated jobs, chosen by taskType, on whatever thread executes it. The
 * constructor stores a target and two arguments as plain Objects, and run casts all three to the
 * types its case expects, so a caller must pair each taskType with matching objects or a
 * ClassCastException follows. Case 1 drops list items whose Uri already exists, 2 sizes a
 * data-savings graph, 3 turns on one sync data type, 4 forwards a session event, 5 saves a bitmap,
 * 6 initializes a wallet module, and the default case fetches a wallpaper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.touch.TouchSessions;
import com.opera.android.utilities.BitmapCache;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.android.wallet2.WalletContext;
import com.opera.android.wallpaper.NetworkWallpaperSource;
import com.opera.android.widget.GraphView;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BackgroundTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int taskType;
    public final Object target;

    public BackgroundTask(int taskType, Object target, Object firstArg, Object secondArg) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object target = this.target;
        // Any taskType other than 1 to 6 falls to the wallpaper load in default.
        // Kind 0 (the attribution SDK's own deferred intent step, made by no app code) went.
        switch (taskType) {
            case 1:
                MailSender mailSender = (MailSender) target;
                List list = (List) firstArg;
                // secondArg must hold at least as many Uris as list has items, paired by position;
                // it2.next() throws NoSuchElementException otherwise.
                List list2 = (ArrayList) secondArg;
                // getClass() is called only to throw a NullPointerException early when the target
                // is null; the same holds in the later cases.
                mailSender.getClass();
                Iterator it = list.iterator();
                Iterator it2 = list2.iterator();
                while (it.hasNext()) {
                    BrowsableItem browsableItem = (BrowsableItem) it.next();
                    Uri uri = (Uri) it2.next();
                    boolean exists = false;
                    // A file Uri exists when its path is on disk, and a document Uri exists when
                    // its parent holds a child with the same display name. Any other scheme counts
                    // as missing, so the item stays.
                    if ("file".equals(uri.getScheme())) {
                        exists = new File(uri.getPath()).exists();
                    } else if (DocumentQueries.isDocumentUri(uri, mailSender.context)) {
                        try {
                            SafDocumentFile parent = Document.getParentDocument(uri, mailSender.context);
                            Context context = mailSender.context;
                            String displayName = DocumentQueries.queryForString(context, uri, "_display_name");
                            Document[] children = parent.listChildren();
                            int length = children.length;
                            int index = 0;
                            Document document;
                            while (true) {
                                if (index >= length) {
                                    document = null;
                                    break;
                                }
                                document = children[index];
                                if (displayName.equals(document.getName())) {
                                    break;
                                }
                                index++;
                            }
                            if (document != null) {
                                exists = true;
                            }
                        } catch (IllegalArgumentException ignored) {
                            // An IllegalArgumentException from the document lookup is treated as
                            // the file existing, so the item is removed.
                            exists = true;
                        }
                    }
                    if (exists) {
                        // Removal goes through the iterator, so list must be mutable; what remains
                        // are the items whose Uri did not resolve to an existing file.
                        it.remove();
                    }
                }
                return;
            case 2:
                DataSavingsDialog dataSavingsDialog = (DataSavingsDialog) target;
                GraphView graphView = (GraphView) firstArg;
                List list3 = (List) secondArg;
                dataSavingsDialog.getClass();
                Resources resources = graphView.getResources();
                // Despite its name this holds the number of 24dp bar slots across the graph's
                // width, e.g. 720px wide at 72px per slot gives 10.
                int measuredWidth = graphView.getMeasuredWidth() / ArrayUtils.dpToPixels(24.0f, resources);
                int size = list3.size() - measuredWidth;
                // Scanning starts at the first day that fits in those slots (index 0 when there
                // are fewer days than slots) and stops at the first day with saved bytes.
                int max = Math.max(0, size);
                int visibleDays = 0;
                while (true) {
                    if (max >= list3.size()) {
                        visibleDays = 0;
                        break;
                    } else if (((StatsManager.DataSavingsDayStats) list3.get(max)).getSavedBytes() != 0) {
                        visibleDays = list3.size() - max;
                        break;
                    } else {
                        max++;
                    }
                }
                // Worked case: 30 days, 10 slots, first non-zero day at index 25 gives visibleDays
                // 5, so barCount is min(max(3, 5), 10) = 5. With no saving at all visibleDays is 0
                // and barCount is 3, still capped by the slot count.
                int max2 = Math.max(3, visibleDays);
                int barCount = Math.min(max2, measuredWidth);
                DataSavingsSeries series = new DataSavingsSeries(list3);
                new GraphController(series, barCount).attach(graphView);
                return;
            case 3:
                SyncStateManager syncStateManager = (SyncStateManager) target;
                SettingsManager settingsManager = (SettingsManager) firstArg;
                AccountManager2 accountManager2 = (AccountManager2) secondArg;
                syncStateManager.getClass();
                // Nothing happens unless sync is on and an account is signed in.
                if (settingsManager.isSyncEnabled() && accountManager2.isLoggedIn()) {
                    DeviceIdSets syncData = SyncStateManager.getSyncData();
                    SyncDataType requiredType = new SyncDataType(3, "");
                    // Continues only when enabledTypes does not contain requiredType. The first
                    // available type with id 3 is then taken, and it is added only if its own
                    // boolean setting is on.
                    if (!syncData.enabledTypes.contains(requiredType)) {
                        Iterator it3 = syncData.availableTypes.iterator();
                        it3.getClass();
                        Object found;
                        while (true) {
                            if (!it3.hasNext()) {
                                found = null;
                                break;
                            }
                            found = it3.next();
                            if (((SyncDataType) found).id == 3) {
                                break;
                            }
                        }
                        SyncDataType candidate = (SyncDataType) found;
                        if (candidate != null && settingsManager.getBooleanPref(SettingsManager.getSyncDataTypeKey(candidate))) {
                            HashSet hashSet = new HashSet(syncData.enabledTypes);
                            hashSet.add(candidate);
                            syncStateManager.notifyDeviceIds(hashSet);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ((TouchSessions.SessionListener) target).onSessionEvent((String) firstArg, (SessionEvent) secondArg);
                return;
            case 5:
                BitmapCache.SaveTask saveTask = (BitmapCache.SaveTask) target;
                Bitmap bitmap = (Bitmap) firstArg;
                BitmapCache.Image image = (BitmapCache.Image) secondArg;
                saveTask.getClass();
                boolean saved;
                try {
                    // The bitmap is recycled in finally, so it is unusable afterwards even when
                    // compressing throws; the caller must not hand in a bitmap it still draws.
                    saved = BitmapFactoryHelper.compressToFile(bitmap, saveTask.getFile(), Bitmap.CompressFormat.PNG);
                } finally {
                    bitmap.recycle();
                }
                // The url is stored only after a successful write, so a failed write leaves the
                // stored value unchanged.
                if (saved) {
                    String url = image.url;
                    ViewInflater.putString(saveTask.cache.preferences.get(), "image_url", url);
                }
                return;
            case 6:
                ((ModuleLoader) target).initialize((Context) firstArg, (WalletContext) secondArg);
                return;
            default:
                NetworkWallpaperSource networkWallpaperSource = (NetworkWallpaperSource) target;
                Callback callback = (Callback) firstArg;
                String argument = (String) secondArg;
                // With emptyAfterFetch set, the callback gets null at once and no request is made.
                if (networkWallpaperSource.emptyAfterFetch) {
                    callback.onResult2(null);
                    return;
                }
                networkWallpaperSource.requestWallpaper(argument, callback);
                return;
        }
    }
}
