/*
 * Owns a native object bound to one WebContents. It answers native queries about dark theme,
 * website darkening and forced zoom, and wires the view and selection delegates. The two-argument
 * constructor creates the native instance and throws if that fails. destroy releases it and sets
 * nativePtr to zero, after which getWebContents throws and refreshNative does nothing. configure
 * is meant to run after construction: it builds the view delegates, initialises the WebContents
 * with a product name, installs selection handling and refreshes native. Native also calls in to
 * forward certificate-error back presses to observers and to deliver parsed HTML meta tags.
 */
package com.opera.android.browser;

import J.N;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.annotations.WeakOwner;
import com.opera.android.browser.selection_zoom.SelectionZoomController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.ThemeHost;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.selection.SmartSelectionClient;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;

import unnamed.ActivityWindowAndroid;
import unnamed.AppContextHolder;
import unnamed.CertificateErrorObserver;
import unnamed.CompositeListener2;
import unnamed.ContentViewDelegate;
import unnamed.DarkenWebsitesHelper;
import unnamed.EventSink;
import unnamed.SmartSelectionSession;
import unnamed.ViewUtils;
import unnamed.WebContentsConfig;

public class WebContentsWrapper {
    /**
     * Bits of flags; when set, getDarkThemedUi and getDarkmodeEnabled both return false regardless
     * of settings.
     */
    private static final int FLAG_FORCE_DISABLE_DARKMODE = 1;
    /**
     * When set in flags, getForceEnableZoom returns false regardless of the user setting.
     */
    private static final int FLAG_FORCE_DISABLE_ZOOM = 2;

    /**
     * Observers notified, in iteration order, each time native reports a back press on a
     * certificate error page.
     */
    public final org.chromium.base.b<CertificateErrorObserver> observers =
            new org.chromium.base.b<>();

    /**
     * Zero means there is no native instance, either because it was never created or because
     * destroy ran; isDestroyed tests exactly this.
     */
    public long nativePtr;
    public final WindowAndroid window;
    @WeakOwner private InterceptNavigationDelegate navigationDelegate;

    public int flags;

    /**
     * Affects only getDarkmodeEnabled; getDarkThemedUi ignores it.
     */
    public boolean darkModeDisabled;

    /**
     * Leaves nativePtr at zero, so with this constructor isDestroyed is true and getWebContents
     * throws.
     */
    public WebContentsWrapper(ActivityWindowAndroid window) {
        this.window = window;
    }

    public WebContentsWrapper(WindowAndroid window, WebContents webContents) {
        this.window = window;
        if ((nativePtr = N.MEihbG12(this, webContents)) == 0L) {
            throw new IllegalStateException("Failed to create a native instance.");
        }
    }

    @CalledByNative
    public static void receivedHtmlMetaData(Object callback, String[] metaData) {
        Callback<List<Map<String, String>>> resultCallback = (Callback) callback;
        // A null or empty array yields an empty list, not a list holding one empty map.
        if (metaData != null && metaData.length != 0) {
            List<Map<String, String>> metaTagsList = new ArrayList<>();
            Map<String, String> currentMetaTagMap = new HashMap<>();
            metaTagsList.add(currentMetaTagMap);

            // A null entry starts a new tag; otherwise entries come as name/value pairs.
            int currentIndex = 0;
            while (currentIndex < metaData.length) {
                String currentString = metaData[currentIndex++];
                if (currentString != null) {
                    currentMetaTagMap.put(currentString, metaData[currentIndex++]);
                } else {
                    currentMetaTagMap = new HashMap<>();
                    metaTagsList.add(currentMetaTagMap);
                }
            }
            resultCallback.onResult2(metaTagsList);
        } else {
            resultCallback.onResult2(Collections.emptyList());
        }
    }

    public final void destroy() {
        // Call once while nativePtr is non-zero; afterwards the wrapper counts as destroyed and
        // the navigation delegate reference is dropped.
        N.MvxZAR9q(nativePtr);
        nativePtr = 0L;
        navigationDelegate = null;
    }

    public final BrowserActivity2 getActivity() {
        // Returns null when the window's context is gone or is not a BrowserActivity2, and the
        // theme lookups below accept that.
        Activity activity = AppContextHolder.findActivity(window.e.get());
        if (activity instanceof BrowserActivity2) return (BrowserActivity2) activity;
        return null;
    }

    public final NavigationController getNavigationController() {
        return getWebContents().a0();
    }

    public final WebContents getWebContents() {
        // Every method that reaches native through getWebContents fails here after destroy.
        if (nativePtr == 0L) throw new IllegalStateException("Cannot call native method without a native instance.");
        return N.MuToB3Z8(nativePtr);
    }

    public final boolean isDestroyed() {
        return nativePtr == 0L;
    }

    @CalledByNative
    public final void onCertificateErrorPageBackPressed() {
        for (CertificateErrorObserver onCertificateErrorBackOnPageCallback :
                observers) {
            onCertificateErrorBackOnPageCallback.onCertificateErrorPageBackPressed();
        }
    }

