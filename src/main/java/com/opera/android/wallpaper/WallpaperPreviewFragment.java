/*
 * Shows a preview of one wallpaper, picked by the "id" or "content-uri" argument, with an info
 * bubble for its author or site and an error view. onCreateHeader binds the views, builds the
 * WallpaperSource2 and calls startReveal. startReveal animates a placeholder while a
 * WallpaperLoader2 fetches the wallpaper and then its background drawable. The listener that
 * startReveal passes moves the screen through its states: info cleared, wallpaper loaded with the
 * set button enabled, drawable shown with a pinch-zoom hint, or error. A configuration change
 * resizes the preview and calls startReveal again, which first abandons any load still running.
 */
package com.opera.android.wallpaper;

import android.animation.TimeAnimator;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BaseBundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.custom_views.LayoutDirectionToolbar;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.widget.AspectRatioLayout;

import unnamed.ArrayUtils;
import unnamed.BubbleDismissListener;
import unnamed.DelayedAction;
import unnamed.DrawableUtils;
import unnamed.ImageFocusState;
import unnamed.LoadOptions;
import unnamed.RevealCallback;
import unnamed.RevealHelper;
import unnamed.RevealTimeListener;
import unnamed.SetWallpaperClickListener;
import unnamed.ThemeCallback;
import unnamed.ThemeColors;
import unnamed.TryAgainClickListener;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.WallpaperPreviewBinding;

public final class WallpaperPreviewFragment extends BaseBrowserFragment
{
    public static final int NO_FLAGS = 0;

    public final WallpaperManager wallpaperManager;
    /**
     * Null until onCreateHeader binds the views, which is why onConfigurationChanged checks it.
     */
    public WallpaperPreviewBinding binding;

    public WallpaperSource2 wallpaperSource;
    /**
     * The load in progress, if any. Each listener callback that ends a load sets it to null, and
     * startReveal abandons whatever load is left.
     */
    public WallpaperLoader2 loader;
    public WallpaperSource loadedWallpaper;
    /**
     * The bubble opened from the info menu item, if any. It is dismissed before a new one is shown
     * and whenever the wallpaper info is replaced.
     */
    public WallpaperInfoBubble infoBubble;
    public RevealHelper revealHelper;
    /**
     * Null until onLoaded supplies it. The info menu item is shown only when this holds an author
     * or a site name.
     */
    public WallpaperSource.WallpaperInfo wallpaperInfo;
    /**
     * While true, fadeHint does nothing. onBackgroundReady resets it before showing the hint.
     */
    public boolean hintDismissed;

    public WallpaperPreviewFragment(WallpaperManager wallpaperManager)
    {
        super(createConfig());

        this.wallpaperManager = wallpaperManager;
    }

    private static BaseBrowserFragment.Config createConfig()
    {
        BaseBrowserFragment.Config config =
                BaseBrowserFragment.Config.Builder.forLayout(R.layout.wallpaper_preview_fragment).config;
        config.menuRes = R.menu.wallpaper_preview_menu;
        return config;
    }

    /**
     * Switches between preview and error view. With error true, the preview container and set
     * button are hidden and the error container and try-again button are shown. With false, the
     * reverse happens.
     */
    public static void setErrorVisible(WallpaperPreviewFragment fragment, boolean error)
    {
        fragment.binding.container.setVisibility(error ? View.GONE : View.VISIBLE);
        fragment.binding.setWallpaperButton.setVisibility(error ? View.GONE : View.VISIBLE);
        fragment.binding.errorContainer.setVisibility(error ? View.VISIBLE : View.GONE);
        fragment.binding.tryAgainButton.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onDismissRequested(boolean dismissActivity)
    {
        WallpaperInfoBubble infoBubble = this.infoBubble;
        boolean consumed = false;
        // An open bubble takes the dismiss request: the bubble is closed and the fragment stays.
        // The fragment dismisses itself only when no bubble is open.
        if (infoBubble != null) {
            infoBubble.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            consumed = true;
        }

        if (!consumed) {
            dismissSelf();
        }
    }

    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu)
    {
        final MenuItem infoMenuItem = findMenuItem(R.id.wallpaper_info_button);

        WallpaperSource.WallpaperInfo info = this.wallpaperInfo;
        // Same rule as in onLoaded and onMenuItemClick: the item is visible only when the info
        // holds an author or a site name.
        boolean visible = info != null && (info.author != null || info.siteName != null);

        infoMenuItem.setVisible(visible);
    }

