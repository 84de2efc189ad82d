/*
 * Abstract browser activity that ties the browser fragment's tab manager, a UI request coordinator
 * with queues for popups, dialogs, snackbars and fragments, activity-result handling and
 * night-mode theming to the activity lifecycle. onCreate builds the night mode scheduler, window
 * helper and listeners, and onDestroy releases them. setContentView creates the coordinator and
 * must run before getSystemService, getNightModeHelper or onWindowFocusChanged, which use it.
 * Fragments reach the queues and the fragment controller through getSystemService string keys;
 * showFragment turns a FragmentRequest into a fragment transaction, and getThemeResId swaps in an
 * incognito theme while the active tab's isSecure() is true.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.webauth.FidoController;
import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.nightmode.NightMode;
import com.opera.android.requests.RequestManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.trackers.NightModeTracker;
import com.opera.android.ui.BubbleSlot;
import com.opera.android.ui.FragmentController;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.Scheduler;
import com.opera.android.utilities.UiThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import kotlinx.coroutines.CoroutineScope;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.Clipboard;
import org.chromium.ui.base.WindowAndroid;

import unnamed.AccountUsageTracker;
import unnamed.ActivityHost;
import unnamed.ActivityUtils;
import unnamed.ActivityWindowAndroid;
import unnamed.AppContextHolder;
import unnamed.AppServices;
import unnamed.BrowserComponent;
import unnamed.CallbackHelper;
import unnamed.ClearTabsAction;
import unnamed.ComponentOptions;
import unnamed.ConcatUtil;
import unnamed.CustomToast;
import unnamed.EventLoggerProvider;
import unnamed.Dependencies;
import unnamed.DispatcherHolder;
import unnamed.DisplayScale;
import unnamed.DownloadHandler;
import unnamed.EventLogger;
import unnamed.FragmentCustomTitle;
import unnamed.IndexedCallback;
import unnamed.LazyComponent;
import unnamed.ActivityWrapper;
import unnamed.BrowserFragmentDelegate;
import unnamed.NotificationPermissionHelper;
import unnamed.OrientationMonitor;
import unnamed.Prioritized;
import unnamed.PromptFactory;
import unnamed.ScaleFactor;
import unnamed.SessionHelper;
import unnamed.SnackbarMessage;
import unnamed.StringChecker;
import unnamed.TabBinding;
import unnamed.TabHandle;
import unnamed.TabHandleProvider;
import unnamed.TabMoveTask;
import unnamed.TabObserver;
import unnamed.CancelableTask;
import unnamed.Token;
import unnamed.TokenHolder;
import unnamed.WebContentsMonitor;

public abstract class BrowserActivity2 extends BaseOperaActivity implements ActivityHost, FragmentController.QueueHost, TabHandleProvider, StringChecker {

	// Maps each regular theme to its incognito counterpart.
	public static final TreeMap themeIncognitoMap = new TreeMap<>();
	static {
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Blue, com.browser.operb.R.style.AppTheme_Blue_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Red, com.browser.operb.R.style.AppTheme_Red_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Grey, com.browser.operb.R.style.AppTheme_Grey_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Green, com.browser.operb.R.style.AppTheme_Green_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Purple, com.browser.operb.R.style.AppTheme_Purple_Incognito);
		// Both light-blue themes share one incognito theme, as the two dark-blue themes below do.
		themeIncognitoMap.put(com.browser.operb.R.style.AppThemeM3_Light_Blue, com.browser.operb.R.style.AppTheme_Blue_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Dark_Blue, com.browser.operb.R.style.AppTheme_Dark_Blue_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Dark_Red, com.browser.operb.R.style.AppTheme_Dark_Red_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Dark_Grey, com.browser.operb.R.style.AppTheme_Dark_Grey_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Dark_Green, com.browser.operb.R.style.AppTheme_Dark_Green_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppTheme_Dark_Purple, com.browser.operb.R.style.AppTheme_Dark_Purple_Incognito);
		themeIncognitoMap.put(com.browser.operb.R.style.AppThemeM3_Dark_Blue, com.browser.operb.R.style.AppTheme_Dark_Blue_Incognito);
	}

	/**
	 * Built in onCreate around activityResultHost and destroyed in onDestroy; null before and
	 * after that.
	 */
	public ActivityWindowAndroid windowHelper;
	/**
	 * onActivityResult takes the callback and the message stored for a request code out of this
	 * object.
	 */
	public org.chromium.ui.base.d activityResultHost;
	/**
	 * Created in setContentView and null until then; several methods use it without a null check.
	 */
	public UiRequestCoordinator uiController;
	/**
	 * Built lazily by getNightModeHelper from the coordinator's popup and tooltip queues.
	 */
	public PromptFactory nightModeHelper;
	public NightModeScheduler nightModeScheduler;
	/**
	 * Stopped in onStop before the superclass's onStop runs.
	 */
	public final WebContentsMonitor taskRunner = new WebContentsMonitor(UiThread.SCHEDULER, Dependencies.getScope(),
			Dependencies.getDispatchers().ioDispatcher, new CallbackHelper(this, 1));
	public final OrientationMonitor orientationMonitor = new OrientationMonitor();
	// Tasks that run before the next touch event is dispatched.
	public final ArrayList<Runnable> pendingTouchTasks = new ArrayList<>();
	/**
	 * create() builds the component from the application's services; getLazyComponent reads it
	 * through get(), and onDestroy hands it ClearTabsAction through ifCreated.
	 */
	public final ActivityWrapper lazyComponent = new ActivityWrapper() {
		@Override
		public final Object create() {
			return new LazyComponent(OperaApplication.fromActivity(BrowserActivity2.this).services);
		}
	};
	/**
	 * create() also adds the controller as a lifecycle observer, so it follows this activity's
	 * lifecycle from then on.
	 */
	public final ActivityWrapper fidoController = new ActivityWrapper() {
		@Override
		public final Object create() {
			BrowserActivity2 activity;
			FidoController controller = new FidoController(activity = BrowserActivity2.this);
			activity.getLifecycle().addObserver(controller);
			return controller;
		}
	};
	public final CrashReporter.Listener errorListener = new CrashReporter.Listener() {
		@Override
		public final void onError(String message) {
			// An error reported before setContentView has created the coordinator is dropped;
			// otherwise the message is queued as a snackbar.
			UiRequestCoordinator controller = BrowserActivity2.this.uiController;
			if (controller == null) {
				return;
			}
			controller.snackbarQueue.enqueue(new SnackbarMessage(2500, message));
		}
	};
	public final NightMode.Listener nightModeListener = new NightMode.Listener() {
		@Override
		public final void onNightModeChanged(boolean enabled) {
			// Reapplies the theme on every change, whether night mode was turned on or off.
			BrowserActivity2.this.applyTheme();
		}
	};

	public static BrowserActivity2 fromWebContents(WebContents webContents) {
		// Returns the activity behind the web contents only if it is a BrowserActivity2, and null
		// otherwise.
		Activity activity = webContents.B1().n().get();
		return activity instanceof BrowserActivity2 ? (BrowserActivity2) activity : null;
	}

	@Override
	public final int getThemeResId() {
		// Example: base theme AppTheme_Dark_Red with a secure active tab gives
		// AppTheme_Dark_Red_Incognito, while a base theme missing from the map falls back to the
		// blue incognito theme, dark or light by isDarkTheme. Without a tab manager or active tab,
		// or when the tab is not secure, the base theme comes back unchanged.
		int i = super.getThemeResId();
		TabManager tabManager = getTabManager();
		if (tabManager == null) return i;
		Tab activeTab = tabManager.activeTab;
		if (activeTab == null) return i;
		boolean isSecure = activeTab.isSecure();
		if (!isSecure) return i;

		Integer appTheme = (Integer)themeIncognitoMap.get(i);
		if (appTheme != null) return appTheme;

		boolean isDarkTheme = isDarkTheme();
		int darkIncognito = com.browser.operb.R.style.AppTheme_Dark_Blue_Incognito;
		int lightIncognito = com.browser.operb.R.style.AppTheme_Blue_Incognito;
		return isDarkTheme ? darkIncognito : lightIncognito;
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		// Queued tasks run one at a time in insertion order, each removed before it runs, so a
		// task that queues another sees that one run as well; the event is dispatched only once
		// the list is empty.
		while (true) {
			ArrayList<Runnable> list = pendingTouchTasks;
			if (list.isEmpty()) {
				return super.dispatchTouchEvent(event);
			}
			list.remove(0).run();
		}
	}

	/**
	 * Combines the activity's task monitor, window helper and night-mode helper with fresh
	 * per-component helpers into one BrowserComponent; the cast means this must be a
	 * BrowserActivity, and windowHelper is set only after onCreate.
	 */
	public BrowserComponent createBrowserComponent(BrowserFragment.Host host) {
		OperaApplication application = (OperaApplication) getApplication();
		WebContentsMonitor monitor = this.taskRunner;
		ActivityWindowAndroid helper = this.windowHelper;
		BrowserFragmentDelegate delegate = new BrowserFragmentDelegate(this, host);
		IndexedCallback callback = new IndexedCallback(7);
		AccountUsageTracker usageTracker = new AccountUsageTracker();
		DownloadHandler downloadHandler = createDownloadHandler();
		ComponentOptions options = new ComponentOptions();
		AppServices services = application.services;
		CoroutineScope scope = Dependencies.getScope();
		PromptFactory promptSource = getNightModeHelper();
		SessionHelper sessionHelper = createSessionHelper();
		CoroutineScope loggerScope = Dependencies.getScope();
		EventLogger eventLogger = application.getEventLogger();
		EventLoggerProvider provider = new EventLoggerProvider(loggerScope, eventLogger);
		BrowserActivity activity = (BrowserActivity) this;
		return new BrowserComponent(activity, false, monitor, helper, delegate, callback, usageTracker,
			downloadHandler, options, services, scope, promptSource, sessionHelper, provider);
	}

	/**
	 * The default handler ignores every request and reports itself disabled; subclasses override
	 * this to supply a working one.
	 */
	public DownloadHandler createDownloadHandler() {
		return new NoOpBrowserHandler();
	}

	@Override
	public final TabHandle createTabHandle(int id) {
		TabManager tabManager = getTabManager();
		TabHandle tabHandle = null;
		if (tabManager == null) return null;
		Tab tab = tabManager.getTab(id);
		if (tab != null && !tab.isSecure()) {
			Scheduler scheduler = UiThread.SCHEDULER;
			Token token = TokenHolder.getInstance();
			if (token != null) {
				TokenHolder holder = (TokenHolder) token;
				if (!holder.inUse) {
					tabHandle = new TabHandle(this, scheduler, tab);
					holder.claimed = true;

					TabMoveTask move = new TabMoveTask(token, this, tab, tabHandle, 1);
					CancelableTask taskHandle = tab.scheduleTask(move);

					TabObserver observer = new TabObserver(taskHandle, tabHandle);
					tab.addObserver(observer);

					TabBinding binding = new TabBinding(taskHandle, tab, observer);
					tabHandle.disposables.add(binding);
				}
			}
		}
		return tabHandle;
	}

	@Override
	public Object getSystemService(String s) {
		// Four keys are answered here: the fragment manager and three coordinator members, and the
		// coordinator keys need setContentView to have run; any other key goes to the superclass.
		if ("com.opera.android.FRAGMENT_MANAGER_SERVICE".equals(s)) return getSupportFragmentManager();
		if ("com.opera.android.ui.SHEET_QUEUE_SERVICE".equals(s)) return uiController.popupQueue;
		else if ("com.opera.android.ui.DIALOG_QUEUE_SERVICE".equals(s)) return uiController.dialogQueue;
		else if ("com.opera.android.ui.FRAGMENT_CONTROLLER_SERVICE".equals(s)) return uiController.dispatcher;
		else return super.getSystemService(s);
	}

	public final LazyComponent getLazyComponent() {
		return (LazyComponent)lazyComponent.get();
	}

	public PromptFactory getNightModeHelper() {
		// Created on the first call and reused after that; needs uiController to be set.
		if (nightModeHelper == null) nightModeHelper =
			new PromptFactory(uiController.popupQueue, uiController.tooltipQueue);
		return nightModeHelper;
	}

	public final BrowserFragment getBrowserFragment() {
		// Null when no fragment with that id is attached, and then getTabManager and its callers
		// return null too.
		return (BrowserFragment)getSupportFragmentManager().findFragmentById(com.browser.operb.R.id.browser_fragment);
	}

	/**
	 * Null by default; the browser component gets whatever a subclass returns here.
	 */
	public SessionHelper createSessionHelper() {
		return null;
	}

	public RequestManager getRequestManager() {
		return null;
	}

	/** Every address may open in the browser's tabs. */
	@Override
	public boolean isSupported(String url) {
		return true;
	}

	/** The address new tabs open at: the start page. */
	@Override
	public String getLabel() {
		return "operaui://startpage";
	}

	public final TabManager getTabManager() {
		BrowserFragment browserFragment = getBrowserFragment();
		return browserFragment != null ? browserFragment.tabManager : null;
	}

	public final BrowserTab getTabForContents(WebContents webContents) {
		TabManager tabManager = getTabManager();
		if (tabManager == null) {
			return null;
		}

		// Null without a tab manager or when the contents have no ChromiumContent; otherwise the
		// tab with that content's id, cast to BrowserTab.
		ChromiumContent content = ChromiumContent.fromContents(webContents);
		return content != null ? (BrowserTab) tabManager.getTab(content.getId()) : null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The callback and the message for the request code are both removed first, so each code
		// is handled once; the callback wins, and the message shows as a toast only when no
		// callback was registered.
		super.onActivityResult(requestCode, resultCode, intent);
		org.chromium.ui.base.d tracker = this.activityResultHost;
		SparseArray<WindowAndroid.b> callbacks = tracker.a;
		WindowAndroid.b callback = callbacks.get(requestCode);
		callbacks.delete(requestCode);
		String error = tracker.d.remove(Integer.valueOf(requestCode));
		if (callback != null) {
			callback.a(intent, resultCode);
		} else if (error != null) {
			CustomToast.makeToast(AppContextHolder.context, error).toast.show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// After the orientation monitor is updated, a bubble currently shown is asked to lay
		// itself out again for the new configuration.
		this.orientationMonitor.onConfigurationChanged(config);

		UiRequestCoordinator controller = this.uiController;
		if (controller != null) {
			BubbleSlot slot = controller.bubbleSlot;
			if (slot != null && slot.shownRequest != null) slot.shownRequest.second.bubble.requestLayout();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When setup is skipped only the superclass runs, so none of the fields below are set.
		if (ActivityUtils.shouldSkipSetup(this)) {
			super.onCreate(savedInstanceState);
			return;
		}

		OperaApplication opera = (OperaApplication)getApplication();
		// getNightModeController is passed as a method reference, so the controller is fetched
		// when the scheduler calls it, not now.
		NightModeScheduler n = new NightModeScheduler(this, opera.getSettingsManager(), opera::getNightModeController, Dependencies.getScope());
		this.nightModeScheduler = n;
		androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
		lifecycle.addObserver(n);
		super.onCreate(savedInstanceState);
		NightMode.addListener(this.nightModeListener);
		if (!opera.startupFailed) DisplayScale.densityScaleLabel.get();
		// The result host is created before the window helper, which takes it, and the permission
		// helper is built from the window helper, so this order is needed.
		this.activityResultHost = new org.chromium.ui.base.d(new org.chromium.ui.base.a(this));
		ActivityWindowAndroid helper = new ActivityWindowAndroid(this, this.activityResultHost);
		this.windowHelper = helper;
		this.permissionHandler = new NotificationPermissionHelper((unnamed.PermissionDelegate) helper.l);
		Configuration configuration = getResources().getConfiguration();
		// The monitor gets the starting configuration here; later changes come through
		// onConfigurationChanged.
		this.orientationMonitor.onConfigurationChanged(configuration);
		SettingsManager manager = opera.getSettingsManager();
		// The night mode tracker is added only if the EULA is already accepted when this activity
		// is created.
		if (manager.isEulaAccepted()) lifecycle.addObserver(new NightModeTracker(Dependencies.getScope(), manager));
		CrashReporter reporter = opera.getCrashReporter();
		CrashReporter.Listener listener = this.errorListener;
		reporter.errorListeners.addObserver(listener);
		lifecycle.addObserver(opera.getLeanplumSettings());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		OperaApplication opera = (OperaApplication)getApplication();
		CrashReporter reporter = opera.getCrashReporter();
		CrashReporter.Listener listener = this.errorListener;
		// Undoes onCreate's registrations so the crash error listener and the night mode listener
		// stop reaching this destroyed activity.
		reporter.errorListeners.removeObserver(listener);

		NightMode.removeListener(this.nightModeListener);
		this.nightModeScheduler = null;

		ClearTabsAction clearTabs = new ClearTabsAction(0);
		this.lazyComponent.ifCreated(clearTabs);

		this.permissionHandler = null;
		// Null-checked because onCreate may have skipped setup and never made the helper.
		if (this.windowHelper != null) this.windowHelper.destroy();
		this.windowHelper = null;
	}

	@Override
	public void onStop() {
		this.taskRunner.stop();
		super.onStop();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		UiRequestCoordinator controller = this.uiController;
		// Snackbars are allowed only while the window has focus; gaining focus lets the
		// coordinator process its next request, and losing it calls onFinish on the current
		// request's host, if any.
		controller.snackbarAllowed = hasFocus;

		if (hasFocus) {
			controller.processNextRequest();
		} else {
			Prioritized prioritized = controller.getCurrentRequestHost();
			if (prioritized != null) prioritized.onFinish();
		}
		Clipboard clipboard = Clipboard.getInstance();
		clipboard.c(hasFocus);
	}

	public int getFragmentTransitionStyle(FragmentRequest fragmentRequest, int containerId) {
		// -1 means no style was set, as with a Builder whose transitStyle was never changed, and
		// selects TRANSIT_FRAGMENT_OPEN.
		int transitStyle = fragmentRequest.transitStyle;
		return transitStyle != -1 ? transitStyle : FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
	}

	public final UiRequestCoordinator getUiController() {
		return this.uiController;
	}

	public final void showFragment(FragmentRequest request, int containerId) {
		FragmentManager manager = getSupportFragmentManager();

		FragmentTransaction transaction = manager.beginTransaction();
		int style = getFragmentTransitionStyle(request, containerId);
		transaction.setTransition(style);
		if (request.allowStateLoss) transaction.setReorderingAllowed(true);

		Iterator<FragmentRequest.Option> iter = request.options.iterator();
		while (iter.hasNext()) {
			iter.next();
		}

		FragmentRequest.FragmentTarget target = request.target;
		Fragment fragment = target.fragment;
		Class clazz = target.fragmentClass;
		// A request that holds only a class gets a new instance from the fragment factory, created
		// by class name.
		if (fragment == null) {
			ClassLoader classLoader = this.getClassLoader();
			fragment = getSupportFragmentManager().getFragmentFactory().instantiate(classLoader, clazz.getName());
		}

		Bundle arguments = request.arguments;
		// Without earlier arguments, the request's are set as given. Otherwise they are merged in,
		// and keys from the request replace equal keys.
		if (arguments != null) {
			Bundle bundle = fragment.getArguments();
			if (bundle == null) {
				fragment.setArguments(arguments);
			} else {
				bundle.putAll(arguments);
				fragment.setArguments(bundle);
			}
		}

		String tag = request.tag;
		// With no explicit tag, a FragmentCustomTitle or a TagProvider supplies one; any other
		// fragment keeps a null tag.
		if (tag == null) {
			if (fragment instanceof FragmentCustomTitle) {
				FragmentCustomTitle title = (FragmentCustomTitle) fragment;
				tag = title.getBackStackTag();
			} else if (fragment instanceof unnamed.TagProvider) {
				tag = ((unnamed.TagProvider) fragment).getFragmentTag();
			}
		}

		// Decided from the requested class, not from the instance.
		boolean isDialogFragment = BaseBrowserFragment.DialogFragmentMixin.isDialogFragment(clazz);

		// Mode 0 replaces whatever is in the container; mode 1 adds, and a dialog fragment class
		// is added with container id 0 so it goes into no view container.
		int mode = ConcatUtil.ordinal(request.option);
		if (mode == 0) {
			transaction.replace(containerId, fragment, tag);
		}
		if (mode == 1) {
			int dialogContainerId = isDialogFragment != true ? containerId : 0;
			transaction.add(dialogContainerId, fragment, tag);
		}

		// The back stack entry is named by the tag, which may be null.
		transaction.addToBackStack(tag);
		transaction.commit();
		// executeNow runs the committed transaction right away instead of on a later pass of the
		// main loop.
		if (request.executeNow) {
			manager.executePendingTransactions();
		}
	}

	@Override
	public final void setContentView(int contentViewResId) {
		super.setContentView(contentViewResId);
		// A new coordinator bound to the content root is made on every call; this is where
		// uiController first becomes non-null.
		this.uiController = new UiRequestCoordinator(this, this, this, (ViewGroup)this.findViewById(android.R.id.content));
	}

	@Override
	public final void addListener(FragmentController.LifecycleCallbacks callbacks) {
		// true registers the callbacks recursively, so nested child fragments are reported as
		// well.
		this.getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
	}

	public void onSettingsChanged(ScaleFactor scaleFactor) {}

	@Override
	public void dispatch(FragmentRequest request) {}


	/**
	 * The My Flow sender of web contents shown outside the browser (the sign-in and profile pages):
	 * sending to My Flow is not offered there, so it is never enabled and sends nothing.
	 */
	public static final class TabDelegate implements unnamed.MyFlowSender {
		@Override
		public final boolean isEnabled() {
			return false;
		}

		@Override
		public final void send(com.opera.android.downloads.DownloadItem2 item) {
		}

		@Override
		public final void send(String url, String text) {
		}
	}
}
