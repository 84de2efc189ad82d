/*
 * Shows one web page, named by a VIEW intent's URL, on a screen of its own with a toolbar, a back
 * arrow and an optional progress bar. onCreate builds the ActivityWindowAndroid and the layout,
 * then waits for the native library to boot. Once boot is ready, setupViews creates the web
 * contents and wraps it, and it handles any intent that onStart had to put off through
 * loadPending. setWrapper is where the shown wrapper changes: it moves the views and the progress
 * and first-paint observers between wrappers, and onDestroy calls it with null before it tears
 * down the content view and the window. Requests for new windows become browser tabs or are
 * dropped, and the activity also hosts the UI request queues and fragment requests.
 */
package com.opera.android;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.opera.android.ui.FragmentController;
import com.opera.android.ui.UiRequestCoordinator;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;

import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.custom_views.ToolbarProgressBar;
import com.opera.android.nightmode.NightModeManager;

import java.util.Arrays;
import java.util.HashSet;

import org.chromium.content_public.browser.LoadCommittedDetails;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import unnamed.ActivityWindowAndroid;
import unnamed.ColorMixer;
import unnamed.DrawableUtils2;
import unnamed.NewTabRequest;
import unnamed.DeepLinkRouter;
import unnamed.LoadRequest;
import unnamed.ProgressBarController;
import unnamed.ThemeAttrs;
import unnamed.ThemeColors;
import unnamed.ViewTools;
import unnamed.WebContainerView;
import unnamed.WrapperDelegate;
import unnamed.WrapperObserver;

/**
 * An activity that hosts a single web contents.
 */
public class FullscreenWebActivity extends BaseOperaActivity implements FragmentController.QueueHost {
  /**
   * isSupportedUri compares the scheme exactly, so an upper-case "HTTP" or a URI with no scheme
   * (null) is rejected and the activity finishes.
   */
  public static final HashSet<String> ALLOWED_SCHEMES =
      new HashSet<>(Arrays.asList("http", "https", "chrome"));

  /**
   * The wrapper on screen. It is null until setupViews runs and again after onDestroy, which is
   * why most callers check it for null.
   */
  public WebContentsWrapper contentsWrapper;
  /**
   * The UI request queues of this screen (dialogs, sheets, snackbars, fragments), made with the
   * content view, as the browser activity has them.
   */
  public UiRequestCoordinator uiController;
  /**
   * Set in setupViews only when the layout has a progress bar. A ProgressObserver is created only
   * while this is non-null.
   */
  public ProgressBarController progressController;
  /**
   * Destroyed on every wrapper change and recreated only for a non-null wrapper.
   */
  public ProgressObserver progressObserver;
  /**
   * Waits for the first paint. Its destroy clears this field itself, so null means no wait is
   * pending.
   */
  public FirstPaintObserver paintObserver;
  /**
   * Created in setupViews, so it stays null if the native boot never completes.
   */
  public WebContainerView contentView;
  /** The engine's window for this activity: made in onCreate, destroyed in onDestroy. */
  public ActivityWindowAndroid windowHelper;
  /**
   * Held only while the boot is pending, so that onDestroy can withdraw it. Both boot outcomes
   * clear it.
   */
  public LibraryBootstrap.BootListener lifecycleCallback;
  /**
   * Built once, from the first wrapper, and registered with every later wrapper as well.
   */
  public NewWindowDelegate contentsDelegate;

  /**
   * Set when onStart arrives before setupViews. setupViews then handles the intent. onStop clears
   * the flag, so a stopped activity does not load the page later.
   */
  public boolean loadPending;
  /**
   * Read from the "fullscreen-open-new-tab" extra. handleNewWindow acts on new-window requests
   * only when it is true.
   */
  public boolean openInNewTab;

  public static void startWithTitleId(
      Context context, String url, int titleId, boolean openInNewTab) {
    // Resolves the string resource and delegates, so both starters build the same intent.
    startWithTitle(context, url, context.getString(titleId), openInNewTab);
  }

