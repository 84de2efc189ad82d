/*
 * Connects the tab gallery to the browser's root view. The constructor finds the GL surface view,
 * puts a scrim drawable behind it and builds the TabGallery. It then gives the gallery, the host
 * and the tab list to the container and the two toolbars around that view. show starts the gallery
 * only from state 0, and isToolbarShown, openTab and applyNightMode later read that same state.
 * ToolbarAnimator drives an alpha that reaches the scrim and the root view's tracker, and
 * NightModeListener re-runs applyNightMode on theme changes.
 */
package com.opera.android.tabui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.FocusRegistry;
import com.opera.android.RootView;
import com.opera.android.ViewTracker;
import com.opera.android.browser.TabManager;
import com.opera.android.nightmode.NightMode;
import com.opera.android.theme.ThemeHost;
import com.opera.android.ui.SnackbarPresenter;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.AlphaUpdateListener;
import unnamed.BooleanStateListener;
import unnamed.CommonUtils;
import unnamed.ContextDrawables;
import unnamed.DarkenWebsitesHelper;
import unnamed.GalleryConfig;
import unnamed.ScrimPainter;
import unnamed.SettingsListener;
import unnamed.SystemUtils;
import unnamed.TabGalleryColors;
import unnamed.ToolbarHideListener;
import unnamed.ViewUtils;

public final class TabGalleryController implements TabGallery.Callbacks, BooleanStateListener
{
	public final org.chromium.base.b<TabGalleryListener> listeners = new org.chromium.base.b<>();

	/**
	 * Height in pixels of the mode toolbar, read once from resources in the constructor.
	 */
	public final int toolbarHeight;
	/**
	 * On ARC devices this is the black_15 resource color; elsewhere it is 0.
	 * ToolbarAnimator.getIndex alpha-blends it with the interpolated background color.
	 */
	public final int statusBarColor;
	public final TabGallery manager;
	public final MultiRendererGLSurfaceView glView;
	public final ScrimDrawable scrim = new ScrimDrawable();
	public final RootView rootView;
	public final TabManager tabList;
	public final ToolbarAnimator toolbarAnimator = new ToolbarAnimator();
	public final TabGalleryHost host;

	public final NightModeListener nightModeListener = new NightModeListener();

	public TabGalleryContainer container;
	public TabGalleryModeToolbar modeToolbar;
	public TabGalleryToolbar toolbar;
	public boolean isNightMode;
	public boolean isVisible;

	public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

	public TabGalleryController(RootView rootView, TabGalleryHost host, TabManager tabList, GalleryConfig config)
	{
		super();

		this.rootView = rootView;
		this.tabList = tabList;
		this.host = host;

		toolbarHeight = rootView.getResources().getDimensionPixelSize(R.dimen.tab_gallery_mode_toolbar_height);
		statusBarColor = (SystemUtils.isArcDevice()) ? ContextDrawables.Colors.getColor(rootView.getContext(), R.color.black_15) : 0;

		View prevView = rootView.findViewById(R.id.multi_renderer_gl_surface_view);
		glView = (MultiRendererGLSurfaceView) prevView;
		// The scrim becomes the GL view's background, so alpha changes from ToolbarAnimator appear
		// behind the rendered gallery.
		glView.setBackground(scrim);

		// The gallery receives this controller as its callbacks, along with the GL view it draws
		// into.
		TabGallery manager = new TabGallery(host, this, glView, tabList, config);
		this.manager = manager;

		// The gallery's views (tab_gallery, around the GL view) get the gallery, the host and the tabs.
		container = (TabGalleryContainer) glView.getParent();
		modeToolbar = (TabGalleryModeToolbar) container.findViewById(R.id.tab_gallery_mode_toolbar);
		toolbar = (TabGalleryToolbar) container.findViewById(R.id.tab_gallery_toolbar);
		// The chained assignment gives the container and both toolbars the same host, and the next
		// line does the same for the gallery.
		container.listener = modeToolbar.host = toolbar.host = host;
		container.tabGallery = modeToolbar.manager = toolbar.manager = manager;
		container.browserTabs = tabList;
		// The menu button becomes the anchor that TabGalleryToolbar.onClick passes to the
		// container's menu callback.
		container.anchorView = toolbar.menuButton;
		toolbar.container = container;
		// The updater is constructed for the tab count button, and no reference to it is kept
		// here.
		new com.opera.android.custom_views.TabCountButton.Updater(tabList, toolbar.tabCountButton);
	}

