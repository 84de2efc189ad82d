/*
 * Java peer of a native per-tab helper that decides whether to offer a partner search engine as
 * the default and shows that prompt. The constructor first obtains a native handle, then builds a
 * PromotionManager and subscribes to browser-data clearing. Native code calls canAskToSetAsDefault
 * and askToSetAsDefault. When asking is not allowed, the ask path reports straight back through
 * the handle; otherwise it shows a first-time or repeat prompt. destroy unsubscribes, drops the
 * manager and zeroes the handle, so a pending cancel callback no longer reaches native code.
 */
package com.opera.android.search;

import J.N;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserDataManager;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.chromium.ChromiumContent;

import java.util.Objects;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.content_public.browser.WebContents;

import unnamed.AskAgainCallback;
import unnamed.AutofillSaveProfileListener;
import unnamed.InfoBarListener;
import unnamed.PartnerSearchPromotion;
import unnamed.ChangeDispatcher;
import unnamed.FirstPromptCallback;
import unnamed.PromotionManager;

public class YandexPromotionTabHelper {
    /**
     * Zero once destroy has run; the cancel callback checks it before calling native code.
     */
    public long nativeHandle;
    public PromotionManager manager;
    public final WebContents webContents;

    public final BrowserDataManager.StringCallback clearListener = new BrowserDataManager.StringCallback() {
        @Override
        public final void onResult(@Nullable String host) {
            // A null host clears every stored promotion preference; a specific host leaves them
            // untouched.
            if (host == null) {
                manager.preferences.get().edit().clear().apply();
            }
        }
    };

    public YandexPromotionTabHelper(WebContents webContents, InfoBarListener bannerFactory,
            AutofillSaveProfileListener saveProfileListener, Context context) {
        nativeHandle = N.MBXzlX8k(this, webContents);
        final OperaApplication app = (OperaApplication) context.getApplicationContext();
        // Throws if these WebContents have no ChromiumContent.
        final ChromiumContent content = Objects.requireNonNull(ChromiumContent.fromContents(webContents));
        ChangeDispatcher dispatcher = new ChangeDispatcher(content, 2);
        manager = new PromotionManager(bannerFactory, app.appDelegate, saveProfileListener, dispatcher, context);
        this.webContents = webContents;
        // Static registration; it lasts until destroy removes it.
        BrowserDataManager.callbacks.add(clearListener);
    }

    @CalledByNative
    public void askToSetAsDefault(String resultId, int requestType) {
        // Reports the request type back to native code. It may run now or later through the
        // presenter, and is skipped once the handle is zero.
        final Runnable cancelCallback = () -> {
            if (nativeHandle != 0) {
                N.MEYJh61W(nativeHandle, requestType);
            }
        };

        // Denied requests are answered immediately instead of showing anything.
        if (!manager.canAsk()) {
            cancelCallback.run();
            return;
        }

        String host = BrowserUtils.getHostString(ChromiumContent.fromContents(webContents).getUrl().f());
        // The stored flag picks the prompt kind: false gives FirstPromptCallback, true gives
        // AskAgainCallback. This method never sets the flag.
        boolean shownBefore = manager.preferences.get()
                .getBoolean("infobar_shown_before", false);
        Context context = manager.context;
        PartnerSearchPromotion.PartnerInfobarRequest prompt;
        if (!shownBefore) {
            Resources resources = context.getResources();
            prompt = new FirstPromptCallback(manager, resources, host, resources);
        } else {
            Resources resources = context.getResources();
            prompt = new AskAgainCallback(manager, resources, host, resources);
        }
        Bitmap icon = manager.iconProvider.getIcon();
        // The presenter gets the cancel callback, so native code is answered even if the prompt is
        // not accepted.
        manager.promptPresenter.onImageLoaded(cancelCallback, prompt, icon, manager.promptHandler);
    }

    @CalledByNative
    public final boolean canAskToSetAsDefault(String resultId) {
        // resultId is not used; the answer depends only on the manager.
        return manager.canAsk();
    }

    @CalledByNative
    public final void destroy() {
        BrowserDataManager.callbacks.remove(clearListener);
        // After this, the manager is gone, so native code must not call the ask methods again.
        manager = null;
        nativeHandle = 0;
    }
}
