/*
 * Shows an info bar offering to add a web app to the home screen when native code calls
 * showBanner, and acts on the user's choice. The constructor keeps the context, web contents and
 * info-bar listener that showBanner uses. showBanner builds the message, the button labels and the
 * icon, then hands the bar to the listener. The bar's own listener either creates a shortcut or
 * reports that the offer was declined.
 */
package com.opera.android.banners;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import com.browser.operb.R;
import com.opera.android.infobar.BannerInfoBar;
import com.opera.android.infobar.InfoBarActions;
import com.opera.android.utilities.ShortcutUtils;
import com.opera.android.webapps.ShortcutHelper;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.AppContextHolder;
import unnamed.InfoBarListener;

public class AppBannerManager {
    public final InfoBarListener listener;
    public final Context context;
    public final WebContents webContents;

    public AppBannerManager(Context context, WebContents web_contents, InfoBarListener listener) {
        this.listener = listener;
        this.context = context;
        this.webContents = web_contents;
        N.MosF_Lf0(this, web_contents);
    }

    /**
     * Called from native code. When ShortcutUtils.isQrScannerAvailable() is false, no banner is
     * built and the method returns right after the N call.
     */
    @CalledByNative
    public final void showBanner(@Nullable Bitmap bitmap, boolean adaptive, String name, final String urlString,
            final String manifestUrl, final int orientation, final int source, final long themeColor,
            final long backgroundColor, final boolean platformBanner) {
        if (!ShortcutUtils.isQrScannerAvailable()) {
            N.MkywyWuD(webContents, false);
            return;
        }
        Resources resources = context.getResources();
        // An empty name falls back to the URL string, so the message and the shortcut title are
        // not blank.
        final String label = name.isEmpty() ? urlString : name;
        Spanned message = Html.fromHtml(resources.getString(R.string.app_banner_message, label));
        String positiveButtonLabel = resources.getString(R.string.app_banner_button_add);
        // Platform banners get the No label and others get Never; a decline later passes
        // !platformBanner, which is true only for non-platform banners.
        String negativeButtonLabel = platformBanner
                ? resources.getString(R.string.app_banner_button_no)
                : resources.getString(R.string.app_banner_button_never);


        @Nullable Bitmap tintedBitmap = null;
        // On API 26 and later an adaptive icon is drawn into a new ARGB_8888 bitmap of the
        // drawable's intrinsic size; if no drawable loads, or on older versions, the raw bitmap is
        // shown.
        if (adaptive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Drawable drawable = IconCompat.createWithAdaptiveBitmap(bitmap)
                    .loadDrawable(AppContextHolder.context);
            if (drawable != null) {
                tintedBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(tintedBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        final Bitmap finalBitmap = tintedBitmap != null ? tintedBitmap : bitmap;

        final Uri url = Uri.parse(manifestUrl);
        BannerInfoBar infoBar = new BannerInfoBar(finalBitmap, message,
                positiveButtonLabel, negativeButtonLabel,
                new BannerInfoBar.Listener() {
                    @Override
                    public final void onAction(BannerInfoBar infoBar, InfoBarActions.Action action) {
                        // The bar is dismissed before either branch runs, so every action closes
                        // it.
                        infoBar.dismiss();
                        if (action == InfoBarActions.Action.Primary) {
                            // The shortcut gets the original bitmap and the adaptive flag rather
                            // than the bitmap drawn for the info bar, along with the label,
                            // manifest URI and both colors.
                            ShortcutHelper.createShortcut(context, label, url, true,
                                    bitmap, adaptive, source, orientation,
                                    themeColor, backgroundColor,
                                    name, urlString);
                            N.MI1QS6Zz(webContents);
                        } else {
                            N.MkywyWuD(webContents, !platformBanner);
                        }
                    }
                });
        listener.onInfoBarShown(infoBar);
    }
}