    @Override
    public final void onCreateHeader(LayoutInflater inflater, StatusBarDrawingFrameLayout view)
    {
        View bubbleContainer = view.findViewById(R.id.bubble_container);
        // missingId always holds the id of the view being looked up, so when a lookup returns null
        // the exception below names that first missing view. For example, with error_title absent
        // the checks stop there and the message names error_title.
        int missingId = R.id.aspect_ratio_layout;
        AspectRatioLayout aspectRatioLayout =
                (AspectRatioLayout) ViewFinder.findChildViewById(bubbleContainer, R.id.aspect_ratio_layout);
        if (aspectRatioLayout != null) {
            FrameLayout rootLayout = (FrameLayout) bubbleContainer;
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewFinder.findChildViewById(bubbleContainer, R.id.container);
            if (container != null) {
                missingId = R.id.error_container;
                ConstraintLayout errorContainer =
                        (ConstraintLayout) ViewFinder.findChildViewById(bubbleContainer, R.id.error_container);
                if (errorContainer != null) {
                    missingId = R.id.error_image;
                    // error_image, error_message, error_title and toolbar are only checked for
                    // presence. They are not passed to the binding.
                    if ((ImageView) ViewFinder.findChildViewById(bubbleContainer, R.id.error_image) != null) {
                        missingId = R.id.error_message;
                        if ((TextView) ViewFinder.findChildViewById(bubbleContainer, R.id.error_message) != null) {
                            missingId = R.id.error_title;
                            if ((TextView) ViewFinder.findChildViewById(bubbleContainer, R.id.error_title) != null) {
                                missingId = R.id.pinch_zoom_hint;
                                TextView pinchZoomHint =
                                        (TextView) ViewFinder.findChildViewById(bubbleContainer, R.id.pinch_zoom_hint);
                                if (pinchZoomHint != null) {
                                    missingId = R.id.preview;
                                    View preview = ViewFinder.findChildViewById(bubbleContainer, R.id.preview);
                                    if (preview != null) {
                                        missingId = R.id.set_wallpaper_button;
                                        MaterialButton setWallpaperButton = (MaterialButton) ViewFinder
                                                .findChildViewById(bubbleContainer, R.id.set_wallpaper_button);
                                        if (setWallpaperButton != null) {
                                            missingId = R.id.toolbar;
                                            if ((LayoutDirectionToolbar) ViewFinder
                                                    .findChildViewById(bubbleContainer, R.id.toolbar) != null) {
                                                missingId = R.id.try_again_button;
                                                MaterialButton tryAgainButton = (MaterialButton) ViewFinder
                                                        .findChildViewById(bubbleContainer, R.id.try_again_button);
                                                if (tryAgainButton != null) {
                                                    this.binding = new WallpaperPreviewBinding(rootLayout,
                                                            aspectRatioLayout, rootLayout, container, errorContainer,
                                                            pinchZoomHint, preview, setWallpaperButton,
                                                            tryAgainButton);

                                                    BaseBundle arguments = getArguments();
                                                    ContentResolver contentResolver =
                                                            requireContext().getContentResolver();
                                                    // With no arguments both values stay null.
                                                    // WallpaperSource2 prefers the id over the URI when
                                                    // both are present.
                                                    String wallpaperId = (arguments != null)
                                                            ? arguments.getString("id") : null;
                                                    String contentUri = (arguments != null)
                                                            ? arguments.getString("content-uri") : null;
                                                    this.wallpaperSource = new WallpaperSource2(wallpaperManager,
                                                            contentResolver, wallpaperId, contentUri);

                                                    this.revealHelper = new RevealHelper(
                                                            binding.preview,
                                                            new RevealCallback(this, 16));

                                                    ViewUtils.applyTheme(binding.preview, new ThemeCallback(this, 9));

                                                    binding.tryAgainButton.setOnClickListener(
                                                            new TryAgainClickListener(this, 27));

                                                    // Stays disabled until the listener's onLoaded
                                                    // enables it, so it cannot be pressed before a
                                                    // wallpaper exists.
                                                    binding.setWallpaperButton.setEnabled(false);
                                                    binding.setWallpaperButton.setOnClickListener(
                                                            new SetWallpaperClickListener(this, 5, view));

                                                    AspectRatioLayout ratioLayout = binding.aspectRatioLayout;
                                                    Resources resources = getResources();
                                                    // The preview box takes the display's pixel size as
                                                    // its aspect ratio, for example 1080 by 2400. It is
                                                    // laid out again only when that size has changed.
                                                    Size aspectRatio = new Size(
                                                            resources.getDisplayMetrics().widthPixels,
                                                            resources.getDisplayMetrics().heightPixels
                                                    );
                                                    if (!aspectRatio.equals(ratioLayout.aspectSize)) {
                                                        ratioLayout.aspectSize = aspectRatio;
                                                        ratioLayout.requestLayout();
                                                    }

                                                    // Starts the first load. This must come last because
                                                    // startReveal uses binding, wallpaperSource and
                                                    // revealHelper, all set above.
                                                    startReveal(binding.preview);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null. missingId names the view that was
        // missing.
        String message = "Missing required view with ID: "
                .concat(bubbleContainer.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Fades the pinch-zoom hint to transparent after delayMillis over durationMillis, then hides
     * it. For example, fadeHint(3000, 1000) starts fading at 3 s and finishes at 4 s.
     */
    public final void fadeHint(int delayMillis, int durationMillis)
    {
        if (hintDismissed) {
            return;
        }

        binding.pinchZoomHint.animate()
                .alpha(0f)
                .setStartDelay(delayMillis)
                .setDuration(durationMillis)
                .withStartAction(new DelayedAction(this, 14))
                .withEndAction(() -> binding.pinchZoomHint.setVisibility(View.GONE));
    }

    /**
     * Starts a fresh load into target and shows an animated placeholder until the load ends.
     */
    public final void startReveal(View target)
    {
        // A load still running is ended first: onFinished stops its animation and clears loader,
        // and then EMPTY_LISTENER makes its later results do nothing. Swapping the listener first
        // would send onFinished to the empty listener and leave the old animation running.
        if (loader != null) {
            loader.listener.onFinished();
            loader.listener = WallpaperLoader2.EMPTY_LISTENER;
        }

        Resources resources = getResources();
        // The 8 dp radius and 2 dp elevation are converted to pixels here and reused by
        // onBackgroundReady for the real drawable.
        int cornerRadius = ArrayUtils.dpToPixels(8f, resources);
        int elevation = ArrayUtils.dpToPixels(2f, resources);
        target.setBackground(DrawableUtils.createRoundRect(
                Color.WHITE, cornerRadius, ThemeColors.getAccentColor(target.getContext())));
        target.setElevation(0f);
        // The placeholder sits flat at 12% opacity until the drawable arrives.
        target.setAlpha(0.12f);

        // A TimeAnimator ticks on every frame until one of the listener callbacks below calls
        // end().
        TimeAnimator revealAnimation = new TimeAnimator();
        revealAnimation.setTimeListener(new RevealTimeListener(target));
        revealAnimation.start();

        Resources resources2 = getResources();
        Size loadSize = new Size(
                resources2.getDisplayMetrics().widthPixels,
                resources2.getDisplayMetrics().heightPixels
        );
        // Width and height come from the display's current pixel size, so onConfigurationChanged
        // calls startReveal to load again at a new size.
        LoadOptions loadOptions = new LoadOptions(false, loadSize.getWidth(), loadSize.getHeight(), false);

        final WallpaperLoader2.LoaderListener listener = new WallpaperLoader2.LoaderListener() {

            @Override
            public final void onLoaded(WallpaperSource wallpaper)
            {
                // Keeps the fetched wallpaper, enables the set button and refreshes the info. Any
                // bubble showing older info is closed.
                loadedWallpaper = wallpaper;
                binding.setWallpaperButton.setEnabled(true);
                WallpaperSource.WallpaperInfo wallpaperInfo = wallpaper.getInfo(target.getContext(), loadOptions);
                if (infoBubble != null) {
                    infoBubble.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                }

                WallpaperPreviewFragment.this.wallpaperInfo = wallpaperInfo;
                MenuItem infoMenuItem = findMenuItem(R.id.wallpaper_info_button);
                infoMenuItem.setVisible(wallpaperInfo != null
                        && (wallpaperInfo.author != null || wallpaperInfo.siteName != null));
            }

            @Override
            public final void clearWallpaperInfo()
            {
                // Resets the screen for the new load: the error view is hidden and the old info
                // and its bubble are dropped, so nothing from the previous wallpaper shows while
                // this one loads.
                setErrorVisible(WallpaperPreviewFragment.this, false);

                if (infoBubble != null) {
                    infoBubble.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                }

                WallpaperPreviewFragment.this.wallpaperInfo = null;
                MenuItem infoMenuItem = findMenuItem(R.id.wallpaper_info_button);
                infoMenuItem.setVisible(false);
            }

            @Override
            public final void onBackgroundReady(WallpaperLoader loader)
            {
                // Cleared first so the next startReveal does not call onFinished on a load that
                // has already completed.
                WallpaperPreviewFragment.this.loader = null;
                revealAnimation.end();

                RoundedPreviewDrawable previewDrawable = loader.createDrawable(target.getContext(), cornerRadius);
                target.setBackground(previewDrawable);
                // Fades from the placeholder's 0.12 alpha to full opacity and raises the view to
                // the 2 dp elevation.
                target.animate().alpha(1f).translationZ(elevation);

                revealHelper.drawable = previewDrawable;
                ImageFocusState focusState = revealHelper.focusState;
                // Each new drawable starts unzoomed and centred.
                focusState.zoom = 0f;
                focusState.focusX = 0.5f;
                focusState.focusY = 0.5f;

                // The hint is offered only for a drawable whose bitmap has non-zero width and
                // height.
                boolean canZoom = previewDrawable != null
                        && previewDrawable.getBitmapWidth() > 0
                        && previewDrawable.getBitmapHeight() > 0;

                if (canZoom) {
                    // Reset so that fadeHint is not skipped. The hint appears fully opaque and
                    // starts fading 3 s later over 1 s.
                    hintDismissed = false;
                    binding.pinchZoomHint.setVisibility(View.VISIBLE);
                    binding.pinchZoomHint.setAlpha(1f);
                    fadeHint(3000, 1000);
                } else {
                    binding.pinchZoomHint.setVisibility(View.GONE);
                    // Cancels a fade still pending from an earlier drawable.
                    binding.pinchZoomHint.animate().cancel();
                }
            }

            @Override
            public final void onFinished()
            {
                // Sent by startReveal when it abandons this load. Only the state is cleared, and
                // no error is shown.
                loader = null;
                revealAnimation.end();
            }

            @Override
            public final void onError()
            {
                // Reached from a cancelled fetch and from a cancelled or failed background step.
                // Like onFailed, it shows the error view.
                loader = null;
                revealAnimation.end();
                setErrorVisible(WallpaperPreviewFragment.this, true);
            }

            @Override
            public final void onFailed()
            {
                // Reached when the source yields no wallpaper.
                loader = null;
                revealAnimation.end();
                setErrorVisible(WallpaperPreviewFragment.this, true);
            }
        };

        // The constructor calls clearWallpaperInfo, and also onLoaded if a cached Loaded result
        // exists, before this assignment takes effect.
        this.loader = new WallpaperLoader2(
                target.getContext(),
                wallpaperManager,
                wallpaperSource,
                loadOptions,
                listener);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if (binding == null) {
            // Not yet bound to views.
            return;
        }

        AspectRatioLayout aspectRatioLayout = binding.aspectRatioLayout;
        Resources resources1 = getResources();
        // Same aspect update as in onCreateHeader, using the new display size.
        Size aspectRatio = new Size(
                resources1.getDisplayMetrics().widthPixels,
                resources1.getDisplayMetrics().heightPixels
        );
        if (!aspectRatio.equals(aspectRatioLayout.aspectSize)) {
            aspectRatioLayout.aspectSize = aspectRatio;
            aspectRatioLayout.requestLayout();
        }

        // Loads again at the new size. startReveal abandons the load that is still running.
        startReveal(binding.preview);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        if (menuItem.getItemId() == R.id.wallpaper_info_button) {
            // The toolbar's view for this item serves as the bubble's anchor.
            View anchor = toolbar.findViewById(R.id.wallpaper_info_button);
            // Only one bubble exists at a time: an open one is closed before a new one is built.
            if (infoBubble != null) {
                infoBubble.dismiss(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
            }

            WallpaperSource.WallpaperInfo info = wallpaperInfo;
            if (info != null && (info.author != null || info.siteName != null)) {
                infoBubble = new WallpaperInfoBubble((FrameLayout) binding.anchor, anchor, info);
                infoBubble.addListener(new BubbleDismissListener(this));
                infoBubble.show();
            }

            // The info item counts as handled even when no bubble is shown. Every other item
            // returns false.
            return true;
        }

        return false;
    }
}
