/*
 * Positions the tablet app bar's start and end action groups and the omnibox container as the bar
 * is shown, hidden, activated or relaid out. The constructor finds the action groups, lets the
 * subclass fill them, sets their starting translations and the omnibox margins, then registers
 * itself with the appbar and wraps the omnibox in an OmniboxAnimator. setShown drives one slide
 * animator whose progress goes to OffsetListener, while animateActions and animateContent move the
 * groups over the same duration. isOpen and isActive are the shared state every translation is
 * derived from.
 */
package com.opera.android.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.ArrayUtils;
import unnamed.DelegatingCallback3;
import unnamed.IntProvider;
import unnamed.Interpolators;
import unnamed.LayoutDirectionUtil;
import unnamed.LayoutOffsetProvider;
import unnamed.ToolbarHandler;
import unnamed.ListenerRunnable;
import unnamed.OmniboxAnimator;
import unnamed.ReaderHeader;
import unnamed.SlideAnimatorListener;
import unnamed.ViewAnimatorUpdateListener;
import unnamed.ViewUtils;

public abstract class AppbarLayoutBase implements ToolbarHandler, ConfigAwareFrameLayout.ConfigurationListener {
    public final TabletAppbar appbar;
    public boolean isActive;
    public boolean isOpen;
    public final OffsetListener listener;
    public final boolean isRtl;
    public final ViewGroup startActions;
    public final ViewGroup endActions;
    public final OmniboxAnimator omniboxAnimator;
    public final View omniboxContainer;
    public final View pageMenu;

    public ValueAnimator slideAnimator;
    public boolean hasOverlay = false;

    public interface OffsetListener {

        void onProgress(float progress);
    }

    /**
     * Reports layout offsets to OmniboxAnimator: start and end offsets are read live from the two
     * suppliers, while the size is cached in lastSize and re-read only by refreshSize. Min and max
     * size are the same value, the cached size plus 4dp of padding; a cached 48px at density 2
     * gives 56 for both.
     */
    public static final class AppbarOffsetProvider implements LayoutOffsetProvider {
        public final IntProvider offsetSupplier;
        public final ReaderHeader sizeHelper;
        public final IntProvider sizeSupplier;
        public int lastSize;
        public final int padding;

        public AppbarOffsetProvider(TabletAppbar appbar, ListenerRunnable offsetSupplier, DelegatingCallback3 sizeSupplier) {
            this.sizeHelper = new ReaderHeader(appbar);
            this.lastSize = this.sizeHelper.getSize();
            this.padding = ArrayUtils.dpToPixels(4.0f, appbar.getResources());
            this.offsetSupplier = offsetSupplier;
            this.sizeSupplier = sizeSupplier;
        }

        @Override
        public final int getStartOffset() {
            return this.offsetSupplier.getAsInt();
        }

        @Override
        public final int getEndOffset() {
            return this.sizeSupplier.getAsInt();
        }

        @Override
        public final void refreshSize() {
            this.lastSize = this.sizeHelper.getSize();
        }

        @Override
        public final int getMaxSize() {
            return this.lastSize + this.padding;
        }

        @Override
        public final int getMinSize() {
            return this.lastSize + this.padding;
        }
    }

    /**
     * Called from the constructor after the action groups are found and before their widths are
     * measured, so whatever a subclass adds here counts toward the omnibox margins; it runs before
     * the subclass's own constructor body.
     */
    public abstract void initViews();

