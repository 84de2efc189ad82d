/*
 * Top toolbar controller whose appbar moves between a docked and a floating look. applyPosition
 * starts a ValueAnimator whose value reaches FloatingLayout.setFraction and then updateLayout,
 * which turns the floating progress, the scroll offset and the button strip height into appbar
 * margins, content alpha and shadow progress. The nested FloatingLayout holds the state these
 * share: current position, running animator, offset, progress and strip visibility. The controller
 * writes scroll offset and page security into it and reruns updateLayout at the stored progress.
 * HeaderOffsetHelper gives the omnibox margin animator a fixed size of the header height plus 4
 * dp.
 */
package com.opera.android.bar;

import com.opera.android.BrowserActivity;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.AnchoringViewGroup;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.vpn.VpnController;
import com.opera.api.Callback;

import unnamed.SearchEngineManager;
import unnamed.AppbarLongClickListener;
import unnamed.ArrayUtils;
import unnamed.BarAnimationUpdater;
import unnamed.ContentHolder;
import unnamed.DispatchCallback8;
import unnamed.FloatCallback;
import unnamed.Interpolators;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LruCache2;
import unnamed.OmniboxAnimator;
import unnamed.MathUtils;
import unnamed.MultiCallback3;
import unnamed.LayoutOffsetProvider;
import unnamed.ReaderHeader;
import unnamed.SettingObserver;
import unnamed.SystemInsets;

public final class FloatingTopToolbar extends TopToolbarController {
    public final FloatingLayout floatingLayout;
    public final int appbarHeight;

    /**
     * With the inherited pinned flag this decides show; when not shown, position changes jump to
     * their end and the margin animator is told to hide.
     */
    public boolean minimized;
    /**
     * Last value from setOffset, added to the status bar top in getTopInset.
     */
    public int offset;

    public FloatingTopToolbar(@NonNull OmniBar.BarFactory app, @NonNull SettingsManager settings,
            @NonNull TabManager tabManager, @NonNull TopToolbarContainer container,
            @NonNull SystemInsets insets,
            @NonNull ContentHolder contentHolder,
            @NonNull View.OnLongClickListener trip,
            @NonNull LifecycleOwner owner) {
        super(app, tabManager, container, insets);
        Resources res = container.getResources();

        appbarHeight = res.getDimensionPixelSize(R.dimen.appbar_height);
        PhoneAppbar appbar = container.findViewById(R.id.appbar_root);
        floatingLayout = new FloatingLayout(appbar, owner, settings, contentHolder,
                new FloatCallback(this, 1),
                new DispatchCallback8(this, 3));
        floatingLayout.buttonStripHeight.g(owner, new MultiCallback3(this, 0, res));
        // Long clicks on the toolbar go through a listener that wraps both this controller and the
        // given trip listener.
        toolbar.setOnLongClickListener(new AppbarLongClickListener(this, trip));
    }

    @NonNull
    @Override
    public final BarPosition applyPosition(@NonNull BarPosition position) {
        // show is false when minimized or not pinned; the animation below is then started and
        // ended at once, so the layout jumps to its final state.
        boolean show = !minimized && pinned;
        FloatingLayout layout = this.floatingLayout;
        // Asking for the current position is a no-op: no animation and no callback.
        if (position != layout.position) {
            layout.position = position;
            float progress;
            // The fraction is read before cancel, because cancelling ends the old animator and its
            // listener nulls layout.animator; a reversal then covers only the distance already
            // travelled, and with nothing running progress is 1 for a full run.
            if (layout.animator != null) {
                progress = layout.animator.getAnimatedFraction();
                layout.animator.cancel();
            } else {
                progress = 1.0f;
            }

            // Floating counts up to 1 and any other position down to 0; the value is the floating
            // progress updateLayout receives. E.g. a docking run cut at fraction 0.4 makes the
            // floating run go from 0.6 to 1.0.
            if (position == BarPosition.Floating) {
                layout.animator = ValueAnimator.ofFloat(1.0f - progress, 1.0f);
            } else {
                layout.animator = ValueAnimator.ofFloat(progress, 0.0f);
            }

            // Duration scales with that distance, 150 ms times progress cut to whole ms: 150 ms
            // for a full run, 60 ms for the 0.4 reversal above.
            layout.animator.setDuration((long) (progress * 150.0f));
            layout.animator.addUpdateListener(new BarAnimationUpdater(layout, 1));
            layout.animator.setInterpolator(Interpolators.STANDARD);
            layout.animator.addListener(new FloatingAnimatorListener(layout));
            layout.animator.start();
            // end() jumps to the final value and fires the end listener, which clears
            // layout.animator again.
            if (!show) {
                layout.animator.end();
            }

            // Called only on a real change, after the animator is set up, and with the new
            // position even when the animation was ended at once.
            layout.positionCallback.onResult2(layout.position);
        }
        return position;
    }

