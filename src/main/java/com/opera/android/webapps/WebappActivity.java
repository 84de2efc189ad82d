/*
 * Runs a home-screen web app in its own activity. onCreate reads a WebAppInfo from the intent and
 * finishes at once if the id or URL is missing. Otherwise it shows a splash screen with the app's
 * icon and name. It then waits for the native library to boot before opening the page in the
 * browser or creating a ChromiumContent inside a tab. isReady and isResumed decide which of boot
 * completion and onResume calls uiController.onResumed. Key handlers turn back and forward keys
 * into page navigation. updateTaskDescription sets the recents entry, toolbar title and status bar
 * from the app data and the page's theme color.
 */
package com.opera.android.webapps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LoggingProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.browser.operb.R;
import com.opera.android.AppInitializer;
import com.opera.android.BaseBrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.LibraryBootstrap;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.ChromiumTab;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabFactory;
import com.opera.android.browser.TabIdAllocator;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.downloads.DownloadItem;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.downloads.DownloadSaveSheet;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.UiRequestCoordinator;

import org.chromium.content.browser.ScreenOrientationProviderImpl;

import unnamed.AppServices;
import unnamed.AccountUsageTracker;
import unnamed.BrowserComponent;
import unnamed.BrowserFragmentDelegate;
import unnamed.ComponentOptions;
import unnamed.Dependencies;
import unnamed.IndexedCallback;
import unnamed.ColorCallbackBase;
import unnamed.CommandLine;
import unnamed.CommonUtils;
import unnamed.ContextDrawables;
import unnamed.DeepLinkRouter;
import unnamed.DownloadConfirmationService;
import unnamed.DownloadCoordinator;
import unnamed.DownloadSource;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.DrawableUtils2;
import unnamed.EventOrigin;
import unnamed.EventType;
import unnamed.EventBus;
import unnamed.ContentSession;
import unnamed.SheetHost;
import unnamed.SheetPresenter;
import unnamed.SplashScreen;
import unnamed.SplashScreenHider;
import unnamed.StatsManager;
import unnamed.StringChecker;
import unnamed.StringUtils;
import unnamed.SwitchCallback5;
import unnamed.TabDialogDelegate;
import unnamed.ThemeAttributes;
import unnamed.ThemeColors;
import unnamed.TopUpSplashScreen;
import unnamed.WebAppInfo;
import unnamed.WebContentsMonitor;

/**
 * An Activity that represents a home screen item.
 */
public class WebappActivity extends BaseBrowserActivity implements StringChecker, DownloadConfirmationService
{
	public static final int DEFAULT_INDEX = 0;

	/** Listens to events of the webapp's content. */
	public final class ChromiumContentListener extends ColorCallbackBase
	{
		/**
		 * Storing the page color makes it win over the manifest color in updateTaskDescription,
		 * which only falls back to the manifest while themeColor is null.
		 */
		@Override
		public final void onThemeColorChanged(int themeColor)
		{
			WebappActivity.this.themeColor = themeColor;
			updateTaskDescription();
		}

		@Override
		public final void onTitleUpdated(ChromiumContent content)
		{
			updateTaskDescription();
		}

		/**
		 * The fade is skipped when the splash screen has no view; SplashScreenHider runs once the
		 * animation ends.
		 */
		@Override
		public final void onFirstPaint()
		{
			// Fade out the splash screen after a delay.
			SplashScreen splashScreen = WebappActivity.this.splashScreen;
			View splashScreenView = splashScreen.view;
			if (splashScreenView != null)
			{
				splashScreenView.animate().alpha(0f)
						.setStartDelay(splashScreen.getHideDelay())
						.withEndAction(new SplashScreenHider(splashScreen));
			}
		}

		/**
		 * Re-attaches the active content to the monitor after each load; this only has effect in
		 * display mode 4.
		 */
		@Override
		public final void onLoadFinished(ChromiumContent activeContent, int status, String text, int flags)
		{
			syncNavigationState();
		}
	}