	/** Shows the gallery over the browser (BrowserActivity.showTabs); back hides it while it is shown. */
	public final void show()
	{
		// Shown once: back must not be taken twice.
		if (manager.state != 0)
			return;

		// Before the gallery starts showing, the container is made visible and registered with the
		// host's focus registry, which means the host must be a FocusRegistry.
		container.setVisibility(View.VISIBLE);
		((FocusRegistry) host).addListener(container);
		manager.show();
	}

	/**
	 * Slides the toolbar vertically by fractions of its own height. For a 48 px toolbar, from 0 to
	 * 1 moves translationY from 0 to 48, which is down by its full height. Cancelling and clearing
	 * the listener first stops an earlier ToolbarHideListener from firing when this animation
	 * ends. A hide listener is attached only when the target is exactly 1f.
	 */
	public final void animateToolbar(float from, float to, int duration, TabGalleryToolbar view)
	{
		ViewPropertyAnimator animator = view.animate();
		animator.cancel();
		animator.setListener(null);

		animator.setInterpolator(interpolator);
		animator.setDuration(duration);

		view.setTranslationY(from * view.getHeight());
		animator.translationY(to * view.getHeight());

		if (to == 1f)
			animator.setListener(new ToolbarHideListener(this));
	}

	/**
	 * Returns true for any nonzero gallery state, not only a fully shown one. Returns false before
	 * the container exists or while the state is 0.
	 */
	public final boolean isToolbarShown()
	{
		TabGalleryContainer container = this.container;

		if (container == null)
			return false;

		int state = container.tabGallery.state;

		if (state == 0)
			return false;

		return true;
	}

	/**
	 * With adjust true, snackbars are lifted by the toolbar height plus the extra offset
	 * dimension; with false, the offset goes back to 0. The host must be a BrowserActivity2.
	 * Nothing happens when its uiController is null, and updateTranslation runs only when the
	 * offset actually changes.
	 */
	public final void updateSnackbarOffset(boolean adjust)
	{
		UiRequestCoordinator uiRequestCoordinator = ((BrowserActivity2) host).uiController;
		if (uiRequestCoordinator == null)
			return;

		int toolbarHeight = (adjust) ? toolbar.getHeight() + toolbar.getResources().getDimensionPixelSize(R.dimen.tab_gallery_snackbar_extra_offset) : 0;
		SnackbarPresenter presenter = uiRequestCoordinator.bubbleHost;

		if (presenter.extraOffset != toolbarHeight)
		{
			presenter.extraOffset = toolbarHeight;
			presenter.updateTranslation();
		}
	}

	/**
	 * Any true notification hides the gallery, false is ignored, and isHigher is not used.
	 */
	@Override
	public final void onVisibilityChanged(boolean enabled, boolean isHigher)
	{
		if (enabled)
			container.hideGallery(true);
	}

	@Override
	public final void onEnabledChanged(boolean enabled)
	{
		if (enabled)
			container.hideGallery(true);
	}

	/**
	 * Asks for a thumbnail of the active tab at the gallery layout's thumbnail size, and hands
	 * processTask and errorTask on to the store request. When the state is 0, ensureInitialized
	 * runs before the layout sizes are read.
	 */
	public final void openTab(Runnable processTask, Runnable errorTask)
	{
		TabGallery manager = this.manager;
		int state = manager.state;

		if (state == 0)
			manager.ensureInitialized();

		manager.thumbnails.requestThumbnail(manager.tabList.getActiveTab(),
			manager.layout.thumbnailWidth, manager.layout.thumbnailHeight, processTask, errorTask);
	}

	/**
	 * Returns early when there is no container or no context. Otherwise the single darken decision
	 * is written to both the GL scene state and the thumbnail manager's started flag. A render is
	 * requested only when the gallery state is 2.
	 */
	public final void applyNightMode()
	{
		View container = this.container;
		ThemeHost.NightModeState nightModeState = null;

		Context context = null;
		if (container != null)
			context = container.getContext();

		if (context == null)
			return;

		ThemeHost themeHost = ViewUtils.findOperaWindow(context);

		if (themeHost != null)
			nightModeState = themeHost.nightModeState;

		boolean shouldDarken = DarkenWebsitesHelper.shouldDarkenWebsite(context, nightModeState);
		MultiRendererGLSurfaceView gl = manager.glView;
		gl.sceneState.nightMode = shouldDarken;

		TabThumbnailManager thumbnails = manager.thumbnails;
		thumbnails.started = shouldDarken;

		if (manager.state == 2)
			gl.requestRender();
	}

