/*
 * One class that serves three separate roles. Each constructor fills the three Object fields with
 * different types, and only the methods matching that setup work; the others fail on their casts.
 * The ad-adapter setup stores a wrapper, a callback and a binding, which onPrintDocument and
 * onSuccess use to report load failures or hand over a loaded ad. The list setup builds parallel
 * lists of mask path and opacity animations. The content setup holds a page weakly, together with
 * a default title and an error message, for the print methods.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.chromium.ChromiumContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.chromium.printing.Printable;

public final class PrintAdapter implements AdapterListener, Printable {
    public Object data;
    public Object titleOrCallback;
    public Object contentHolder;

    public PrintAdapter(AdapterWrapper wrapper, AdapterCallback callback, AdapterBinding ad) {
        this.data = wrapper;
        this.contentHolder = callback;
        this.titleOrCallback = ad;
    }

    public PrintAdapter(final List items) {
        this.data = items;
        // Both lists are sized to the mask count and filled in step, so index i in each list
        // belongs to mask i.
        this.contentHolder = new ArrayList(items.size());
        this.titleOrCallback = new ArrayList(items.size());
        for (int i = 0; i < items.size(); ++i) {
            ((List)this.contentHolder).add(new com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation((List)((com.airbnb.lottie.model.content.Mask)items.get(i)).getMaskPath().getKeyframes()));
            ((List)this.titleOrCallback).add(((com.airbnb.lottie.model.content.Mask)items.get(i)).getOpacity().createAnimation());
        }
    }

    public PrintAdapter(Context activity, ChromiumContent content) {
        // Held through a weak reference so that the adapter does not keep the page alive; every
        // print method re-reads it and handles a cleared reference.
        this.contentHolder = new WeakReference(content);
        this.titleOrCallback = activity.getString(R.string.print_share_title);
        // The error message comes from the app-wide context, while the title comes from the
        // context passed in.
        this.data = AppContextHolder.context.getString(R.string.error_printing_failed);
    }

    @Override
    public void onPrintDocument(final AdLoadError error) {
        try {
            ((AdapterCallback)this.contentHolder).onAdFailedWithError(error.toInternal());
        }
        catch (RemoteException ex) {
            // Failures of the remote callback are only logged.
            LogHelper.logErrorWithCause("", ex);
        }
    }

    @Override
    public Object onSuccess(final Object o) {
        final MediationAd ad = (MediationAd)o;
        AdWrapper result;
        // A null ad is reported to the callback as a failure, and the method returns null instead
        // of a wrapper.
        if (ad == null) {
            LogHelper.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                ((AdapterCallback)this.contentHolder).onAdFailed("Adapter returned null.");
            }
            catch (RemoteException ex) {
                LogHelper.logErrorWithCause("", ex);
            }
            result = null;
        } else {
            // The ad is stored on the wrapper before onAdLoaded is called; if the remote call
            // throws, a wrapper is still returned.
            try {
                ((AdapterWrapper)this.data).loadedAd = ad;
                ((AdapterCallback)this.contentHolder).onAdLoaded();
            }
            catch (RemoteException ex2) {
                LogHelper.logErrorWithCause("", ex2);
            }
            result = new AdWrapper((AdapterBinding)this.titleOrCallback);
        }
        return result;
    }

    @Override
    public String b() {
        // Returns the failure message set by the content constructor.
        return (String)this.data;
    }

    @Override
    public boolean c() {
        // Printing needs content that is still referenced, not destroyed and not print-disabled by
        // its host (the content's callbacks).
        final ChromiumContent chromiumContent = (ChromiumContent)((WeakReference)this.contentHolder).get();
        if (chromiumContent == null) {
            return false;
        }
        if (chromiumContent.isDestroyed()) {
            return false;
        }

        return !chromiumContent.callbacks.isPrintingDisabled(chromiumContent);
    }

    @Override
    public String getTitle() {
        // The title falls back in order: the page title, then the article_share_url parameter of
        // the page host, then the default share title.
        final ChromiumContent chromiumContent = (ChromiumContent)((WeakReference)this.contentHolder).get();
        if (chromiumContent != null) {
            final String title = chromiumContent.getTitle();
            if (!TextUtils.isEmpty(title)) {
                return title;
            }
            final String parameter = UrlMangler.getParameter(chromiumContent.getHost(), "article_share_url");
            if (!TextUtils.isEmpty(parameter)) {
                return parameter;
            }
        }
        return (String)this.titleOrCallback;
    }

    @Override
    public boolean i(final int renderProcessId, final int renderFrameId) {
        // Because of the && short-circuit, the native call is made only when c() reports printable
        // content.
        return this.c() && N.M$0a8QHM(((ChromiumContent)((WeakReference)this.contentHolder).get()).getWebContents(), renderProcessId, renderFrameId);
    }
}