	/** Intercepts downloads when this activity is running. */
	public final class DownloadConfirmationHandler implements DownloadCoordinator.DownloadInterceptor
	{
		/**
		 * Returns true only when the download comes from the same WebContents instance as the
		 * active content, after the application's download manager has shown its confirmation;
		 * otherwise false.
		 */
		@Override
		public final boolean intercept(final DownloadSource downloadHost, final DownloadItem item, int count)
		{
			ChromiumContent chromiumContent = ChromiumContent.fromContents(item.getWebContents());

			WebappActivity activity = WebappActivity.this;
			WebContentsWrapper content = activity.getActiveContent();

			if (chromiumContent == null || content == null || item.getWebContents() != content.getWebContents()) return false;

			// Let the application's download monitor handle downloads started by the active content.
			((OperaApplication) activity.getApplication()).getTabManager().downloadManager
					.showConfirmation(downloadHost, item, null, count, chromiumContent, false);
			return true;
		}
	}

	/**
	 * Starts as an empty WebAppInfo, so its fields can be read before onCreate parses the intent.
	 */
	public WebAppInfo webappInfo = new WebAppInfo();

	/** If set, the color of the top toolbar and status bar. */
	public Integer themeColor;

	/** Whether the activity has finished booting and can be used. */
	public boolean isReady;

	/**
	 * Used with isReady so that uiController.onResumed runs whichever of onResume and boot
	 * completion happens last.
	 */
	public boolean isResumed;

	/** The view that fills the screen until the page content is shown. */
	public SplashScreen splashScreen;

	/**
	 * The application's command line, passed to configureTopControls here and read again when boot
	 * finishes.
	 */
	public CommandLine appComponent;

	/** The current Chromium instance. */
	public ChromiumContent content;

	/**
	 * One instance is kept, so the object added to the account's interceptors during boot is the
	 * same one handed on in onDestroy.
	 */
	public final DownloadConfirmationHandler downloadHandler = new DownloadConfirmationHandler();

	public StatsManager sessionHelper;

	/**
	 * True only until the first onResume after onCreate, which reports it to the notifications
	 * service.
	 */
	public boolean firstResume;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		firstResume = true;

		appComponent = ((OperaApplication) getApplication()).commandLine;
		sessionHelper = StatsManager.getInstance(this);

		webappInfo = new WebAppInfo(getIntent());
		if (webappInfo.webAppId == null || webappInfo.url == null)
		{
			String message = "Failed to parse new Intent: " + getIntent();
			LoggingProperties.DisableLogging();
			// Finishing here returns before setContentView, so no layout, boot listener or splash
			// screen is set up.
			finish();
			return;
		}

		setContentView(R.layout.activity_webapp);

		AppInitializer.configureTopControls(this, appComponent);