    @CalledByNative
    public final boolean getDarkThemedUi() {
        if ((flags & FLAG_FORCE_DISABLE_DARKMODE) != 0) {
            return false;
        }
        SettingsManager settingsManager = OperaApplication.fromContext(AppContextHolder.context)
                .getSettingsManager();
        ThemeHost themeHost = ViewUtils.findOperaWindow(getActivity());
        // With no theme host window, a null night-mode state is passed and the settings decide
        // alone.
        return settingsManager.isDarkThemeActive(themeHost != null ? themeHost.nightModeState : null);
    }

    @CalledByNative
    public boolean getDarkmodeEnabled() {
        // darkModeDisabled switches off only website darkening, unlike getDarkThemedUi, which
        // checks only the flag.
        if ((flags & FLAG_FORCE_DISABLE_DARKMODE) != 0 || darkModeDisabled) {
            return false;
        }
        Context context = AppContextHolder.context;
        ThemeHost themeHostAwareObject = ViewUtils.findOperaWindow(getActivity());
        return DarkenWebsitesHelper.shouldDarkenWebsite(
                context, themeHostAwareObject != null ? themeHostAwareObject.nightModeState : null);
    }

    @CalledByNative
    public boolean getForceEnableZoom() {
        if ((flags & FLAG_FORCE_DISABLE_ZOOM) != 0) {
            return false;
        }
        return OperaApplication.fromContext(AppContextHolder.context)
                .getSettingsManager()
                .getForceEnableZoom();
    }

    @CalledByNative
    public View getView() {
        ViewAndroidDelegate contentViewCore = this.getWebContents().H2();
        // Null when the WebContents has no view delegate yet, for example before configure.
        return contentViewCore != null ? contentViewCore.getContainerView() : null;
    }

    /**
     * Not final, so a subclass can supply its own delegate; configure obtains its delegate only
     * through this method.
     */
    public ViewAndroidDelegate createViewDelegate(ContentViewDelegate activity) {
        return new ViewAndroidDelegate(activity);
    }

    public final void refreshNative() {
        // Makes refreshNative safe to call after destroy, unlike setNavigationDelegate, which
        // passes nativePtr as it is.
        if (nativePtr == 0L) return;
        N.MS1u5UBz(nativePtr);
    }

    public final void setNavigationDelegate(InterceptNavigationDelegate navigationDelegate) {
        // The Java reference is kept alongside the native one until destroy clears it.
        this.navigationDelegate = navigationDelegate;
        N.MfuBvJPx(nativePtr, navigationDelegate);
    }

    public final void configure(WebContentsConfig config) {
        WebContents webContents = getWebContents();
        Context activity = window.e.get();
        ContentViewDelegate contentViewDelegate = new ContentViewDelegate(activity, config, webContents);
        ViewAndroidDelegate createViewDelegate = createViewDelegate(contentViewDelegate);
        window.getClass();
        Context context = AppContextHolder.context;
        // Built as the app title, a space, and the package version name.
        String productName =
                context.getResources().getString(R.string.app_name_title)
                        + " "
                        + PackageUtils.getVersionName(context);
        webContents.k3(
                productName, createViewDelegate, contentViewDelegate, window,
                new org.chromium.content_public.browser.b());
        SelectionPopupControllerImpl popupController = SelectionPopupControllerImpl.q(webContents);
        SelectionZoomController selectionZoomController =
                new SelectionZoomController(webContents, ((WebContentsImpl) webContents).h, contentViewDelegate);
        SelectionPopupControllerImpl.b resultCallback = SelectionPopupControllerImpl.q(webContents).j;
        WindowAndroid windowAndroid = webContents.B1();
        SmartSelectionClient smartSelectionClient;
        // Smart selection needs Android O or later and a WebContents attached to a window; every
        // other case uses the zoom controller alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && windowAndroid != null) {
            Context windowContext = windowAndroid.e.get();
            // Smart selection stays off on devices that are not provisioned yet.
            boolean notProvisioned = windowContext != null
                    && windowContext.getContentResolver() != null
                    && Settings.Global.getInt(windowContext.getContentResolver(), "device_provisioned", 0) == 0;
            if (!notProvisioned && !webContents.S()) {
                smartSelectionClient = new SmartSelectionClient(resultCallback, webContents);
            } else {
                smartSelectionClient = null;
            }
        } else {
            smartSelectionClient = null;
        }
        if (smartSelectionClient != null) {
            EventSink[] listeners = {smartSelectionClient, selectionZoomController};
            // With smart selection, both listeners receive selection events through one composite,
            // whose result also serves as the smart selection session.
            CompositeListener2 compositeListener = new CompositeListener2(Arrays.asList(listeners));
            popupController.D = compositeListener;
            popupController.E = (SmartSelectionSession) compositeListener.getResult();
            popupController.G = null;
        } else {
            popupController.D = selectionZoomController;
            popupController.E = null;
            popupController.G = null;
        }
        if (popupController instanceof SelectionPopupControllerImpl) {
            popupController.I = null;
        }
        // Runs last, so native sees the delegates installed above; it is skipped if the wrapper
        // was destroyed.
        refreshNative();
    }
}