    @Override
    public final void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }

    @Override
    public final int getTopInset() {
        // Sum of the last setOffset value and the toolbar's statusBarTop, so the inset follows the
        // bar as it scrolls.
        return offset + toolbar.statusBarTop;
    }

    @NonNull
    @Override
    public final OmniBarButtonResolver createPresenter(@NonNull OmniBoxRoot toolbar,
            @NonNull VpnController vpnController, @NonNull androidx.lifecycle.Lifecycle resources,
            @NonNull SearchEngineManager historyModel, @NonNull SettingsManager settings,
            @NonNull BrowserActivity.ButtonListener activityDelegate) {
        return new SuggestionOmniBoxState(toolbar, vpnController, resources, historyModel,
                settings, activityDelegate,
                state -> state.hasFlag(4L));
    }

    @Override
    public final LruCache2 getVisibilityState() {
        // The visibility state here is the button strip height, 0 while the strip is off, the same
        // object FloatingLayout updates.
        return floatingLayout.buttonStripHeight;
    }

    @Override
    public final int getHeight() {
        // Height and minimum height are both the fixed appbar_height dimension, so the bar has no
        // smaller collapsed size.
        return this.appbarHeight;
    }

    @Override
    public final int getMinHeight() {
        return this.appbarHeight;
    }

    @Nullable
    @Override
    public final ImageView getIcon() {
        return null;
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    @Nullable
    public final AnchoringViewGroup.Anchor getAnchor() {
        OmniButtonView omnibox = state.getOmniButton();
        // An anchor exists only on the tablet form factor and only while there is an omnibox
        // button; it then has no horizontal shift and a -5 dp vertical one.
        if (omnibox == null || !DisplayUtil.isTabletFormFactor()) {
            return null;
        }
        return new AnchoringViewGroup.Anchor(omnibox, 0,
                -ArrayUtils.dpToPixels(5.0F, omnibox.getResources()));
    }

    @Override
    public final long getAnimationDuration() {
        FloatingLayout layout = this.floatingLayout;
        // While animating, the result is time already played for position ordinal 0 and time left
        // for ordinal 1; e.g. at 40 ms into a 150 ms run that is 40 or 110. With no animator,
        // ordinal 0 gets 150 ms and others 0.
        if (layout.animator != null) {
            int ordinal = layout.position.ordinal();
            if (ordinal == 0) {
                return layout.animator.getCurrentPlayTime();
            }
            if (ordinal == 1) {
                return layout.animator.getDuration() - layout.animator.getCurrentPlayTime();
            }
        }
        return layout.position.ordinal() != 0 ? 0L : 150L;
    }

    @Override
    public final boolean isHidden() {
        return true;
    }

    @Override
    public final void resetPosition() {
        super.resetPosition();
        // After the base reset, translation goes back to 0 and the margin animator shows or hides
        // by show, with true as the second argument where onFullscreenChanged passes false.
        setTranslation(0.0F);
        boolean show = !minimized && pinned;
        floatingLayout.marginAnimator.animateVisibility(show, true);
    }

    @Override
    public final void onFullscreenChanged(boolean isFullscreen) {
        super.onFullscreenChanged(isFullscreen);
        boolean show = !minimized && pinned;
        floatingLayout.marginAnimator.animateVisibility(show, false);
    }

    @Override
    public final void onLayout() {
        // Running animations are ended, not cancelled, so each jumps to its final value before
        // layout uses the margins.
        FloatingLayout layout = this.floatingLayout;
        ValueAnimator animator = layout.animator;
        if (animator != null) {
            animator.end();
        }
        ValueAnimator marginAnimation = layout.marginAnimator.animator;
        if (marginAnimation != null) {
            marginAnimation.end();
        }
    }

    @Override
    public final void animateVisibility(boolean visible) {
        FloatingLayout layout = this.floatingLayout;
        // Only a real change touches the shadow; the drawable's own visibility is checked too, and
        // the appbar is invalidated only when that flips.
        if (visible != layout.shadowVisible) {
            layout.shadowVisible = visible;
            PhoneAppbar.ShadowDrawable shadow = layout.appbar.shadowDrawable;
            if (shadow.isVisible() != visible) {
                shadow.setVisible(visible, false);
                layout.appbar.invalidate();
            }
        }
    }

    @Override
    public final void setOffset(int offset) {
        // The offset is stored both here for getTopInset and in the layout, then updateLayout
        // reruns at the current progress so the strip margin follows the scroll.
        super.setOffset(offset);
        this.offset = offset;
        FloatingLayout layout = this.floatingLayout;
        layout.offset = offset;
        layout.updateLayout(layout.progress);
    }

    @Override
    public final void onPageChanged(@NonNull Tab tab) {
        super.onPageChanged(tab);
        FloatingLayout layout = this.floatingLayout;
        // Secure pages hide the strip; refreshButtonStrip must run before updateLayout, which
        // reads stripVisible and the strip height.
        layout.pageSecure = tab.isSecure();
        layout.refreshButtonStrip();
        layout.updateLayout(layout.progress);
    }

    /**
     * Position state and layout math for the floating appbar; it gets animator frames through
     * setFraction and configuration changes as the appbar's listener.
     */
    public static final class FloatingLayout implements ConfigAwareFrameLayout.ConfigurationListener, BarTransition.Animation {
        @NonNull public final PhoneAppbar appbar;
        @NonNull public final SettingsManager settings;
        @NonNull public final ContentHolder contentHolder;
        @NonNull public final Callback<Float> alphaCallback;
        @NonNull public final Callback<ToolbarController.BarPosition> positionCallback;
        @NonNull public final OmniboxAnimator marginAnimator;
        /**
         * Strip height in pixels, 0 while the strip is off; the controller also returns it as its
         * visibility state.
         */
        @NonNull public final LruCache2<Integer> buttonStripHeight =
                new LruCache2<>(0);

        /**
         * Starts Docked, so a first applyPosition(Docked) does nothing.
         */
        public ToolbarController.BarPosition position = ToolbarController.BarPosition.Docked;

        /**
         * The running position animator, or null once FloatingAnimatorListener sees it end.
         */
        public ValueAnimator animator;

        public final int floatingSideMargin;
        public final int floatingTopMargin;

        public int offset;
        /**
         * Last floating progress, 0 docked to 1 floating and 0 at start; stored so setOffset and
         * onPageChanged can redraw without moving it.
         */
        public float progress;
        public boolean pageSecure;
        public boolean stripVisible;
        public boolean shadowVisible;

        public FloatingLayout(@NonNull PhoneAppbar appbar,
                @NonNull LifecycleOwner lifecycleOwner,
                @NonNull SettingsManager settings, @NonNull ContentHolder contentHolder,
                @NonNull FloatCallback alphaCallback,
                @NonNull DispatchCallback8 positionCallback) {
            this.appbar = appbar;
            this.settings = settings;
            this.contentHolder = contentHolder;
            this.floatingSideMargin = appbar.getResources()
                    .getDimensionPixelSize(R.dimen.appbar_floating_side_margin);
            this.floatingTopMargin = appbar.getResources()
                    .getDimensionPixelSize(R.dimen.appbar_floating_top_margin);
            this.alphaCallback = alphaCallback;
            this.positionCallback = positionCallback;

            marginAnimator = new OmniboxAnimator(appbar.findViewById(R.id.omnibox_container),
                    new FloatingTopToolbar.HeaderOffsetHelper(appbar));
            // Registering as the appbar's listener is how onConfigurationChanged below gets
            // called.
            appbar.appbarListener = this;
            // The strip height is set once during construction, before any page is known, so
            // pageSecure is still false here.
            refreshButtonStrip();
            SettingObserver customizeObserver = new SettingObserver(this, 2);
            lifecycleOwner
                    .getLifecycle()
                    .addObserver(new TopPhoneAppbarController$1(settings, customizeObserver));
        }

        public final void refreshButtonStrip() {
            // The strip shows only when the page isn't secure and the
            // enable_start_page_customize_button pref is on; otherwise its height is 0.
            stripVisible = !pageSecure && settings.getBooleanPref("enable_start_page_customize_button");
            final int height = stripVisible
                    ? appbar.getResources()
                    .getDimensionPixelSize(R.dimen.appbar_button_strip_height)
                    : 0;
            buttonStripHeight.m(height);
        }

        /** One frame of the position animator: the fraction is the floating progress. */
        @Override
        public final void setFraction(float fraction) {
            updateLayout(fraction);
        }

        public final void updateLayout(float progress) {
            this.progress = progress;
            int prevHeight = buttonStripHeight.f();
            // Strip progress is the share of the strip the scroll offset has not yet covered,
            // clamped to 0..1, times the floating progress; e.g. strip 40 px, offset 10 and
            // progress 1 give 0.75, while offset 40 or more gives 0.
            float buttonStripProgress =
                    stripVisible ? MathUtils.clamp((float) (prevHeight - offset) / prevHeight, 0.0f, 1.0f) * progress
                            : 0.0f;
            // 1 when docked and 0 when floating; it drives the alpha callback and the shadow.
            float insideProgress = 1.0f - progress;

            alphaCallback.onResult2(insideProgress);

            {
                ViewGroup.MarginLayoutParams mlp =
                        (ViewGroup.MarginLayoutParams) appbar.getLayoutParams();
                // Top margin is the uncovered strip plus the floating top margin scaled by
                // progress, e.g. 40 × 0.75 + 8 × 1 = 38 px; side margins grow from 0 docked to
                // floatingSideMargin floating.
                int currentTopMargin = (int) (buttonStripHeight.f() * buttonStripProgress
                        + floatingTopMargin * progress);
                int currentSideMargin = (int) (floatingSideMargin * progress);

                // Params are set only on a real change, since setLayoutParams requests a new
                // layout pass on every call.
                if (mlp.topMargin != currentTopMargin
                        || mlp.leftMargin != currentSideMargin
                        || mlp.rightMargin != currentSideMargin) {

                    mlp.topMargin = currentTopMargin;
                    mlp.leftMargin = currentSideMargin;
                    mlp.rightMargin = currentSideMargin;
                    appbar.setLayoutParams(mlp);
                }
            }

            {
                // Content fades in over the second half of strip progress, alpha 2p − 1 and 0
                // below p = 0.5 (0.75 gives 0.5); it takes clicks only above alpha 0.5, i.e. strip
                // progress over 0.75.
                float contentAlpha = Math.max(0.0f, buttonStripProgress * 2.0f - 1.0f);
                View content = contentHolder.content;
                content.setAlpha(contentAlpha);
                content.setClickable(contentAlpha > 0.5f);
            }

            PhoneAppbar.ShadowDrawable shadow = appbar.shadowDrawable;
            // The shadow is redrawn only when its progress actually changes.
            if (insideProgress != shadow.progress) {
                shadow.progress = insideProgress;
                appbar.invalidate();
            }
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            marginAnimator.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Reports the header height plus a 4 dp margin as both the largest and smallest size (what the
     * omnibox slides up by when hidden). Start and end offsets are 0.
     */
    public static final class HeaderOffsetHelper implements LayoutOffsetProvider {
        public final ReaderHeader header;

        public int headerHeight;
        public final int margin;

        public HeaderOffsetHelper(@NonNull View headerView) {
            this.header = new ReaderHeader(headerView);
            // The height is read once here; refreshSize must run to pick up a later change.
            this.headerHeight = header.getHeight();
            this.margin = ArrayUtils.dpToPixels(4.0F, headerView.getResources());
        }

        @Override
        public final int getStartOffset() {
            return 0;
        }

        @Override
        public final int getEndOffset() {
            return 0;
        }

        @Override
        public final void refreshSize() {
            headerHeight = header.getHeight();
        }

        @Override
        public final int getMaxSize() {
            return headerHeight + margin;
        }

        @Override
        public final int getMinSize() {
            return headerHeight + margin;
        }
    }
}
