/*
 * Java handle on a download owned by native code and addressed through nativePointer. Native code
 * constructs it, pushes state changes and progress to the registered listeners, and calls
 * onDestroyed, which zeroes the pointer. From then on every getter returns a fixed fallback (0,
 * empty string, null or false) and every action does nothing. Callers may keep the wrapper after
 * the native side is gone without the stale pointer being passed on.
 */
package com.opera.android.downloads;

import J.N;

import java.util.Iterator;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

public class DownloadItemWrapper implements DownloadItem {
    /**
     * Zero means the native download is gone; each member checks it before passing it to a static
     * call.
     */
    public long nativePointer;
    public final org.chromium.base.b<Listener> listeners = new org.chromium.base.b<>();

    @CalledByNative
    public DownloadItemWrapper(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    @CalledByNative
    public void onDestroyed() {
        // After this runs, every member takes its zero-pointer branch.
        this.nativePointer = 0;
    }

    @CalledByNative
    public void onStateChanged(int i) {
        // Listeners are called synchronously on the calling thread, in the list's iteration order.
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStateChanged(i);
        }
    }

    @CalledByNative
    public void onUpdated(long receivedBytes, long totalBytes, long speed) {
        Iterator<Listener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onUpdated(receivedBytes, totalBytes, speed);
        }
    }

    public long getId() {
        return this.nativePointer == 0 ? 0 : N.MsCG5nFy(this.nativePointer);
    }

    public String getUrl() {
        return this.nativePointer == 0 ? "" : N.Mi9OoezY(this.nativePointer);
    }

    public WebContents getWebContents() {
        // null is the destroyed-item fallback here, where the text getters use an empty string
        // instead.
        return this.nativePointer == 0 ? null : (WebContents) N.Mt8u9gXm(this.nativePointer);
    }

    public String getTargetPath() {
        return this.nativePointer == 0 ? "" : N.MYqjgXx_(this.nativePointer);
    }

    public String getFileName() {
        return this.nativePointer == 0 ? "" : N.MY2A$B8A(this.nativePointer);
    }

    public String getOriginalUrl() {
        return this.nativePointer == 0 ? "" : N.MFbAnp5O(this.nativePointer);
    }

    public String getMimeType() {
        return this.nativePointer == 0 ? "" : N.MSDDruyz(this.nativePointer);
    }

    public long getReceivedBytes() {
        return this.nativePointer == 0 ? 0 : N.MGRXh7P_(this.nativePointer);
    }

    public int getState() {
        return this.nativePointer == 0 ? 0 : N.MZJBKWfH(this.nativePointer);
    }

    public long getTotalBytes() {
        return this.nativePointer == 0 ? 0 : N.Mim06BuT(this.nativePointer);
    }

    public int getInterruptReason() {
        return this.nativePointer == 0 ? 0 : N.MlyMuNZ_(this.nativePointer);
    }

    public long getStartTime() {
        return this.nativePointer == 0 ? 0 : N.M6ybzcxh(this.nativePointer);
    }

    public long getEndTime() {
        return this.nativePointer == 0 ? 0 : N.MBn5fRYt(this.nativePointer);
    }

    public void setFileName(String fileName) {
        if (this.nativePointer != 0) {
            N.MxRxyxjm(this.nativePointer, fileName);
        }
    }

    public void cancel() {
        if (this.nativePointer != 0) {
            N.MibYHGiY(this.nativePointer, false);
        }
    }

    public void pause() {
        if (this.nativePointer != 0) {
            N.MTYRKIE2(this.nativePointer);
        }
    }

    public void resume() {
        if (this.nativePointer != 0) {
            N.downloadResume(this.nativePointer);
        }
    }

    public boolean isPaused() {
        return this.nativePointer == 0 ? false : N.MTk8hRbC(this.nativePointer);
    }

    public void setTargetPath(String targetPath) {
        if (this.nativePointer != 0) {
            N.Mb4IY7ak(this.nativePointer, targetPath);
        }
    }

    public void remove() {
        if (this.nativePointer != 0) {
            N.MtU6MpDb(this.nativePointer);
        }
    }

    public boolean addListener(Listener listener) {
        return this.listeners.b(listener);
    }

    public String getGuid() {
        return this.nativePointer == 0 ? "" : N.downloadGuid(this.nativePointer);
    }
}
