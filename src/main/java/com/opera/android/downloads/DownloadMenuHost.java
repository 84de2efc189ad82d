package com.opera.android.downloads;

import android.view.View;

/** What a download's popup menu acts through: the list's click handler, the download and its row. */
public final class DownloadMenuHost implements DownloadContextMenu.ContextMenuHost {
    public final DownloadsClickHandler handler;
    public final DownloadItem2 download;
    public final View view;

    public DownloadMenuHost(DownloadsClickHandler handler, DownloadItem2 download, View view) {
        this.handler = handler;
        this.download = download;
        this.view = view;
    }
}
