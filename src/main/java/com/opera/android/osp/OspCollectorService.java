package com.opera.android.osp;

import android.content.Context;

import com.opera.api.Callback;

import java.util.HashMap;

import unnamed.AppEvent;
import unnamed.OspCollector;

/**
 * The statistics reports the app sends, by report: how each report's collector is made and who is
 * told once it was sent. The application fills both maps at start-up; the sync that uploads a
 * report reads them.
 */
public final class OspCollectorService {
    public static final HashMap<AppEvent, CollectorProvider> factories = new HashMap<>();
    public static final HashMap<AppEvent, Callback<AppEvent>> callbacks = new HashMap<>();

    /** Makes the collector that gathers one report's data. */
    public interface CollectorProvider {
        OspCollector create(Context context);
    }

    private OspCollectorService() {
    }

    /** The report's collector, or null for a report nothing registered. */
    public static OspCollector createCollector(Context context, AppEvent event) {
        CollectorProvider provider = factories.get(event);
        return provider == null ? null : provider.create(context);
    }

    /** Tells the report's callback that the report was sent. */
    public static void onReportSent(AppEvent event) {
        Callback<AppEvent> callback = callbacks.get(event);
        if (callback != null) {
            callback.onResult(event);
        }
    }
}
