/*
 * Holds the sheet owner, the download item and the completion task together as one listener
 * object.
 */
package com.opera.android.downloads;

import unnamed.CompletionTask;
import unnamed.ListenerHost;
import unnamed.SheetOwner;

public final class SaveCallback implements ListenerHost.Listener {
    public final SheetOwner owner;
    public final SaveSheet.DownloadItem item;
    public final Runnable completion;

    public SaveCallback(
        SheetOwner owner, SaveSheet.DownloadItem item, CompletionTask completion) {
        this.owner = owner;
        this.item = item;
        this.completion = completion;
    }
}
