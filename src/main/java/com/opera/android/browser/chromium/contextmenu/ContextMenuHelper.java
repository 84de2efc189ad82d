package com.opera.android.browser.chromium.contextmenu;

import J.N;

import android.view.View;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.annotations.CalledByNative;

import unnamed.MyFlowSender;
import unnamed.MenuParams;
import unnamed.SheetDispatcher;
import unnamed.SheetParams;

/**
 * The page side of a web contents' context menu: the engine asks it to show the menu for the
 * element the user pressed, and it fetches that element's image for the menu's options.
 */
public final class ContextMenuHelper {
    /** Gets the file extension of the image the menu is open on, to share it. */
    public interface ExtensionCallback {
        void onFileExtension(String extension);
    }

    /** Gets the image the menu is open on: its size and encoded bytes (none when it failed). */
    /** Hears the data sent by one sender (ActionAdapter2 hands the same data to two of them). */
    public interface UriOpenListener {
        void onData(String senderId, byte[] bytes);
    }

    public interface ImageCallback {
        void onImageDownloaded(int width, int height, byte[] image);
    }

    public final ChromiumContent content;
    public final View view;
    public final MenuParams menuParams;
    public final MyFlowSender flowTarget;
    public long nativePtr;
    public ExtensionCallback shareImageCallback;

    public ContextMenuHelper(ChromiumContent content, View view, MenuParams menuParams, MyFlowSender flowTarget) {
        this.content = content;
        this.view = view;
        this.menuParams = menuParams;
        this.flowTarget = flowTarget;
        nativePtr = N.MzSg8dJc(content.getWebContents(), this);
    }

    @CalledByNative
    public final void showContextMenu(SheetParams params) {
        SheetDispatcher.from(view.getContext()).showSheet(
                new ContextMenuSheet.SheetFactory(content, params, this, menuParams.flags, menuParams.openCallback));
    }

    /**
     * Fetches the image the menu is open on, scaled to at most maxSize pixels a side and encoded
     * in the given format; the callback gets it when the engine answers.
     */
    public final void retrieveImage(int kind, int maxSize, int format, ImageCallback callback) {
        if (nativePtr != 0) {
            N.MgZ3bQuY(nativePtr, callback, kind, maxSize, format);
        }
    }

    @CalledByNative
    public final void onImageRetrieved(ImageCallback callback, int width, int height, byte[] image) {
        callback.onImageDownloaded(width, height, image);
    }

    /** Answers the share-image extension request (N.Mouxr9rA); the waiting callback is used once. */
    @CalledByNative
    public final void onShareImageExtension(String extension) {
        ExtensionCallback callback = shareImageCallback;
        shareImageCallback = null;
        if (callback != null) {
            callback.onFileExtension(extension);
        }
    }

    @CalledByNative
    public final void destroy() {
        nativePtr = 0;
    }
}