		// The listener runs later, while onCreate goes on to show the splash screen. A failed boot
		// does nothing, so isReady stays false and onKeyUp passes every key to super.
		LibraryBootstrap.ensureLoaded(this, new LibraryBootstrap.BootListener()
		{
			@Override
			public final void onBootFailed(LibraryBootstrap.BootError error) {}

			@Override
			public final void onBootReady()
			{
				WebappActivity activity = WebappActivity.this;

				CommandLine component = activity.appComponent;

				AppInitializer.initialize(activity, activity.sessionHelper);

				activity.findViewById(R.id.stub).setVisibility(View.VISIBLE);

				BrowserFragment browserFragment = (BrowserFragment) activity.getSupportFragmentManager()
						.findFragmentById(R.id.browser_fragment);
				// The chained assignment gives both the fragment's uiController and the tab
				// presenter's tabBar the activity's tooltip queue.
				TabDialogQueue tooltipQueue = browserFragment.uiController = activity.uiController.tooltipQueue;
				browserFragment.tabPresenter.tabBar = tooltipQueue;

				int displayMode = activity.webappInfo.displayMode;

				// Modes 1 and 2 open the URL in a new browser tab via the event bus and close this
				// activity. Modes 0, 3, 4, 5 and 8 host the page here. Any other value creates no
				// content, yet the download interceptor is still added and isReady is set.
				if (displayMode == 1 || displayMode == 2)
				{
					// Open the page in the browser instead.
					String url = activity.webappInfo.url;

					BrowserNavigator.NavigationRequest urlOpenTask =
							BrowserNavigator.createRequest(url, DeepLinkRouter.External, false);
					urlOpenTask.setNewTab(true);
					EventBus.post(new BrowserNavigator(urlOpenTask));

					activity.finish();
				}
				else if (displayMode == 0 || displayMode == 3 || displayMode == 4 || displayMode == 5 || displayMode == 8)
				{
					// Only mode 8 shows the toolbar with a tinted back arrow; the content then
					// gets display mode 0 instead of 8.
					boolean showToolbar = displayMode == 8;

					if (showToolbar)
					{
						Toolbar toolbar = (Toolbar) activity.findViewById(R.id.webapp_toolbar);
						toolbar.setVisibility(View.VISIBLE);

						Context context = toolbar.getContext();
						Drawable backIcon = DrawableUtils2.getDrawable(context,
								ThemeAttributes.resolveResourceId(context, R.attr.actionBarBackDrawable,
										R.drawable.ic_material_arrow_back));

						DrawableCompat.setTintList(backIcon, ThemeColors.getIconColor(context));

						toolbar.setNavigationIcon(backIcon);

						activity.getDelegate().setSupportActionBar(toolbar);

						activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					}

					// This runs before the new tab is added, so it acts on whatever tab is already
					// active, if any.
					activity.syncNavigationState();

					// The orientation from the app data is narrowed to a byte for the orientation
					// provider.
					ScreenOrientationProviderImpl.getInstance().c(activity.windowHelper, (byte) activity.webappInfo.orientation);

					ChromiumContent webapp_chromium = browserFragment.browserComponent.create(false, false, null);
					webapp_chromium.loadUrl(activity.webappInfo.url, null, DeepLinkRouter.Typed);

					TabFactory factory = browserFragment.tabPresenter;
					TabIdAllocator idAllocator = factory.browserHost;
					// The tab reuses the presenter's collaborators and takes a fresh id from the
					// presenter's browserHost.
					BrowserTab browserTab = new BrowserTab(
							factory,
							new ChromiumTab(idAllocator, webapp_chromium, idAllocator.allocateTabId()),
							factory.fragmentCallbacks,
							factory.tabBar,
							factory.sessionData,
							factory.pageCallbacks,
							DeepLinkRouter.Typed);

					browserFragment.tabManager.addTab(null, browserTab, false);

					// Theme color, title, first-paint and load events from here on reach the
					// listener above.
					webapp_chromium.addObserver(activity.new ChromiumContentListener());

					TabDialogQueue notificationsController = activity.uiController.tooltipQueue;
					webapp_chromium.dialogDelegate = new TabDialogDelegate(browserTab, notificationsController);

					webapp_chromium.displayMode = showToolbar ? 0 : displayMode;

					// Stored so updateTaskDescription can fall back to the page title.
					activity.content = webapp_chromium;
				}

				((OperaApplication) activity.getApplication()).getCurrentAccount().interceptors.add(activity.downloadHandler);

				// Set only after the interceptor is registered, so key handling and pause/resume
				// logic see a fully booted activity.
				activity.isReady = true;

				if (activity.isResumed)
				{
					activity.uiController.onResumed(true);
				}
			}
		});

		// Runs before boot, when content is still null, so the title is the short name or else
		// null. For example, an empty shortName gives a null title.
		updateTaskDescription();

		splashScreen = webappInfo.isTopup
				? new TopUpSplashScreen()
				: new SplashScreen();

		long defaultBackgroundColor = webappInfo.backgroundColor;
		int splashBackgroundColor;

		// Any stored value other than 2147483648L is cast to an int color; for example 0xFF336699L
		// becomes the int 0xFF336699. Otherwise the default splash resource color is used.
		if (defaultBackgroundColor != 2147483648L)
		{
			splashBackgroundColor = (int) defaultBackgroundColor;
		}
		else
		{
			splashBackgroundColor = ContextDrawables.ColorLoader.getColor(this, R.color.webapp_default_splash_bg);
		}

		ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
		splashScreen.show(splashBackgroundColor, this, root);

		SplashScreen splashScreen = this.splashScreen;
		WebAppInfo info = this.webappInfo;
		Resources res = getResources();

