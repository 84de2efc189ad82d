package org.chromium.content.browser.webcontents;

import android.os.Handler;
import android.os.Looper;

import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content.browser.RenderCoordinatesImpl;
import org.chromium.content.browser.RenderWidgetHostViewImpl;
import org.chromium.content_public.browser.LoadCommittedDetails;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.ui.base.EventForwarder;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

/**
 * Stands in for the browser engine's web contents. A navigation commits at once to the history
 * (nothing is fetched but what J.N reads for the page's language) and is reported to the
 * observers, on the UI thread, in the engine's order: loading starts, the navigation starts, the
 * entry commits, the navigation finishes, the page shows (blank), the load completes and stops,
 * and the page's language is told. A navigation that the intercept delegate ignores goes no
 * further. It owns its page's frames.
 */
public class WebContentsImpl implements WebContents, org.chromium.content.browser.framehost.RenderFrameHostDelegate {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    /** The native contents' handle. */
    public final long c;
    /** The page's coordinates. */
    public final RenderCoordinatesImpl h = new RenderCoordinatesImpl();

    private final boolean incognito;
    private final NavigationController controller = new NavigationController(this);
    private final org.chromium.base.b<WebContentsObserver> observers = new org.chromium.base.b<>();
    private final EventForwarder eventForwarder = new EventForwarder();
    private final RenderWidgetHostViewImpl renderWidgetHostView;
    private GURL url = GURL.emptyGURL();
    private String title = "";
    private boolean loading;
    private float progress;
    private int visibility;
    private boolean destroyed;
    private WindowAndroid window;
    private ViewAndroidDelegate viewDelegate;
    private int navigationCount;
    private InterceptNavigationDelegate interceptDelegate;

    public WebContentsImpl(long nativeHandle, boolean incognito, boolean initiallyHidden) {
        this.c = nativeHandle;
        this.incognito = incognito;
        this.visibility = initiallyHidden ? 0 : 2;
        this.renderWidgetHostView = new RenderWidgetHostViewImpl(nativeHandle);
    }

    @Override
    public WindowAndroid B1() {
        return window;
    }

    @Override
    public RenderWidgetHostViewImpl E1() {
        return renderWidgetHostView;
    }

    @Override
    public ViewAndroidDelegate H2() {
        return viewDelegate;
    }

    @Override
    public boolean N() {
        return loading;
    }

    @Override
    public void O() {
        visibility = 2;
    }

    @Override
    public int P() {
        return visibility;
    }

    @Override
    public void Q() {
        visibility = 0;
    }

    @Override
    public boolean S() {
        return incognito;
    }

    /** The page has no theme colour: 0. */
    @Override
    public int W0() {
        return 0;
    }

    @Override
    public void Y3() {
    }

    @Override
    public GURL Z() {
        return controller.getPendingEntry() != null ? controller.getPendingEntry().a : url;
    }

    @Override
    public NavigationController a0() {
        return controller;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loading = false;
        observers.clear();
    }

    /** Dismisses the text selection handles. */
    public void e() {
    }

    @Override
    public EventForwarder g3() {
        return eventForwarder;
    }

