package com.opera.android.downloads;

import android.content.Context;
import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;

import java.util.HashMap;

import unnamed.ObservableValue;

/**
 * Where a download's icon flies to when its save sheet closes: the view it lands on, with the
 * flights under way, keyed by the download they carry. It hears when the sheet's download
 * finishes or stops.
 */
public abstract class DownloadAnimationTarget {
    public final Context context;
    public final UiRequestCoordinator coordinator;
    public final ObservableValue<Boolean> visibility;
    public final View targetView;
    public final HashMap<SaveSheet.DownloadItem, Object> animations = new HashMap<>();

    public DownloadAnimationTarget(Context context, UiRequestCoordinator coordinator,
            ObservableValue<Boolean> visibility, View targetView) {
        this.context = context;
        this.coordinator = coordinator;
        this.visibility = visibility;
        this.targetView = targetView;
    }

    public abstract void onItemFinished(SaveSheet.DownloadItem item);

    public abstract void onItemStopped(SaveSheet.DownloadItem item);
}
