package com.opera.android.wallet2;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;
import com.opera.android.FragmentRequest;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.HistorySnapshot;
import com.opera.android.browser.NavigationHistory;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.custom_views.FitWindowsFrameLayout;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;
import com.opera.android.widget.ThemeableLottieAnimationView;
import com.opera.api.Callback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.NavigationEntry;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;
import org.chromium.url.Parsed;

import unnamed.ActivityWindowAndroid;
import unnamed.AppServices;
import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher3;
import unnamed.DispatchTask2;
import unnamed.DrawableUtils2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ModeType;
import unnamed.WebContentsObserverBase;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import unnamed.TranslationRunnable;
import unnamed.ViewFinder;
import unnamed.WalletActivityBinding;
import unnamed.WalletModule;
import unnamed.WebContentsNavigationHistory;

public class WalletActivity extends FullscreenWebActivity implements FocusRegistry {
    /**
     * Lowest history index: goBack acts only when the current index is above it, and it scans
     * backward down to it inclusively.
     */
    public static final int NO_INDEX = 0;
    /** Runs the page load on the main thread's next turn, after the current setup step. */
    public final android.os.Handler taskQueue = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Stays null until onRootViewReady has found all three views, so setLoadingVisible does
     * nothing before that.
     */
    public WalletActivityBinding binding;
    /**
     * Set by onRestoreState and read by getIntentData; the next loadUrl clears it whether or not
     * the URLs match, so a restored history is applied at most once.
     */
    public SavedState pendingRestore;
    public WalletModule walletModule;
    /**
     * Lets handleIntent run the superclass handling only once until onDestroy resets the flag.
     */
    public boolean setupDone;
    /**
     * Focus listeners registered through FocusRegistry; additions are pushed onto the stack.
     */
    public final FocusStack listeners = new FocusStack();

    @Override
    public final int getLayoutResId() {
        return R.layout.wallet_activity;
    }
    @Override
    public final String getIntentAction() {
        return Intent.ACTION_VIEW;
    }
    @Override
    public final boolean isSupportedUri(Uri uri) {
        // Only the scheme is checked, so any host or path under opera-wallet is accepted.
        return "opera-wallet".equals(uri.getScheme());
    }

    @Override
    public final Object getSystemService(String name) {
        // Both service names resolve to this activity, so code asking the context for these
        // services receives the activity itself; every other name goes to the superclass.
        switch (name) {
            case "com.opera.android.BPR_SERVICE":
            case "com.opera.android.ui.ACTIVITY_STARTER_SERVICE":
                return this;
            default:
                return super.getSystemService(name);
        }
    }

    @Override
    public final void addListener(FocusRegistry.FocusListener listener) {
        listeners.push(listener);
    }

