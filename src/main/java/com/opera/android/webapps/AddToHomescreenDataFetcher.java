package com.opera.android.webapps;

import J.N;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

/**
 * Gathers what a home screen shortcut for the page needs (its title, icon and web app data) and
 * adds the shortcut. The native side reports the title and icon as it finds them.
 */
public final class AddToHomescreenDataFetcher {

    /** Hears the page's title once it is known. */
    public interface Observer {
        void onTitleAvailable(String title);
    }

    public final Context context;
    public final WebContents webContents;
    /** The native fetcher; 0 while there is none. */
    public long nativePointer;
    public Observer titleObserver;
    /** The page's web app data; null for a plain page. */
    public Object webAppData;
    public boolean addingShortcut;
    public CharSequence title;
    public Bitmap icon;

    public AddToHomescreenDataFetcher(Context context, WebContents webContents) {
        this.context = context;
        this.webContents = webContents;
        this.title = webContents.getTitle();
        // The native fetcher for the page; the dialog starts it (N.MlusBzoN) and ends it (N.MlZYT2CE).
        this.nativePointer = N.addToHomescreenFetcherInit(this, webContents);
    }

    @CalledByNative
    public final void onUserTitleAvailable(String title) {
        this.title = title;
        if (titleObserver != null) {
            titleObserver.onTitleAvailable(title);
        }
    }

    @CalledByNative
    public final void onIconAvailable(Bitmap icon) {
        this.icon = icon;
    }

    /** Adds the shortcut under label, then runs callback. */
    public final void fetch(Runnable callback, String label) {
        addingShortcut = true;
        title = label;
        String url = webContents.Z().f();
        ShortcutHelper.createShortcut(context, label, Uri.parse(url), webAppData != null, icon, false,
                0, 0, 0x80000000L, 0x80000000L, label, url);
        callback.run();
    }
}