	/**
	 * Re-runs applyNightMode for four specific setting keys and for every night mode change; other
	 * keys are ignored, and so is the boolean argument.
	 */
	public final class NightModeListener implements SettingsListener, NightMode.Listener
	{
		@Override
		public final void onSettingChanged(String key)
		{
			if ("darken_websites".equals(key) || "night_mode_switch_theme".equals(key) ||
				"darken_websites_dark_theme".equals(key) || "app_theme".equals(key))
			{
				TabGalleryController.this.applyNightMode();
			}
		}

		@Override
		public final void onNightModeChanged(boolean b)
		{
			TabGalleryController.this.applyNightMode();
		}
	}

	/**
	 * Paints only a strip along the bottom of its bounds, as tall as rootView.bottomInset. For
	 * example, a bounds bottom of 2000 and an inset of 120 give a strip from y 1880 to 2000.
	 * setAlpha changes only the alpha of the color and invalidates only when the resulting color
	 * differs. Color filters are ignored, and the opacity is always reported as translucent.
	 */
	public final class ScrimDrawable extends Drawable
	{
		public int color = Color.BLACK;

		@Override
		public final int getOpacity()
		{
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public final void setAlpha(int alpha)
		{
			int color = this.color;
			int color2 = CommonUtils.withAlpha(color, alpha);

			if (color2 == color)
				return;

			this.color = color2;
			invalidateSelf();
		}

		@Override
		public final void draw(Canvas canvas)
		{
			Rect bounds = getBounds();
			float left = bounds.left;
			int bottom = bounds.bottom;

			ScrimPainter.draw(left, bottom - rootView.bottomInset, bounds.right, bottom, color, canvas);
		}

		@Override
		public final void setColorFilter(ColorFilter colorfilter)
		{
		}
	}

	/**
	 * Lets the root view's ViewTracker follow the mode toolbar. getIndex returns a color rather
	 * than an index: the gallery's background pair interpolated by the background fraction, then
	 * blended with statusBarColor. alpha starts at 255.
	 */
	public final class ToolbarAnimator implements ViewTracker.TrackedView
	{
		public ValueAnimator animator;

		public int alpha = 255;
		public float background;

		@Override
		public final View getView()
		{
			return modeToolbar;
		}

		@Override
		public final int getIndex()
		{
			TabGalleryController controller = TabGalleryController.this;
			TabGalleryColors colors = controller.manager.colors;
			int color = CommonUtils.interpolateColor(background, colors.backgroundFrom, colors.backgroundTo);

			return CommonUtils.alphaBlend(color, controller.statusBarColor);
		}

		/**
		 * Any running animation is cancelled and dropped first, so two animators never drive alpha
		 * at the same time. When alpha already equals the target, the method returns with no
		 * animator left.
		 */
		public final void animateAlpha(int to, int duration)
		{
			ValueAnimator valueAnimator = this.animator;

			if (valueAnimator != null)
			{
				valueAnimator.cancel();
				this.animator = null;
			}

			int fromAlpha = this.alpha;
			if (to == fromAlpha)
				return;

			ValueAnimator animator = ValueAnimator.ofInt(fromAlpha, to);
			this.animator = animator;

			animator.setDuration(duration);
			animator.addUpdateListener(new AlphaUpdateListener(this, 1));
			animator.start();
		}

		/**
		 * The alpha goes to the scrim first, then the root view's tracker updates the system bars.
		 */
		public final void applyAlpha()
		{
			TabGalleryController controller = TabGalleryController.this;
			controller.scrim.setAlpha(alpha);
			controller.rootView.viewTracker.onChange.run();
		}
	}

	public interface TabGalleryHost {
	}

	/**
	 * Gallery lifecycle callbacks, held in the controller's listeners collection.
	 */
	public interface TabGalleryListener
	{
		void onShowStarted();

		void onShown();

		void onHideStarted();

		void onSelectionChanged(int index);

		void onHidden();
	}

	/** The views around the gallery that follow its theme (ClickListenerA kind 9); set by whoever makes them. */
	public TabGallery.Observer header;
	public TabGallery.Observer footer;
	public TabGallery.Observer overlay;
}