  public static void startWithTitle(
      Context context, String url, String title, boolean openInNewTab) {
    // The intent is explicit and built on the application context, and the URL travels as its
    // data. handleIntent reads the URL, the title and the new-tab flag back out of it.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url), context.getApplicationContext(),
        FullscreenWebActivity.class);
    intent.putExtra(Intent.EXTRA_TITLE, (CharSequence) title);
    intent.putExtra("fullscreen-open-new-tab", openInNewTab);
    context.startActivity(intent);
  }

  public Drawable getBackArrowDrawable(Context context) {
    // Uses the theme's actionBarBackDrawable when the theme sets one, otherwise
    // ic_material_arrow_back, and tints the result with the theme's icon color.
    Drawable drawable = DrawableUtils2.getDrawable(context,
        ThemeAttrs.resolveResourceId(context, com.browser.operb.R.attr.actionBarBackDrawable,
            com.browser.operb.R.drawable.ic_material_arrow_back));
    DrawableCompat.setTintList(drawable, ThemeColors.getIconColor(context));
    return drawable;
  }

  public int getLayoutResId() {
    return com.browser.operb.R.layout.fullscreen_web_activity;
  }

  /**
   * These getters are not final, so a subclass can supply the title, action and URI from somewhere
   * other than the launching intent.
   */
  public CharSequence getTitleExtra() {
    return getIntent().getStringExtra(Intent.EXTRA_TITLE);
  }

  public String getIntentAction() {
    return getIntent().getAction();
  }

  public Uri getIntentData() {
    return getIntent().getData();
  }

  public final WebContents getContents() {
    if (contentsWrapper == null) return null;
    return contentsWrapper.getWebContents();
  }

  public void handleIntent() {
    // Any action other than ACTION_VIEW closes the screen without loading anything.
    if (!Intent.ACTION_VIEW.equals(getIntentAction())) {
      finish();
      return;
    }

    CharSequence title = getTitleExtra();

    Uri uri = getIntentData();
    if (uri != null && !Uri.EMPTY.equals(uri)) loadUri(uri, title == null);

    if (title != null) setTitle(title);

    openInNewTab = getIntent().getBooleanExtra("fullscreen-open-new-tab", false);
  }

  public boolean isSupportedUri(Uri uri) {
    return ALLOWED_SCHEMES.contains(uri.getScheme());
  }

  public final void loadUri(Uri uri, boolean updateTitle) {
    // An unsupported scheme closes the activity rather than showing an empty page.
    if (!isSupportedUri(uri)) {
      finish();
      return;
    }

    String url = uri.toString();
    GURL gURL;
    // An empty string yields the empty GURL. Any other string is parsed through the native call
    // below.
    if (TextUtils.isEmpty(url)) {
      gURL = GURL.emptyGURL();
    } else {
      GURL.a();
      gURL = N.Ml2KxI$W(url);
    }
    String spec = gURL.g();

    // A null spec from the parsed GURL also closes the activity.
    if (spec == null) {
      finish();
      return;
    }

    if (updateTitle) setTitle(spec);
    loadUrl(spec);
  }

  public void loadUrl(String url) {
    // The load is flagged as a user gesture. Nothing loads while getContents returns null, that
    // is, before setupViews.
    LoadRequest params = new LoadRequest(url, 6);
    params.hasUserGesture = true;
    WebContents webContents = getContents();
    if (webContents != null) webContents.a0().q(params);
  }

  /**
   * Empty hooks for subclasses. onRootViewReady runs in onCreate right after the layout is set,
   * and onRestoreState runs before it, only when saved state exists.
   */
  public void onRootViewReady(View rootView) {}

  public void onRestoreState(Bundle savedInstanceState) {}

  /**
   * Runs only after the native library is ready, because the web contents comes from a native
   * call. contentView must exist before setWrapper, which hands it the contents and the view.
   * paintObserver is still null at that point, so the content view is not yet put into the
   * container; FirstPaintObserver does that on the first committed navigation.
   */
  public void setupViews() {
    ViewGroup rootView = (ViewGroup) findViewById(com.browser.operb.R.id.activity_root);
    ViewGroup container = rootView.findViewById(com.browser.operb.R.id.web_container);
    View uiContainer = rootView.findViewById(com.browser.operb.R.id.toolbar_container);
    ToolbarProgressBar progressBar = findViewById(com.browser.operb.R.id.progress_bar);
    if (progressBar != null) progressController = new ProgressBarController(progressBar);

    WebContents webContents = N.M_FZHKB_(false, false);

    WebContentsWrapper contentsWrapper = createAndAttachWrapper(windowHelper, webContents);
    contentView = new WebContainerView(container);
    contentView.attachWindow(windowHelper);
    setWrapper(contentsWrapper);

    NightModeManager nightMode = ((OperaApplication) getApplication()).getNightModeController();
    if (uiContainer != null) nightMode.applyTo(uiContainer);

    // The navigation bar takes the theme's navigationBarColor, falling back to black. The window
    // background is the theme's colorBackground, dimmed by the night-mode dim amount.
    getWindow().setNavigationBarColor(
        ThemeAttrs.resolveColor(this, android.R.attr.navigationBarColor, com.browser.operb.R.color.black));
    getWindow().setBackgroundDrawable(
        new ColorDrawable(ColorMixer.dim(ThemeAttrs.resolveColor(this, android.R.attr.colorBackground,
                                  com.browser.operb.R.color.grey100),
            nightMode.state.dimAmount)));

    paintObserver = new FirstPaintObserver(this.contentsWrapper, container);

    ViewTools.EnablingVisitor enabledSetter = ViewTools.ENABLED_SETTER;
    Toolbar toolbar = rootView.findViewById(com.browser.operb.R.id.toolbar);
    if (toolbar != null) {
      toolbar.setNavigationIcon(getBackArrowDrawable(toolbar.getContext()));
      setSupportActionBar(toolbar);

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Handles the intent that onStart put off because no wrapper existed yet.
    if (loadPending) {
      loadPending = false;
      handleIntent();
    }
  }

  /**
   * Unlike getContents, this assumes a wrapper is set and fails if called before setupViews.
   */
  public final WebContents getActiveContents() {
    return contentsWrapper.getWebContents();
  }

  public void setWrapper(WebContentsWrapper wrapper) {
    // Setting the same wrapper again does nothing, so onDestroy's setWrapper(null) is a no-op when
    // no wrapper was ever created.
    if (contentsWrapper == wrapper) return;
    WebContentsWrapper oldWrapper = contentsWrapper;
    contentsWrapper = wrapper;
    // The progress observer always follows the current wrapper, so the old one is dropped even
    // when the new wrapper is null.
    if (progressObserver != null) {
      progressObserver.destroy();
      progressObserver = null;
    }
    if (contentsWrapper != null) {
      contentView.setWebContents(contentsWrapper.getWebContents());
      contentView.addView(contentsWrapper.getView());
      FirstPaintObserver observer = paintObserver;
      if (observer != null) {
        // Stop waiting for the first paint and show the content view right away.
        observer.destroy();
        // When the wrapper changes while the first paint is still awaited, the wait is cancelled,
        // and the content view is inserted at index 0 if no navigation has added it yet, then made
        // visible.
        if (contentView.getParent() == null) observer.container.addView(contentView, 0);
        contentView.setVisibility(View.VISIBLE);
      }
      contentsWrapper.getWebContents().p0(1);
      if (progressController != null) progressObserver = new ProgressObserver(contentsWrapper);
    } else {
      contentView.setWebContents(null);
    }
    // The old wrapper's view is removed and the wrapper destroyed only after the new one is
    // attached, so the container is never left without a view in between.
    if (oldWrapper != null) {
      contentView.removeView(oldWrapper.getView());
      oldWrapper.getWebContents().p0(0);
      destroyWrapper(oldWrapper);
    }
  }

  public WebContentsWrapper createAndAttachWrapper(ActivityWindowAndroid activity, WebContents webContents) {
    WebContentsWrapper wrapper = createWrapper(activity, webContents);

    // NewWindowDelegate keeps the wrapper it was built with, so later wrappers share the delegate
    // built for the first one.
    if (contentsDelegate == null) contentsDelegate = new NewWindowDelegate(wrapper);
    N.MqlMMZM3(wrapper.nativePtr, contentsDelegate);

    wrapper.configure(null);
    return wrapper;
  }

  /**
   * Overridable hooks for how a wrapper is built and torn down. setWrapper calls destroyWrapper
   * for each wrapper it replaces.
   */
  public WebContentsWrapper createWrapper(ActivityWindowAndroid activity, WebContents webContents) {
    return new WebContentsWrapper(activity, webContents);
  }

  public void destroyWrapper(WebContentsWrapper wrapper) {
    wrapper.destroy();
  }

  public boolean goBack(NavigationController controller) {
    // When the controller's first call returns false, nothing is done and false is returned, so
    // onBackPressed falls back to the default handling.
    if (!controller.c()) return false;

    controller.b();
    return true;
  }

  public final boolean handleNewWindow(GURL url) {
    // Without the new-tab flag the request is ignored, and the delegate still refuses the new
    // window.
    if (!openInNewTab) return false;
    // The URL opens in a forced new browser tab marked as an external origin, and this screen then
    // closes.
    NewTabRequest request = new NewTabRequest(url.f());
    request.origin = DeepLinkRouter.External;
    request.forceNewTab = true;
    request.dispatch();
    finish();
    return true;
  }

  @Override
  public final boolean onSupportNavigateUp() {
    // Up always closes the screen instead of navigating back within the page.
    finish();
    return true;
  }

  @Override
  public final void applyTheme() {
    super.applyTheme();
    // Pushes the new theme to the wrapper's native side. Before setupViews there is nothing to
    // update.
    if (contentsWrapper != null) contentsWrapper.refreshNative();
  }

  @Override
  public void onBackPressed() {
    // While the boot is pending there is no page history, so back uses the default handling.
    if (contentsWrapper == null) {
      super.onBackPressed();
      return;
    }

    if (!goBack(contentsWrapper.getNavigationController())) super.onBackPressed();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window is created before the layout and before setupViews, which hands it to the wrapper
    // and the content view.
    windowHelper = new ActivityWindowAndroid(this,
        new org.chromium.ui.base.d(new org.chromium.ui.base.a(this)));
    if (savedInstanceState != null) onRestoreState(savedInstanceState);
    setContentView(getLayoutResId());
    onRootViewReady(findViewById(com.browser.operb.R.id.activity_root));
    AppInitializer.configureTopControls(
        this, ((OperaApplication) getApplication()).commandLine);
    // The listener is kept in lifecycleCallback so that onDestroy can remove it if the boot has
    // not finished.
    LibraryBootstrap.ensureLoaded(
        this, lifecycleCallback = new LibraryBootstrap.BootListener() {
          @Override
          public void onBootReady() {
            lifecycleCallback = null;
            // An activity that began finishing while the boot ran never creates its web contents.
            if (isFinishing()) return;
            setupViews();
          }

          @Override
          public void onBootFailed(LibraryBootstrap.BootError code) {
            lifecycleCallback = null;
            finish();
          }
        });
  }

  @Override
  public void onDestroy() {
    // Must run while contentView still exists, because setWrapper detaches the wrapper's view from
    // it. The wrapper is destroyed here.
    setWrapper(null);
    if (paintObserver != null) paintObserver.destroy();
    if (contentView != null) {
      contentView.destroy();
      contentView = null;
    }
    if (lifecycleCallback != null) {
      // Removed under the boot lock, so a boot that completes later cannot call setupViews on a
      // destroyed activity.
      synchronized (LibraryBootstrap.lock) {
        LibraryBootstrap.pendingListeners.remove(lifecycleCallback);
      }
      lifecycleCallback = null;
    }
    progressController = null;
    // Destroyed last, after the wrapper and content view that were built with it.
    windowHelper.destroy();
    windowHelper = null;
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The intent is handled on every start, not only the first, so returning to the screen loads
    // the intent's URL again.
    if (contentsWrapper != null)
      handleIntent();
    else
      loadPending = true;
  }

  @Override
  public void onStop() {
    super.onStop();
    loadPending = false;
  }

  /**
   * Keeps the content view invisible until the page paints something. The view joins the container
   * on the first committed navigation, and the observer removes itself at the first non-empty
   * paint, then posts a task on the content view with a 16 ms delay.
   */
  public final class FirstPaintObserver extends WrapperObserver {
    public final ViewGroup container;
    public FirstPaintObserver(WebContentsWrapper wrapper, ViewGroup container) {
      super(wrapper);
      this.container = container;
      contentView.setVisibility(View.INVISIBLE);
      wrapper.observers.add(this);
    }

    @Override
    public final void destroy() {
      super.destroy();
      // Clears the activity field only if it still points here, so a newer observer is left in
      // place.
      if (paintObserver == this) paintObserver = null;
    }

    @Override
    public final void navigationEntryCommitted(LoadCommittedDetails details) {
      // Index 0 puts the content view first among the container's children, ahead of the other
      // children in drawing order.
      if (contentView.getParent() == null) container.addView(contentView, 0);
    }

    @Override
    public final void didFirstVisuallyNonEmptyPaint() {
      destroy();
      contentView.postOnAnimationDelayed(new BrowserRunnable(FullscreenWebActivity.this, 3), 16);
    }
  }

  /**
   * Mirrors the load progress of one wrapper on the toolbar progress bar. It exists only while
   * progressController is non-null.
   */
  public final class ProgressObserver extends WrapperObserver {
    public ProgressObserver(WebContentsWrapper wrapper) {
      super(wrapper);
      progressController.animateTo(Math.round(wrapper.getWebContents().q1() * 100), 0);
    }

    @Override
    public final void loadProgressChanged(float progress) {
      ProgressBarController controller = progressController;
      // Progress arrives as a fraction and is rounded to a percent, for example 0.456 becomes 46.
      int percent = Math.round(progress * 100);
      Context context = controller.bar.getContext();
      controller.theme.apply(context);
      ProgressBarController.Animator updater = controller.animator;
      // A startTime other than -1 means an animation is running; the value is saved as its target,
      // and the bar is set directly only when no animation runs.
      if (updater.startTime != -1) {
        // An animation is running; remember the value for later.
        updater.targetProgress = percent;
      } else {
        ToolbarProgressBar bar = controller.bar;
        bar.progressStarted = true;
        bar.setProgress(percent);
      }
    }

    @Override
    public final void didStartLoading(GURL url) {
      // Each new load restarts the bar from 0.
      progressController.animateTo(0, 0);
    }

    @Override
    public final void didStopLoading(GURL url, boolean isKnownValidFinish) {
      // A finished load and a crashed renderer both end the loading state.
      progressController.setLoading(false);
    }

    @Override
    public final void renderProcessGone() {
      progressController.setLoading(false);
    }
  }

  /**
   * Declines every request for a new web contents; handleNewWindow may open the URL in a browser
   * tab instead.
   */
  public final class NewWindowDelegate extends WrapperDelegate {
    public NewWindowDelegate(WebContentsWrapper wrapper) {
      super(wrapper);
    }

    @Override
    public final boolean shouldCreateWebContents(GURL url) {
      // New windows are never created here; the URL may be opened in a browser tab instead.
      handleNewWindow(url);
      return false;
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Rebuilt on each setContentView and bound to the window's android.R.id.content view, so the
    // queues serve the whole screen.
    uiController = new UiRequestCoordinator(this, this, this, (ViewGroup) findViewById(android.R.id.content));
  }

  /** What the page's prompts (toasts, per-tab dialogs) go through; built once, after setContentView. */
  public unnamed.MainBrowserListener promptFactory;

  public unnamed.MainBrowserListener getNightModeHelper() {
    // Built lazily from the coordinator's popup and tooltip queues, so it must not be called
    // before setContentView, while uiController is still null.
    if (promptFactory == null) {
      promptFactory = new unnamed.PromptFactory(uiController.popupQueue, uiController.tooltipQueue);
    }
    return promptFactory;
  }

  /** The queue keys read uiController, so they answer only after setContentView. */
  @Override
  public Object getSystemService(String name) {
    if (uiController != null) {
      if ("com.opera.android.FRAGMENT_MANAGER_SERVICE".equals(name)) return getSupportFragmentManager();
      if ("com.opera.android.ui.SHEET_QUEUE_SERVICE".equals(name)) return uiController.popupQueue;
      if ("com.opera.android.ui.DIALOG_QUEUE_SERVICE".equals(name)) return uiController.dialogQueue;
      if ("com.opera.android.ui.FRAGMENT_CONTROLLER_SERVICE".equals(name)) return uiController.dispatcher;
    }
    // Any other name, and every name before setContentView, goes to the platform lookup.
    return super.getSystemService(name);
  }

  @Override
  public final void addListener(FragmentController.LifecycleCallbacks callbacks) {
    // Registered recursively, so the callbacks also see fragments nested in child fragment
    // managers.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
  }

  /** Requested fragments show over the whole screen unless a subclass shows them elsewhere. */
  @Override
  public void dispatch(FragmentRequest request) {
    showFragment(request, android.R.id.content);
  }

  /**
   * Shows a requested fragment in the container (dialog fragments as dialogs), on the back stack
   * so back closes it.
   */
  public final void showFragment(FragmentRequest request, int containerId) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentRequest.FragmentTarget target = request.target;
    // A given fragment instance is used as it is; otherwise the fragment manager's factory builds
    // one from the class.
    Fragment fragment = target.fragment != null ? target.fragment
        : manager.getFragmentFactory().instantiate(getClassLoader(), target.fragmentClass.getName());
    if (request.arguments != null) {
      Bundle bundle = fragment.getArguments();
      if (bundle == null) {
        fragment.setArguments(request.arguments);
      } else {
        // The request's arguments are merged into any existing ones, and keys present in both take
        // the request's value.
        bundle.putAll(request.arguments);
        fragment.setArguments(bundle);
      }
    }
    boolean isDialog = BaseBrowserFragment.DialogFragmentMixin.isDialogFragment(fragment.getClass());
    FragmentTransaction transaction = manager.beginTransaction();
    // Dialog fragments are added with container id 0, so they are not placed in any view.
    transaction.add(isDialog ? 0 : containerId, fragment, request.tag);
    transaction.addToBackStack(request.tag);
    transaction.commit();
    // executeNow runs the transaction right away instead of waiting for the fragment manager's
    // next pass.
    if (request.executeNow) {
      manager.executePendingTransactions();
    }
  }
}