    public AppbarLayoutBase(View rootView, OffsetListener listener) {
        this.listener = listener;
        this.isRtl = LayoutDirectionUtil.isRtl(rootView);
        this.appbar = (TabletAppbar) ViewUtils.requireViewById(rootView, R.id.appbar_root);
        this.startActions = (ViewGroup) ViewUtils.requireViewById(this.appbar, R.id.appbar_actions_start);
        this.endActions = (ViewGroup) ViewUtils.requireViewById(this.appbar, R.id.appbar_actions_end);
        initViews();
        this.startActions.setTranslationX(0.0f);
        ViewGroup view = this.endActions;
        // The cast means only TabletContentActions subclasses can be constructed, any other throws
        // ClassCastException here. When inactive, the end group starts shifted by
        // tabletActionsOffsetX, negated for right-to-left.
        TabletContentActions actions = (TabletContentActions) this;
        int closedOffset = actions.isActive ? 0 : actions.tabletActionsOffsetX;
        float offset = this.isRtl ? (float) (-closedOffset) : (float) closedOffset;
        view.setTranslationX(offset);
        this.pageMenu = ViewUtils.requireViewById(this.appbar, R.id.toolbar_page_menu);
        this.omniboxContainer = ViewUtils.requireViewById(this.appbar, R.id.omnibox_container);
        this.appbar.appbarListener = this;
        int marginStart = getStartActionsWidth() + 0;
        ViewGroup.LayoutParams startLayoutParams = this.omniboxContainer.getLayoutParams();
        if (startLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) startLayoutParams;
            // Layout params are reassigned only when the margin differs, avoiding a needless
            // layout request.
            if (params.getMarginStart() != marginStart) {
                params.setMarginStart(marginStart);
                this.omniboxContainer.setLayoutParams(startLayoutParams);
            }
        }
        // The end margin leaves out the part of the end group that is shifted away: a 200px group
        // with an offset of 120 while inactive gives 80; when active it is the full 200.
        int marginEnd = getEndActionsWidth() - (!actions.isActive ? actions.tabletActionsOffsetX : 0);
        ViewGroup.LayoutParams endLayoutParams = this.omniboxContainer.getLayoutParams();
        if (endLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) endLayoutParams;
            if (params.getMarginEnd() != marginEnd) {
                params.setMarginEnd(marginEnd);
                this.omniboxContainer.setLayoutParams(endLayoutParams);
            }
        }
        this.omniboxAnimator = new OmniboxAnimator(this.omniboxContainer, new AppbarOffsetProvider(this.appbar, new ListenerRunnable(this, 10), new DelegatingCallback3(
                this, 9)));
    }

    @Override
    public final void setActionsVisible(boolean hasOverlay) {
        // Only a real change flips the card drawable's panel flag, and the appbar is redrawn only
        // when that flag differs.
        if (hasOverlay != this.hasOverlay) {
            this.hasOverlay = hasOverlay;
            TabletAppbar.CardDrawable highlight = this.appbar.cardDrawable;
            if (highlight.withPanel != hasOverlay) {
                highlight.withPanel = hasOverlay;
                this.appbar.invalidate();
            }
        }
    }

    @Override
    public final void setShown(boolean open) {
        if (open != this.isOpen) {
            this.isOpen = open;
            // f is how far the previous slide got, or 1 when there was none, so a reversal resumes
            // from the mirrored point and takes only that share of 150ms: an open cancelled at
            // fraction 0.4 is followed by a close from 0.6 to 1 over 60ms.
            float f = 1.0f;
            if (this.slideAnimator != null) {
                f = this.slideAnimator.getAnimatedFraction();
                this.slideAnimator.cancel();
            }
            // Progress heads to 0 when opening and to 1 when closing.
            if (open) {
                this.slideAnimator = ValueAnimator.ofFloat(new float[]{f, 0.0f});
            } else {
                this.slideAnimator = ValueAnimator.ofFloat(new float[]{1.0f - f, 1.0f});
            }
            long duration = (long) (150.0f * f);
            this.slideAnimator.setDuration(duration);
            this.slideAnimator.addUpdateListener(animation -> this.listener.onProgress((Float) animation.getAnimatedValue()));
            this.slideAnimator.setInterpolator(Interpolators.DEFAULT);
            this.slideAnimator.addListener(new SlideAnimatorListener(this));
            this.slideAnimator.start();
            animateActions(duration);
            animateContent(duration);
            boolean omniboxVisible = this.isOpen;
            // A zero duration, which occurs when the previous slide was cancelled at fraction 0,
            // makes the omnibox switch visibility without animating.
            boolean animate = duration > 0;
            this.omniboxAnimator.animateVisibility(omniboxVisible, animate);
        }
    }

    @Override
    public final void setActive(boolean active) {
        if (active != this.isActive) {
            this.isActive = active;
            // While open, both groups sit at their full widths whatever isActive is, so only a
            // closed bar has to move.
            if (!this.isOpen) {
                animateActions(150);
                animateContent(150);
            }
        }
    }

    @Override
    public final void updateLayout() {
        // Ending rather than cancelling jumps the running animators to their final values before
        // the groups are snapped into place with zero duration.
        if (this.slideAnimator != null) {
            this.slideAnimator.end();
        }
        if (this.omniboxAnimator.animator != null) {
            this.omniboxAnimator.animator.end();
        }
        animateActions(0);
        animateContent(0);
    }

    public final void animateContent(long duration) {
        int offset;
        // A group that has never been laid out is moved without animation.
        if (!this.endActions.isLaidOut()) {
            duration = 0;
        }
        // Open pushes the end group out by its whole width; closed uses 0 when active and
        // tabletActionsOffsetX otherwise, negated for right-to-left.
        if (this.isOpen) {
            offset = getEndActionsWidth();
        } else {
            TabletContentActions actions = (TabletContentActions) this;
            if (actions.isActive) {
                offset = 0;
            } else {
                offset = actions.tabletActionsOffsetX;
            }
        }
        this.endActions.animate().translationX(this.isRtl ? (float) (-offset) : (float) offset).setDuration(duration).setInterpolator(Interpolators.DEFAULT).setUpdateListener(
                new ViewAnimatorUpdateListener(this, 1)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // isActive is read when the animation starts and ends, not when it is scheduled,
                // so the page menu is enabled as soon as an activating move begins and disabled
                // only after a deactivating one finishes.
                if (isActive) {
                    pageMenu.setEnabled(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isActive) {
                    pageMenu.setEnabled(false);
                }
            }
        }).start();
    }

    public final void animateActions(long duration) {
        int offset;
        if (!this.startActions.isLaidOut()) {
            duration = 0;
        }
        // Open moves the start group out by its full width toward the start edge: negative in
        // left-to-right, positive in right-to-left.
        if (this.isOpen) {
            offset = getStartActionsWidth();
        } else {
            offset = 0;
        }
        this.startActions.animate().translationX(this.isRtl ? (float) offset : (float) (-offset)).setDuration(
                duration).setInterpolator(Interpolators.DEFAULT).setUpdateListener(new AnimatorUpdateDispatcher(this, 0)).start();
    }

    public final int getStartActionsWidth() {
        // Before the first layout the group is measured with unconstrained specs, so its natural
        // width is available to the constructor.
        if (this.startActions.isLaidOut()) {
            return this.startActions.getWidth();
        }
        this.startActions.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this.startActions.getMeasuredWidth();
    }

    public final int getEndActionsWidth() {
        if (this.endActions.isLaidOut()) {
            return this.endActions.getWidth();
        }
        this.endActions.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this.endActions.getMeasuredWidth();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        this.omniboxAnimator.onConfigurationChanged(newConfig);
    }
}