		// The icon is resolved in order: an existing drawable, then the resource id, then Base64
		// image bytes in iconUrl. The result is cached back on the app data.
		Drawable deprecatedDrawable = info.iconDrawable;

		if (deprecatedDrawable == null)
		{
			if (info.iconRes != 0)
			{
				info.iconDrawable = ResourcesCompat.getDrawable(res, info.iconRes, null);
			}
			else if (!TextUtils.isEmpty(info.iconUrl))
			{
				Bitmap bitmap = info.icon;

				if (bitmap == null)
				{
					if (!TextUtils.isEmpty(info.iconUrl))
					{
						byte[] imageBytes = Base64.decode(info.iconUrl, Base64.DEFAULT);
						info.icon = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
					}

					bitmap = info.icon;
				}

				info.iconDrawable = new BitmapDrawable(res, bitmap);
			}

			deprecatedDrawable = info.iconDrawable;
		}

		String name = this.webappInfo.name;

		if (splashScreen.view != null)
		{
			// The icon is placed on the splash only when its intrinsic width exceeds the minimum
			// splash image size.
			if (deprecatedDrawable != null && deprecatedDrawable.getIntrinsicWidth() > splashScreen.context.getResources().getDimensionPixelSize(R.dimen.webapp_splash_image_min_size))
			{
				ImageView splashImage = (ImageView) splashScreen.view.findViewById(R.id.webapp_splash_screen_icon);

				splashImage.setImageDrawable(deprecatedDrawable);
			}

			splashScreen.setName(name);

			int splashColor = splashScreen.backgroundColor;

			// When white contrasts more than black with the splash background, the name text is
			// set to grey200; otherwise its layout color stays.
			if (CommonUtils.contrastRatio(Color.WHITE, splashColor) > CommonUtils.contrastRatio(splashColor, Color.BLACK))
			{
				TextView nameView = (TextView) splashScreen.view.findViewById(R.id.webapp_splash_screen_name);

				nameView.setTextColor(ContextDrawables.ColorLoader.getColor(splashScreen.context, R.color.grey200));
			}
		}
	}

	/**
	 * The toolbar's up arrow closes the web app instead of navigating within it.
	 */
	@Override
	public final boolean onSupportNavigateUp()
	{
		finish();
		return true;
	}

	@Override
	public final Object getSystemService(String name)
	{
		// Returns this activity for that name, so lookups of the download confirmation service
		// receive it.
		if ("com.opera.android.downloads.DOWNLOAD_CONFIRMATION_SERVICE".equals(name))
		{
			return this;
		}

		return super.getSystemService(name);
	}

	@Override
	public final void onResume()
	{
		// Re-attaches the active content before the base resume runs.
		syncNavigationState();
		super.onResume();

		isResumed = true;

		if (isReady)
		{
			uiController.onResumed(true);
		}

		// firstResume is passed before being cleared, so only the first resume reports true.
		AppServices.getNotifications().onImageResult(firstResume, null, EventOrigin.WEBAPP, EventType.RESUMED);

		firstResume = false;
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		isResumed = false;

		// Guarded like onResume, so the coordinator is only idled after boot.
		if (isReady)
		{
			UiRequestCoordinator coordinator = uiController;
			coordinator.idle = true;
			coordinator.dispatcher.suspend();
		}
	}

	@Override
	public final void onDestroy()
	{
		((OperaApplication) getApplication()).getAccountProvider().post(new SwitchCallback5(downloadHandler, 0));

		splashScreen = null;
		super.onDestroy();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back and menu presses are consumed on key down and tracked, so the later key up arrives
		// with isTracking true and is handled in onKeyUp.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
		{
			event.startTracking();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event)
	{
		WebContentsMonitor monitor = taskRunner;

		try
		{
			// Until boot finishes, every key up goes straight to the base class.
			if (!isReady) return super.onKeyUp(keyCode, event);

			if (event.isLongPress()) return super.onKeyUp(keyCode, event);

			if (keyCode == KeyEvent.KEYCODE_BACK)
			{
				// A cancelled or untracked back release is consumed without any action.
				if (event.isCanceled() || !event.isTracking()) return true;

				// Outside mode 4, an attached monitor is stopped first and the back press ends
				// there.
				if (monitor.isAttached() && webappInfo.displayMode != 4)
				{
					monitor.stopLoading();
					return true;
				}

				// Check to see if we need to navigate back.
				ChromiumContent activeContent = getActiveContent();
				if (activeContent != null)
				{
					// Stop the page from loading if it is currently loading.
					if (activeContent.loadTracker.started)
					{
						activeContent.getWebContents().stop();
						return true;
					}

					// c() is checked and b() called only while the content is not destroyed.
					// Whenever c() returns true the press is consumed, even if the content is
					// destroyed before b() can run.
					boolean canGoBack = false;

					if (!activeContent.isDestroyed())
					{
						canGoBack = activeContent.getNavigationController().c();
					}

					if (canGoBack)
					{
						if (!activeContent.isDestroyed())
						{
							activeContent.getNavigationController().b();
						}
						return true;
					}

					// Close the active tab when more than one tab is open.
					if (getTabManager().getTabCount() > 1)
					{
						getTabManager().closeTab(getTabManager().activeTab);
						return true;
					}
				}
			}
			else if (keyCode == KeyEvent.KEYCODE_MENU)
			{
				return true;
			}

			return super.onKeyUp(keyCode, event);
		}
		catch (Throwable e)
		{
			// Any failure while handling the key is reported, and the key is treated as handled.
			com.opera.android.crashhandler.CrashReporter.report(e);
			return true;
		}
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event)
	{
		// Every forward key event returns true from this branch, so the base class never sees it.
		// Only a non-cancelled, non-long-press key up after boot can move forward.
		if (event.getKeyCode() == KeyEvent.KEYCODE_FORWARD)
		{
			// Navigate forward if the active content can.
			if (event.isCanceled() || event.getAction() != KeyEvent.ACTION_UP) return true;

			if (isReady && !event.isLongPress())
			{
				ChromiumContent content = getActiveContent();
				if (content == null) return true;

				boolean canGoForward = false;

				if (!content.isDestroyed())
				{
					// T() is checked and n() called only while the content is not destroyed.
					canGoForward = content.getNavigationController().T();
				}

				if (canGoForward)
				{
					if (!content.isDestroyed())
					{
						content.getNavigationController().n();
					}
				}
			}

			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public final BrowserComponent createBrowserComponent(BrowserFragment.Host host)
	{
		// Unlike the browser's, the webapp's component handles no downloads itself (the default
		// handler) and has no session helper or event logger.
		return new BrowserComponent(
				this,
				true,
				taskRunner,
				this.windowHelper,
				new BrowserFragmentDelegate(this, host),
				new IndexedCallback(7),
				new AccountUsageTracker(),
				createDownloadHandler(),
				new ComponentOptions(),
				((OperaApplication) getApplication()).services,
				Dependencies.getScope(),
				this.getNightModeHelper(),
				null,
				null
		);
	}

	@Override
	public final void dispatch(FragmentRequest fragmentRequest)
	{
		// Every fragment request is shown in the main fragment container.
		showFragment(fragmentRequest, R.id.main_fragment_container);
	}

	@Override
	public final void showSaveSheet(DownloadItem2 downloadItem, boolean suggestory)
	{
		// Ask the user to confirm the download.
		uiController.popupQueue.enqueue(new SaveSheet.SheetHostFactory()
		{
			@Override
			public final SheetPresenter createSheet(SheetHost host, Tab tab)
			{
				WebappActivity activity = WebappActivity.this;
				return new DownloadSaveSheet(
						host, activity,
						downloadItem, suggestory,
						OperaApplication.fromActivity(activity).getTabManager().downloadManager);
			}

			@Override
			public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason)
			{
				// Only a cancelled sheet reports the item's stats type through onIconChange.
				if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED)
				{
					AppServices.getNotifications().onIconChange(downloadItem.getStatsType());
				}
			}
		});
	}

	@Override
	public final boolean isSupported(String label)
	{
		// An exact, case-sensitive match against the web app's URL.
		return label.equals(webappInfo.url);
	}

	@Override
	public final String getLabel()
	{
		return webappInfo.url;
	}

	@Override
	public final ChromiumContainerView getChromiumContainerView()
	{
		Window window = getWindow();
		return (ChromiumContainerView) window.getDecorView().findViewById(R.id.chromium_container_view);
	}

	/** Returns the currently active Content, or null if none exists. */
	public final ChromiumContent getActiveContent()
	{
		// Returns null when there is no tab manager or no active tab.
		TabManager tabManager = getTabManager();
		if (tabManager == null) return null;

		Tab tab = tabManager.activeTab;
		if (tab == null) return null;

		return ChromiumTab.getContentFor(tab);
	}

	/** Attaches the active content to the web contents monitor when the display mode is 4. */
	public final void syncNavigationState()
	{
		// Only display mode 4 keeps the monitor's session tied to the active content.
		if (webappInfo.displayMode != 4) return;

		ChromiumContent content = getActiveContent();
		if (content == null) return;

		ContentSession sessionState = taskRunner.sessionState;

		// The session's content is set and marked not stale before attach is called with it.
		sessionState.content = content;
		sessionState.stale = false;

		sessionState.attach(content, true);
	}

	/** Updates the toolbar title, the task description and the status bar color. */
	public final void updateTaskDescription()
	{
		// The title is the short name, then the page title, then the shortened URL; it stays null
		// when there is no short name and no content yet.
		String title = null;

		if (!TextUtils.isEmpty(webappInfo.shortName))
		{
			title = webappInfo.shortName;
		}
		else if (content != null)
		{
			title = content.getTitle();

			if (TextUtils.isEmpty(title))
			{
				title = StringUtils.shortenUrl(webappInfo.url);
			}
		}

		// Show the title in the toolbar.
		{
			// The title is set even when the toolbar is hidden, as it is outside mode 8.
			Toolbar toolbar = (Toolbar) this.findViewById(R.id.webapp_toolbar);
			toolbar.setTitle(title);
		}

		// The manifest color is copied into themeColor only while it is null, so a color from the
		// page is never replaced. Once copied, the manifest color stays until onThemeColorChanged
		// replaces it.
		if (themeColor == null)
		{
			long manifestThemeColor = webappInfo.themeColor;

			if (manifestThemeColor != 2147483648L)
			{
				themeColor = (int) manifestThemeColor;
			}
		}

		Integer themeColorInt = themeColor;

		int backgroundColor;

		if (themeColorInt == null)
		{
			backgroundColor = ContextDrawables.ColorLoader.getColor(this, R.color.webapp_default_theme);
		}
		else
		{
			backgroundColor = themeColorInt;
		}

		// The same lazy Base64 decode as onCreate, cached on webappInfo.
		Bitmap icon = webappInfo.icon;

		if (icon == null)
		{
			if (!TextUtils.isEmpty(webappInfo.iconUrl))
			{
				byte[] decodedString = Base64.decode(webappInfo.iconUrl, Base64.DEFAULT);
				webappInfo.icon = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			}

			icon = webappInfo.icon;
		}

		final String taskTitle = title;
		final Bitmap taskIcon = icon;
		final int taskBackgroundColor = backgroundColor;
		setTaskDescription(new ActivityManager.TaskDescription(taskTitle, taskIcon, taskBackgroundColor));

		// The status bar uses opaque black, not the default theme resource, when no theme color is
		// known.
		int statusBarColor = themeColor != null ? themeColor : 0xff000000;
		final Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(statusBarColor);

		final View decorView = getWindow().getDecorView();

		// dark is true when black contrasts more than white with the status bar color, and then
		// bit 0x2000 (the light status bar flag) is set. For example, 0xff000000 gives contrast 1
		// against black and 21 against white, so the bit is cleared.
		boolean dark = CommonUtils.contrastRatio(statusBarColor, Color.BLACK) > CommonUtils.contrastRatio(Color.WHITE, statusBarColor);

		final int visibility = decorView.getSystemUiVisibility();
		decorView.setSystemUiVisibility(dark ? visibility | 0x2000 : visibility & ~0x2000);
	}
}
