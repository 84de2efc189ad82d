/*
 * Carries out ad click actions: opening a link in a preview popup or through an intent, sending
 * store and custom-scheme links to other apps, loading web links in an in-app WebView, and queuing
 * file downloads with the system DownloadManager. startIntentSafely prefers the Activity hosting
 * anchorView and otherwise starts from the stored Context with FLAG_ACTIVITY_NEW_TASK.
 * LinkInterceptClient diverts external, resolvable links out of SafeWebView, which is that WebView
 * with restricted settings. anchorView is set from outside and enables the popup path;
 * navigationListener, when present, is told to hide after a preview and to show after a download
 * request.
 */
package unnamed;

import J.N;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

public final class UrlOpener implements AdActionHandler {
    public final Context context;
    public final AdConfig settings;
    /**
     * May be null; each use checks it first.
     */
    public final NativeAdView2 navigationListener;
    /**
     * Assigned from outside; while null, no host Activity is looked up and the preview popup is
     * never used.
     */
    public View anchorView;

    public UrlOpener(Context context, NativeAdView2 navigationListener, AdConfig settings) {
        this.context = context;
        this.navigationListener = navigationListener;
        this.settings = settings;
    }

    /**
     * Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK, which is
     * why the flag is added only in the fallback branch.
     */
    public final void startIntentSafely(Intent intent) {
        Activity activity = null;
        if (anchorView != null)
            activity = AdViewUtils.findActivity(anchorView);

        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Parses an intent-scheme or other URI, throwing URISyntaxException on malformed input; the
     * BROWSABLE category and the cleared component and selector leave the target to ordinary
     * resolution among browsable activities rather than a class named in the URL.
     */
    private static Intent parseBrowsableIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    @Override
    public final boolean openInPreview(String url){
        try {
            // The popup needs an anchor that is attached to a window; otherwise the URL goes out
            // as a plain ACTION_VIEW intent.
            if (anchorView != null && ViewHelper.Attachment.isAttached(anchorView)) {
                AdPreviewPopup popup = AdPreviewPopup.show(context, url, anchorView, settings);
                popup.listener = navigationListener;
                if (navigationListener != null) {
                    navigationListener.onHide();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startIntentSafely(intent);
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    @Override
    public final boolean openUrl(String url) {

        final Context context = this.context;
        // The host is compared with the constant on the left, so a URL without a host simply fails
        // the test, and the store app package named here must be installed.
        if (url != null && "play.google.com".equals(Uri.parse(url).getHost()) &&
                AdUtils.isPackageInstalled(context, "111com.android.vending")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Same rule as startIntentSafely: a non-Activity context needs a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                intent.setData(Uri.parse(url));
                intent.setPackage("111com.android.vending");
                context.startActivity(intent);
            } catch (Exception e) {
            }
        } else if (CommonUtils.isStoreUrl(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The resolvability check keeps the intent from being started when no app can
                // handle it.
                if (CommonUtils.isIntentResolvable(context, intent))
                    startIntentSafely(intent);
            } catch (Exception ignored) {
            }
        } else if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url) && !URLUtil.isAboutUrl(url) &&
                !URLUtil.isFileUrl(url) && !URLUtil.isDataUrl(url)) {
            try {
                Intent intent = parseBrowsableIntent(url);
                startIntentSafely(intent);
            } catch (Exception e) {
            }
        } else {
            // A fresh WebView is created on each call and is not added to any view here;
            // third-party cookies are turned on for it right after the load starts.
            SafeWebView safeWebView = new SafeWebView(this.context);

            safeWebView.loadUrl(url);
            CookieManager.getInstance().setAcceptThirdPartyCookies(safeWebView, true);
        }
        return true;
    }

    @Override
    public final boolean download(String fileUrl, String fileName) {
        final Context context = ((AdModule.Component) null).host.context;
        boolean canWriteExternalStorage;
        try {
            canWriteExternalStorage = ContextDrawables.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            canWriteExternalStorage = false;
        }

        if (canWriteExternalStorage) {
            try {
                final Uri downloadUri = Uri.parse(fileUrl);
                final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

                if (null != downloadManager) {
                    final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                    String updatedFileName = AdUtils.getFileNameFromUrl(fileUrl);
                    // A non-empty name taken from the URL replaces the caller's fileName; an empty
                    // one keeps it.
                    if (!TextUtils.isEmpty(updatedFileName)) {
                        fileName = updatedFileName;
                    }
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    // The MIME type is fixed as an Android package archive whatever the file is.
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setVisibleInDownloadsUi(true);
                    request.allowScanningByMediaScanner();
                    request.setTitle("Downloading "+fileName);
                    // The enqueue id is saved in the ad_config preferences under reference, so
                    // each new download overwrites the previous id.
                    long reference = downloadManager.enqueue(request);
                    ((AdModule.Component) null).host.context.getSharedPreferences("ad_config", 0).edit().putLong("reference", reference).apply();
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, leaving the method to report true below.
                e.printStackTrace();
                e.getMessage();
            }
        }
        if (navigationListener != null) {
            navigationListener.onShow();
        }
        return true;
    }

    /**
     * Both loading overloads share one rule: parse the URL as a browsable intent and hand it to
     * another app only if it is external and resolvable; otherwise, or if parsing fails, the
     * default WebViewClient handling decides.
     */
    public final class LinkInterceptClient extends WebViewClient {
        @Override public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            try {
                Intent intent = parseBrowsableIntent(url);
                if (CommonUtils.isExternalUrl(url) && CommonUtils.isIntentResolvable(context, intent)) {
                    startIntentSafely(intent);
                    result = true;
                }
            } catch (Exception e) {

            }
            return result || super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Variant that receives a WebResourceRequest, applying the same rule to the request's URL.
         */
        @Override public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            boolean result = false;
            try {
                Intent intent = parseBrowsableIntent(url);
                if (CommonUtils.isExternalUrl(url) && CommonUtils.isIntentResolvable(context, intent)) {
                    startIntentSafely(intent);
                    result = true;
                }
            } catch (Exception ignored) {
            }
            return result || super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * Returning true tells the WebView that the lost renderer was handled, so the app process
         * is not terminated along with it.
         */
        @Override public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            AdViewUtils.handleRenderProcessGone(view, detail);
            return true;
        }
    }

    public final class SafeWebView extends WebView {
        /**
         * JavaScript is on, while multiple windows, automatic window opening, network images and
         * geolocation are all off.
         */
        @SuppressLint("SetJavaScriptEnabled")
        public SafeWebView(Context context) {
            super(context);
            final WebSettings settings = getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setBlockNetworkImage(true);
            settings.setGeolocationEnabled(false);
            // The local settings shadows the outer AdConfig field, hence the qualified reference;
            // the user agent is replaced with the string from N.MFXyJri2() only when an AdConfig
            // was given.
            if (UrlOpener.this.settings != null) {
                settings.getUserAgentString();
                settings.setUserAgentString(N.MFXyJri2());
            }
            // Routes every navigation in this view through the external-link diversion.
            setWebViewClient(new LinkInterceptClient());
        }

    }
}