    @Override
    public final void removeListener(FocusRegistry.FocusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final CharSequence getTitleExtra() {
        return "";
    }

    @Override
    public final void loadUrl(String url) {
        NavigationHistory h = null;
        if (pendingRestore != null && pendingRestore.url.equals(url)) {
            h = pendingRestore.history;
        }
        pendingRestore = null;
        taskQueue.post(new DispatchTask2(4, this, h, url));
    }

    /**
     * Lets the static restoreHistory reach the superclass load without going back through this
     * class's override, which would post again and drop pendingRestore.
     */
    private void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    @Override
    public final WebContentsWrapper createWrapper(ActivityWindowAndroid windowAndroid, WebContents contents) {
        WebContentsWrapper walletContentsWrapper = new WebContentsWrapper(windowAndroid, contents);
        // The observer is not kept in a field; it receives the wrapper when it is constructed.
        new WalletNavigationObserver(walletContentsWrapper, AppServices.getEventSink());
        return walletContentsWrapper;
    }

    @Override
    public final void onRestoreState(Bundle restoreState) {
        String urlStr = restoreState.getString("ofa_wa_url", null);
        // An empty saved URL counts as absent, and then no pending restore is created at all, even
        // if a history blob exists.
        String url = StringUtils.emptyToNull(urlStr);
        if (url != null) {
            NavigationHistory history = null;
            try {
                byte[] body = restoreState.getByteArray("ofa_wa_history");
                if (body != null) {
                    // readFrom may return null; a history is kept only when it has at least one
                    // entry, otherwise SavedState carries a null history and the URL loads fresh.
                    HistorySnapshot restored = HistorySnapshot.readFrom(new DataInputStream(new ByteArrayInputStream(body)), null, null);
                    final NavigationHistory h = restored == null ? null : restored.toNavigationEntries();
                    if (h != null && h.getEntryCount() > 0) {
                        history = h;
                    }
                }
            } catch (IOException e) {
            }
            pendingRestore = new SavedState(history, url);
        }
    }

    @Override
    public final Uri getIntentData() {
        // The restored URL is preferred, then the intent's data if its scheme is supported, then
        // the default wallet address.
        SavedState savedState = this.pendingRestore;
        if (savedState != null) {
            return Uri.parse(savedState.url);
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null && this.isSupportedUri(uri)) {
                    return uri;
                }
            }
            return Uri.parse("opera-wallet://webapp/");
        }
    }

    @Override
    public final void handleIntent() {
        // Activity recreation or repeated calls must not handle the intent again while this
        // instance is set up.
        if (setupDone) return;
        super.handleIntent();
        setupDone = true;
    }

    @Override
    public final void onRootViewReady(View root) {
        FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) root;
        // missingId always names the view about to be looked up, so the exception reports the
        // first one absent; for example, a layout without loading_spinner fails with that
        // resource's name.
        int missingId = R.id.loading_container;
        LinearLayout loadingContainer = (LinearLayout) ViewFinder.findChildViewById(root, R.id.loading_container);
        if (loadingContainer != null) {
            missingId = R.id.loading_spinner;
            ThemeableLottieAnimationView loadingSpinner = (ThemeableLottieAnimationView) ViewFinder.findChildViewById(root,
                    R.id.loading_spinner);
            if (loadingSpinner != null) {
                missingId = R.id.web_container;
                LinearLayout webContainer = (LinearLayout) ViewFinder.findChildViewById(root, R.id.web_container);
                if (webContainer != null) {
                    this.binding = new WalletActivityBinding(rootLayout, rootLayout, loadingContainer, loadingSpinner,
                            webContainer, 2);
                    OperaApplication app = (OperaApplication) this.getApplication();
                    WalletManager wallet = app.getWallet();
                    // Registration happens only after every required view was found, since the
                    // method throws otherwise.
                    wallet.authActivity.registerActivity(this);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        OperaApplication app = (OperaApplication) this.getApplication();
        WalletManager holder = app.getWallet();
        ActivityWalletModuleDelegate delegate = new ActivityWalletModuleDelegate(this, new CallbackDispatcher3(this, 9, holder));
        walletModule = holder.loadModule(this, delegate);
        // The spinner is shown only if the module is not loaded yet; the runnable queued next
        // waits for the load.
        if (!walletModule.isLoaded()) {
            setLoadingVisible(true);
        }
        walletModule.runWhenLoaded(new TranslationRunnable(this, 6));
        super.setupViews();
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; the navigation
        // bar is made translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public final Drawable getBackArrowDrawable(Context context) {
        // A close icon replaces the usual back arrow.
        return DrawableUtils2.getDrawable(context, R.drawable.ic_material_close);
    }

    /**
     * Jumps back to the nearest earlier entry whose URL string has no more slashes than the
     * current one. For example, with current "/a/b/c" (3), an earlier "/a/b/c/d" (4) is passed
     * over and "/a" (1) is chosen. It returns false when nothing matches or the current depth is
     * 0, so default back handling applies.
     */
    @Override
    public final boolean goBack(NavigationController navController) {
        if (navController.c()) {
            org.chromium.content_public.browser.NavigationHistory history = navController.h();
            if (history != null) {
                int currentIndex = history.currentIndex;
                if (currentIndex > NO_INDEX) {
                    ArrayList<NavigationEntry> entries = history.entries;
                    NavigationEntry currentEntry = entries.get(currentIndex);
                    GURL currentUrlGURL = currentEntry.a;
                    Parsed currentParsed = currentUrlGURL.c;
                    String currentUrl = currentUrlGURL.b(currentParsed.o, currentParsed.p);
                    int rootNavLength = 0;
                    // An empty string and "/" both count as depth 0, not as 0 and 1 slashes.
                    if (!(currentUrl.isEmpty() || currentUrl.equals("/"))) {
                        rootNavLength = StringUtils.countChar(currentUrl, '/');
                    }
                    if (rootNavLength != 0) {
                        for (int i = currentIndex - 1; i >= NO_INDEX; --i) {
                            NavigationEntry entry = entries.get(i);
                            // Entries whose URL equals the current one are skipped, so repeated
                            // loads of the same page are never a target.
                            if (entry.a.equals(currentUrlGURL)) {
                                continue;
                            }
                            GURL entryUrlGURL = entry.a;
                            Parsed entryParsed = entryUrlGURL.c;
                            String entryUrl = entryUrlGURL.b(entryParsed.o, entryParsed.p);
                            int entryLength = 0;
                            if (!(entryUrl.isEmpty() || entryUrl.equals("/"))) {
                                entryLength = StringUtils.countChar(entryUrl, '/');
                            }
                            // The first qualifying entry found while scanning backward wins, and
                            // its index is handed to the controller.
                            if (entryLength <= rootNavLength) {
                                navController.p(i);
                                return true;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void setWrapper(WebContentsWrapper wrapper) {
        // The calls made on the contents around the swap happen only while the activity is at
        // least STARTED, matching what onStart and onStop do, so contents swapped in while visible
        // are treated like contents present at start.
        boolean activityStarted = getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
        if (activityStarted) {
            WebContents contents = this.getContents();
            if (contents != null) {
                contents.Q();
            }
        }
        super.setWrapper(wrapper);
        if (activityStarted) {
            WebContents contents = this.getContents();
            if (contents != null) {
                if (0 == contents.P()) {
                    contents.O();
                }
            }
        }
    }

    @Override
    public final void dispatch(FragmentRequest r) {
        // Requested fragments are placed in the activity_root container.
        this.showFragment(r, R.id.activity_root);
    }

    /**
     * The animation is resumed when shown and cancelled when hidden, so a hidden spinner does not
     * keep animating.
     */
    public final void setLoadingVisible(boolean visible) {
        if (this.binding != null) {
            ((LinearLayout) this.binding.loadingContainer).setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                ((ThemeableLottieAnimationView) this.binding.loadingSpinner).resumeAnimation();
            }
            else {
                ThemeableLottieAnimationView spinner = (ThemeableLottieAnimationView) this.binding.loadingSpinner;
                spinner.cancelAnimation();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        WebContents contents = this.getContents();
        if (contents != null) {
            if (0 == contents.P()) {
                contents.O();
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The UI controller is told the activity resumed, which undoes the idle state set in
        // onPause.
        uiController.onResumed(true);
    }
    @Override
    public final void onPause() {
        super.onPause();
        uiController.idle = true;
        // Fragment transactions wait until the next resume.
        uiController.dispatcher.suspend();
    }
    @Override
    public final void onStop() {
        super.onStop();
        WebContents contents = this.getContents();
        if (contents != null) {
            contents.Q();
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets handleIntent run its setup again.
        setupDone = false;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        WebContents contents = this.getContents();
        if (contents != null) {
            // Saved under the key onRestoreState reads; the history below is written only when
            // there is at least one entry.
            outState.putString("ofa_wa_url", contents.l0().g());
            WebContentsNavigationHistory history = new WebContentsNavigationHistory(contents);
            if (history.getEntryCount() > 0) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    ArrayList<HistorySnapshot.HistoryEntry> entries = new ArrayList<>();
                    for (int i = 0; i < history.getEntryCount(); i++) {
                        com.opera.android.browser.NavigationEntry entry = history.getEntryAtIndex(i);
                        // A null URL becomes "", a null original URL falls back to the URL, and a
                        // null title becomes "".
                        String entryUrl = entry.getUrl() != null ? entry.getUrl() : "";
                        entries.add(new HistorySnapshot.HistoryEntry(entryUrl,
                                entry.getOriginalUrl() != null ? entry.getOriginalUrl() : entryUrl,
                                entry.getTitle() != null ? entry.getTitle() : "",
                                entry.isUserInitiated(), entry.getPageState(), entry.getPostData()));
                    }
                    // The snapshot records the current entry index; if writing throws, only the
                    // URL is saved and restoring loads it without history.
                    new HistorySnapshot(history.getCurrentEntryIndex(), 0, entries).writeSnapshot(new DataOutputStream(stream));
                    byte[] b = stream.toByteArray();
                    outState.putByteArray("ofa_wa_history", b);
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * With a null history the URL is loaded through the superclass; otherwise the history is
     * applied to the contents, the wrapper is refreshed and the navigation controller is called.
     * Nothing happens if there are no contents.
     */
    public static void restoreHistory(WalletActivity activity, NavigationHistory history, String url) {
        if (history == null) {
            activity.superLoadUrl(url);
        } else {
            WebContents contents = activity.getContents();
            if (contents != null) {
                N.MwPSW0wv(contents, history);
                WebContentsWrapper wrapper = activity.contentsWrapper;
                if (wrapper != null) {
                    wrapper.refreshNative();
                }
                NavigationController navigationController = contents.a0();
                navigationController.s();
            }
        }
    }

    /**
     * Pairs a restored URL with an optional history; a null history means the URL loads fresh.
     */
    public static final class SavedState {
        public final String url;
        public final NavigationHistory history;
        public SavedState(NavigationHistory history, String url) {
            this.url = url;
            this.history = history;
        }
    }

    /**
     * Connects the wallet module to the activity while letting it outlive the activity: onDestroy
     * drops the activity and callback, and the RPC is still reached through the application
     * context.
     */
    public static class ActivityWalletModuleDelegate extends UiBridge implements WalletContext {
        /**
         * The application context, not the activity, so getContext and getRpc keep working after
         * the activity is released.
         */
        public final Context context;

        public FullscreenWebActivity activity;
        public Callback<WalletContext> moduleCallback;

        @Override
        public final Context getContext() {
            return this.context;
        }
        @Override
        public final void reset() {
            // After onDestroy has cleared the activity, no dialog is shown.
            FullscreenWebActivity act = this.activity;
            if (act == null) {
                return;
            }
            // Builds a failure dialog with try-again, close and dismiss handlers that each wrap
            // this delegate, then queues it on the activity's UI controller.
            AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
            builder.titleResId = R.string.wallet2_dynamic_feature_failed_title;
            builder.title = null;
            builder.messageResId = R.string.wallet2_dynamic_feature_failed_message;
            builder.message = null;
            builder.setPositiveButton(R.string.try_again_button, new ActivityDelegateAdapter(this));
            builder.setNegativeButton(R.string.close_button, new ActivityFinishListener(this));
            builder.dismissListener = new ActivityCancelListener(this);
            act.uiController.dialogQueue.enqueue(new AlertDialogRequest(builder));
        }
        public ActivityWalletModuleDelegate(FullscreenWebActivity actionBarActivity, CallbackDispatcher3 callback) {
            this.context = actionBarActivity.getApplicationContext();
            this.activity = actionBarActivity;
            this.moduleCallback = callback;
            // Observing the lifecycle is what makes onDestroy release the activity and callback
            // references.
            actionBarActivity.getLifecycle().addObserver(this);
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            this.activity = null;
            this.moduleCallback = null;
        }

        @Override
        public final WalletContext.WalletObserver getListener() {
            // The observer is read from the RPC's observer holder on each call, so the caller gets
            // the current value.
            return (WalletContext.WalletObserver) getRpc().observer.get();
        }

        @Override
        public final TaskExecutor getHost() {
            return MainThread.EXECUTOR;
        }

        @Override
        public final WalletRpc getRpc() {
            // The RPC is looked up through the application on every call, never cached.
            OperaApplication app = OperaApplication.fromContext(this.context);
            WalletManager wallet = app.getWallet();
            return wallet.rpc;
        }
    }


    /**
     * After a load stops for a valid URL, maps a small set of exact paths to modes and reports
     * them to the event sink. For example, "/settings/backup" reports BACKUP, while
     * "/settings/backup/" or any unlisted path reports nothing. Query strings do not affect the
     * match because only getPath is compared.
     */
    public static final class WalletNavigationObserver extends WebContentsObserverBase {
        public WalletNavigationObserver(WebContentsWrapper wrapper, BrowserEventSink pageListener) {
            super(wrapper);
            this.pageListener = pageListener;
        }
        public final BrowserEventSink pageListener;
        @Override
        public final void didStopLoading(GURL url, boolean isKnownValid) {
            if (url.b) {
                Parsed p = url.c;
                String location = url.b(p.o, p.p);
                Uri uri = Uri.parse(location);
                String path = uri.getPath();
                if (path != null) {
                    ModeType mode;
                    switch (path) {
                        case "/token/transactions/receive":
                            mode = ModeType.RECEIVE;
                            break;
                        case "/chain/ethereum/collectables":
                            mode = ModeType.COLLECTABLES;
                            break;
                        case "/":
                            mode = ModeType.HOME;
                            break;
                        case "/settings/backup":
                            mode = ModeType.BACKUP;
                            break;
                        case "/restore":
                            mode = ModeType.RESTORE;
                            break;
                        case "/onboarding":
                            mode = ModeType.ONBOARDING;
                            break;
                        default:
                            return;
                    }
                    // Exactly one mode is reported per matching load.
                    pageListener.onAlertResult(mode);
                }
            }
        }
    }
}
