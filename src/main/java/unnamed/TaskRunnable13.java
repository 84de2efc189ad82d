/*
 * Runs one of several deferred actions chosen by id when it is run. Owner and arg are cast to the
 * types that kind expects, so the code that creates the runnable must pair each id with matching
 * objects, or run throws ClassCastException. Ids above 12 fall to the default case.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.opera.android.browser.Tab;
import com.opera.android.downloads.DownloadManager2;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.downloads.DownloadDatabase;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.touch.TouchDevices;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.api.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import javax.inject.Provider;

public final class TaskRunnable13 implements Runnable {
   public final int id;
   public final Object owner;
   public final Object arg;

   public TaskRunnable13(Object owner, int id, Object arg) {
      this.id = id;
      this.owner = owner;
      this.arg = arg;
   }

   @Override
   public final void run() {
      int id = this.id;
      Object arg = this.arg;
      Object owner = this.owner;
      switch (id) {
         case 0: {
            RttManagerProxy.Request request = (RttManagerProxy.Request) owner;
            RttRequestTask task = (RttRequestTask) arg;
            RttManagerProxy.PendingRequest pending = (RttManagerProxy.PendingRequest) request;
            pending.dispatch();
            break;
         }
         case 1:
            // Kind 1 was ExoPlayer's DRM session event dispatch (library internal, no maker in the app).
            break;
         case 2:
            MessageDecoders.verify(owner);
            throw null;
         case 3: {
            BackupHelper.BackupRestoreController controller = (BackupHelper.BackupRestoreController) owner;
            // The file is stored on the controller before deleteCacheFile runs.
            controller.file = (File) arg;
            controller.deleteCacheFile();
            break;
         }
         case 4: {
            SnackbarController snackbarController = (SnackbarController) owner;
            SnackbarWrapper snackbar = (SnackbarWrapper) arg;
            SnackbarController.Pending pending = snackbarController.pending;
            if (pending != null) {
               // The pending snackbar's callback is detached before the new snackbar is shown.
               pending.callback = null;
            }

            snackbar.show();
            break;
         }
         case 5: {
            SaveSheet sheet = (SaveSheet) owner;
            SaveSheet.FilenameEditText editText = (SaveSheet.FilenameEditText) arg;
            ViewUtils.showKeyboard(sheet.host.getHostContext(), editText);
            break;
         }
         case 6: {
            DownloadDatabase unseenDownloads = (DownloadDatabase) owner;
            DownloadManager2 downloadManager = (DownloadManager2) arg;
            // The observer is added before the stored IDs are pruned.
            downloadManager.addObserver(unseenDownloads.listener);
            HashSet<String> set = new HashSet<>(unseenDownloads.preferences.get().getStringSet("unseen_download_ids", new HashSet<>()));
            // Keeps only the stored unseen IDs that still match a download, so stored {1,2,3} with
            // downloads 1 and 3 leaves {1,3}. retainAll is true only if an ID was removed, so
            // storage and the badge change only then.
            if (set.retainAll(com.google.common.collect.Lists.transform(downloadManager.getDownloads(), download -> String.valueOf(download.id)))) {
               unseenDownloads.store(set);
               unseenDownloads.setUnseenBadge(!set.isEmpty());
            }
            break;
         }
         case 7: {
            Provider provider = (Provider) owner;
            String deviceId = (String) arg;
            ((TouchDevices) provider.get()).removeDevice(deviceId);
            break;
         }
         case 8:
            ((SendToMyFlow) owner).send((Tab) arg);
            break;
         case 9: {
            ShareTargetTracker tracker = (ShareTargetTracker) owner;
            String target = (String) arg;
            ShareTargetStore store = tracker.store;
            // Newer uses weigh exponentially more than older ones.
            long time = System.currentTimeMillis() - 1451559600000L;
            // The base is slightly above 1 and is raised to the elapsed milliseconds, so a later
            // use adds a larger weight than an earlier one.
            double priority = Math.pow(1.0000000000891394D, (double) time);
            ShareTargetStore.ShareTargetDbHelper helper = store.database;
            Object lock = helper.lock;
            SQLiteDatabase db;
            // The writable database is opened at most once, under the helper's lock; later calls
            // reuse the open instance.
            synchronized (lock) {
               db = helper.database;
               if (db == null) {
                  (helper.database = helper.getWritableDatabase()).setLocale(Locale.US);
                  db = helper.database;
               }
            }

            // The lookup and the update or insert run in one transaction, so a target's row is
            // read and written together.
            db.beginTransaction();
            try {
               String[] columns = {"priority", "time"};
               String[] selectionArgs = new String[1];
               boolean updated = false;
               selectionArgs[0] = target;
               Cursor cursor = db.query("targets", columns, "target=?", selectionArgs, null, null, null);
               if (cursor.moveToFirst()) {
                  // An existing row gains the new weight and keeps the later of the two times; a
                  // null target in the values leaves its key unchanged.
                  priority = cursor.getDouble(cursor.getColumnIndexOrThrow("priority")) + priority;
                  time = Math.max(time, cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                  db.update("targets", ShareTargetStore.createValues(null, priority, time), "target=?", selectionArgs);
                  updated = true;
               } else {
                  Pair pair = ShareTargetTracker.parseTarget(target);
                  if (pair != null) {
                     // Move a row stored under the alternative key to the given target.
                     selectionArgs[0] = (String) pair.second;
                     cursor.close();
                     cursor = db.query("targets", columns, "target=?", selectionArgs, null, null, null);
                     if (cursor.moveToFirst()) {
                        priority = cursor.getDouble(cursor.getColumnIndexOrThrow("priority")) + priority;
                        time = Math.max(time, cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                        // Passing the target here rewrites the found row's key from the
                        // alternative key to the target.
                        db.update("targets", ShareTargetStore.createValues(target, priority, time), "target=?", selectionArgs);
                        updated = true;
                     }
                  }
               }

               if (!updated) {
                  // When no row matched under either key, a new one starts with just this use's
                  // weight and time.
                  db.insert("targets", null, ShareTargetStore.createValues(target, priority, time));
               }

               cursor.close();
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }
            break;
         }
         case 10:
            ((Callback) owner).onResult((com.opera.android.touch.FlowRequests.UploadTarget) arg);
            break;
         case 11: {
            Callback callback = (Callback) owner;
            List list = (List) arg;
            // The callback receives a copy, so it does not share the caller's list.
            callback.onResult(new ArrayList<>(list));
            break;
         }
         case 12: {
            LiveDataBridge.SubscriptionLiveData liveData = (LiveDataBridge.SubscriptionLiveData) owner;
            ValueSupplier3 supplier = (ValueSupplier3) arg;
            int initialState = LiveDataBridge.SubscriptionLiveData.INITIAL_STATE;
            // postValue is LiveData's setter for use off the main thread; the value is read from
            // the supplier when this task runs.
            liveData.postValue(supplier.get());
            break;
         }
         default:
            ((ModuleLoader.DeferredMigrator) owner).checkMigrated((Callback) arg);
      }
   }
}
