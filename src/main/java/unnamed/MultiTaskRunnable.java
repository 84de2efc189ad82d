package unnamed;

import android.graphics.Bitmap;

import com.opera.android.account.auth.AuthClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.chromium.base.Callback;

/**
 * Runs one of several unrelated tasks chosen by kind; arg1 to arg3 are cast to the types that kind
 * expects, so a mismatched argument throws ClassCastException in run.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiTaskRunnable(int typeId, Object a1, Object a2, Object a3) {
        this.kind = typeId;
        this.arg1 = a1;
        this.arg2 = a2;
        this.arg3 = a3;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 (the social SDK's own app settings and gatekeeper fetch with app activation; no maker in the app) went with the SDK.
            // Kind 1 (the player library's media source event dispatch to one listener; no maker in the app) went with the library.
            case 2: {
                AuthClient.ResultHandler handler = (AuthClient.ResultHandler)this.arg1;
                LoginInfo response = (LoginInfo)this.arg2;
                CookieStore callback = (CookieStore)this.arg3;

                // The login result is built with the state of the owner's pending request at
                // delivery time.
                AuthClient.deliverResult(handler.outer, AuthClient.toLoginResult(response, handler.outer.pendingRequest.state), callback, null);
                return;
            }
            case 3: {
                OfflinePageManager cachedImages1 = (OfflinePageManager)this.arg1;
                String imageUrl1 = (String)this.arg2;
                Bitmap input = (Bitmap)this.arg3;

                // Stores the bitmap as PNG under the hash of its url
                File imageFile = new File(cachedImages1.directory, Integer.toString(imageUrl1.hashCode()));
                FileOutputStream fileOutput = null;
                try {
                    fileOutput = new FileOutputStream(imageFile);
                    // The path update below runs only if the file was fully written.
                    if (!input.compress(Bitmap.CompressFormat.PNG, 100, fileOutput)) {
                        return;
                    }
                } catch (IOException unused) {
                    return;
                } finally {
                    // Runs even when opening the stream failed and fileOutput is still null.
                    IoUtils.closeQuietly(fileOutput);
                }

                String path = imageFile.getPath();
                ReadingImagePathUpdater updater = new ReadingImagePathUpdater(cachedImages1, imageUrl1, path);
                TaskExecutor cachedExecutor = cachedImages1.dispatcher;
                ChainedTask.ChainBuilder chain = cachedExecutor.submitValue(updater);
                chain.chainTo(cachedExecutor.submitBackground(new SwitchCallback(cachedImages1, 3)));
                ChainedTask task = new ChainedTask<>(chain);
                // The chained task is kept in the cache's task list after being built.
                cachedImages1.tasks.add(task);
                return;
            }
            default: {
                CallbackNotifier notifier = (CallbackNotifier)this.arg1;
                Callback callback = (Callback)this.arg3;
                // Reference comparison: the callback fires only if the notifier still holds the
                // exact object this task was created with.
                if (notifier.value == this.arg2) {
                    org.chromium.base.b list = notifier.observers;
                    if (list.g) {
                        list.c.getClass();
                    }
                    // A callback removed before this task ran is not called.
                    if (list.hasObserver(callback)) {
                        callback.onResult(notifier.value);
                    }
                }
                return;
            }
        }
    }
}