    @Override
    public NavigationController getNavigationController() {
        return controller;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void k3(String productVersion, ViewAndroidDelegate viewDelegate, Object accessDelegate, WindowAndroid window,
            org.chromium.content_public.browser.b internalsHolder) {
        this.viewDelegate = viewDelegate;
        boolean changed = this.window != window;
        this.window = window;
        if (changed) {
            unnamed.WindowObserverRegistry.from(this).onWindowAndroidChanged(window);
        }
    }

    @Override
    public GURL l0() {
        return url;
    }

    @Override
    public void p0(int importance) {
    }

    @Override
    public float q1() {
        return progress;
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void stop() {
        navigationCount++;
        controller.discardPendingEntry();
        if (loading) {
            finishLoad(false);
        }
    }

    @Override
    public void w0(WebContentsObserver observer) {
        observers.b(observer);
    }

    @Override
    public void removeObserver(WebContentsObserver observer) {
        observers.c(observer);
    }

    /**
     * The page as an MHTML document: the headers name the page's address and title, and its one
     * HTML part is empty, as the stand-in renders nothing. Only a file path is written: the
     * stand-in has no content resolver, so a content URI is not.
     */
    @Override
    public void generateMhtml(String path, org.chromium.base.Callback<Boolean> callback) {
        String boundary = "----MultipartBoundary--" + Long.toHexString(System.nanoTime()) + "----";
        String subject = title;
        for (int i = 0; i < title.length(); i++) {
            if (title.charAt(i) > 126) {
                subject = "=?utf-8?B?" + android.util.Base64.encodeToString(
                        title.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP) + "?=";
                break;
            }
        }
        String document = "From: <Saved by Blink>\r\n"
                + "Snapshot-Content-Location: " + url.g() + "\r\n"
                + "Subject: " + subject + "\r\n"
                + "MIME-Version: 1.0\r\n"
                + "Content-Type: multipart/related;\r\n\ttype=\"text/html\";\r\n\tboundary=\"" + boundary + "\"\r\n"
                + "\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Type: text/html\r\n"
                + "Content-Location: " + url.g() + "\r\n"
                + "\r\n"
                + "<html><head><title></title></head><body></body></html>\r\n"
                + "--" + boundary + "--\r\n";
        boolean written = false;
        if (!path.startsWith("content:")) {
            try (java.io.OutputStream out = new java.io.FileOutputStream(path)) {
                out.write(document.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                written = true;
            } catch (java.io.IOException e) {
                written = false;
            }
        }
        final boolean result = written;
        UI.post(() -> callback.onResult(result));
    }

    /**
     * The page printed as a one-page PDF document (A4) that shows its title and address, as the
     * stand-in renders nothing else; written into the destination, which stays open.
     */
    public boolean writePdf(android.os.ParcelFileDescriptor destination) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 20 TL");
        for (String line : new String[] {title, url.g()}) {
            text.append(" (");
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '(' || c == ')' || c == '\\') {
                    text.append('\\');
                }
                // The standard font's encoding: other characters print as '?'.
                text.append(c >= 32 && c <= 126 ? c : '?');
            }
            text.append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder document = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = document.length();
            document.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = document.length();
        document.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            document.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
        }
        document.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        try {
            new java.io.FileOutputStream(destination.getFileDescriptor())
                    .write(document.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /**
     * Navigates to a URL: to the history entry at targetIndex, or to a new entry when it is -1.
     * The page transition is given in the engine's numbering (0 link, 1 typed, 8 reload or
     * history).
     */
    public void navigate(GURL target, int transition, int targetIndex) {
        if (destroyed) {
            return;
        }
        final int id = ++navigationCount;
        NavigationHandle handle = new NavigationHandle();
        handle.initialize(0L, target, GURL.emptyGURL(), GURL.emptyGURL(), true, false, false, null, transition,
                false, true, false, false, id, false, transition == 8);
        // Every navigation started here commits (an invalid address as an error page): the handle says so from
        // its start, where the app's tab observers read it (a new page: TranslationNavigationObserver resets).
        handle.g = true;
        UI.post(() -> {
            if (destroyed || id != navigationCount) {
                return;
            }
            if (interceptDelegate != null && interceptDelegate.shouldIgnoreNavigation(handle, target)) {
                navigationCount++;
                controller.discardPendingEntry();
                return;
            }
            loading = true;
            progress = 0.1f;
            for (WebContentsObserver o : observers) {
                o.didStartLoading(target);
            }
            for (WebContentsObserver o : observers) {
                o.didStartNavigationInPrimaryMainFrame(handle);
            }
        });
        UI.post(() -> {
            if (destroyed || id != navigationCount) {
                return;
            }
            boolean valid = target.b;
            String newTitle = valid ? target.f() : "";
            int previous = controller.commit(target, newTitle, targetIndex);
            url = target;
            title = controller.titleAt(controller.r());
            handle.didFinish(target, !valid, true, false, valid ? 0 : -300, valid ? 200 : 0);
            LoadCommittedDetails details = new LoadCommittedDetails(previous, targetIndex >= 0);
            for (WebContentsObserver o : observers) {
                o.navigationEntryCommitted(details);
            }
            for (WebContentsObserver o : observers) {
                o.didFinishNavigationInPrimaryMainFrame(handle);
            }
            for (WebContentsObserver o : observers) {
                o.didChangeVisibleSecurityState();
            }
            for (WebContentsObserver o : observers) {
                o.didFirstVisuallyNonEmptyPaint();
            }
            finishLoad(true);
            // The loaded page's language, as the engine detects it.
            J.N.determineLanguage(this);
        });
    }

    /** Sets the delegate asked whether to ignore each navigation. */
    public void setInterceptNavigationDelegate(InterceptNavigationDelegate delegate) {
        interceptDelegate = delegate;
    }

    private void finishLoad(boolean completed) {
        loading = false;
        progress = 1f;
        for (WebContentsObserver o : observers) {
            o.loadProgressChanged(1f);
        }
        for (WebContentsObserver o : observers) {
            o.didStopLoading(url, completed);
        }
    }

    /** Makes user data for web contents. */
    public interface UserDataFactory {
        Object create(WebContents webContents);
    }

    /** Makes user data for web contents. */
    public interface c {
        Object m(WebContents webContents);
    }
}
