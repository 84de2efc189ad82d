package com.opera.android.downloads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.opera.android.messengers.MessengersActivity;

import unnamed.SheetHost;
import unnamed.SheetPresenter;

/**
 * The download sheet the messengers screen shows for a download (DownloadSaveSheet is the
 * browser's, bound to the browser activity): it shows the download's file name.
 */
public final class DownloadSaveSheet2 extends SheetPresenter {
    public final MessengersActivity activity;
    public final DownloadItem2 download;
    public final boolean readOnly;
    public final DownloadManager2 manager;

    public DownloadSaveSheet2(SheetHost host, MessengersActivity activity, DownloadItem2 download,
            boolean readOnly, DownloadManager2 manager) {
        super(host);
        this.activity = activity;
        this.download = download;
        this.readOnly = readOnly;
        this.manager = manager;
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(download.getFileName());
        return view;
    }
}
