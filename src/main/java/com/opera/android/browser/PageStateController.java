/*
 * Switches the browser view among four display states through transitionTo, either at once or by
 * parking a PendingTransition whose delayed timer is started by its constructor. A full switch
 * runs exitState (bring up the target, deactivate tabUi if it is being left), then enterState
 * (focus, then release what the old state showed), then setCurrentState (record and post the
 * change). currentState and pendingTransition are the shared state, and a new request finishes a
 * pending one first.
 */
package com.opera.android.browser;

import J.N;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.browser.operb.R;
import com.opera.android.tabui.MultiRendererGLSurfaceView;

import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.ChainedTask;
import unnamed.ConcatUtil;
import unnamed.ContainerVisibilityController;
import unnamed.DispatchRunnable4;
import unnamed.EventBus;
import unnamed.IntPair2;
import unnamed.TaskExecutor;

/**
 * Manages transitions between the ways a tab is shown. States: 1 = GL surface, 2 = live page,
 * 3 = the tab's own {@link BrowserTab3} view, 4 = nothing shown.
 */
public final class PageStateController {
    public final TaskExecutor scheduler;
    /**
     * At most one at a time; transitionTo clears it when another request supersedes it.
     */
    public PendingTransition pendingTransition;
    public final BrowserFragment fragment;
    public final TabManager lifecycle;
    public final ContainerVisibilityController tabUi;
    public MultiRendererGLSurfaceView renderView;
    /**
     * When set, resolveState answers 1 for any non-null tab.
     */
    public boolean hasPendingLoad;
    /**
     * Starts at 4 with no tab, so the first setCurrentState always calls restoreTab.
     */
    public TransitionState currentState = new TransitionState(4);

    public PageStateController(TaskExecutor scheduler, BrowserFragment fragment, ContainerVisibilityController tabUi, TabManager lifecycle) {
        this.scheduler = scheduler;
        this.fragment = fragment;
        this.tabUi = tabUi;
        this.lifecycle = lifecycle;
        lifecycle.addListener(new TabChangeForwarder(this));
    }

    /**
     * Mirrors exitState for the same pair: it requests a GL frame, hides the page and tabUi, or
     * detaches the tab view, and it reactivates tabUi when leaving ordinal 1.
     */
    public static void applyTransition(PageStateController controller, TransitionState from, TransitionState to) {
        ContainerVisibilityController tabUi = controller.tabUi;
        switch (ConcatUtil.ordinal(to.state)) {
            case 0:
                MultiRendererGLSurfaceView renderView = controller.renderView;
                // An idleFrames of 4 skips the request; otherwise postRenderTask follows 50 ms
                // later.
                if (renderView.idleFrames != 4) {
                    renderView.renderRequested = true;
                    renderView.requestRender();
                    renderView.postDelayed(renderView.postRenderTask, 50L);
                }
                break;
            case 1:
                Tab2 selected = tabUi.contentHost.activeTab;
                if (selected != null) {
                    selected.close2();
                }
                tabUi.containerView.content.getView().setVisibility(View.GONE);
                tabUi.setVisibility(View.GONE);
                break;
            case 2:
                controller.detachView(to.view);
                break;
        }
        if (ConcatUtil.ordinal(from.state) == 1) {
            // Below Android O visibility follows the active flag here, as in exitState; from O on,
            // enterState hides tabUi instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tabUi.setVisibility(View.VISIBLE);
            }
            tabUi.setActive(true);
        }
    }

    /**
     * Runs first in every switch and acts on the target: the GL view is shown with its render
     * flags reset, the page is shown under an invisible tabUi, or the tab view is attached. If
     * tabUi is being left, it is deactivated.
     */
    public final void exitState(TransitionState from, TransitionState target) {
        switch (ConcatUtil.ordinal(target.state)) {
            case 0:
                MultiRendererGLSurfaceView renderView = this.renderView;
                renderView.renderRequested = false;
                // Zeroing idleFrames means the next frame request in enterState or applyTransition
                // is not skipped.
                renderView.idleFrames = 0;
                renderView.setVisibility(View.VISIBLE);
                break;
            case 1:
                Tab2 selected = tabUi.contentHost.activeTab;
                if (selected != null) {
                    selected.show();
                }
                tabUi.containerView.content.getView().setVisibility(View.VISIBLE);
                tabUi.setVisibility(View.INVISIBLE);
                break;
            case 2:
                attachView(target.view);
                break;
        }
        if (ConcatUtil.ordinal(from.state) == 1) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tabUi.setVisibility(View.GONE);
            }
            tabUi.setActive(false);
        }
    }

    /**
     * Closes a switch: it focuses the page for ordinal 1, closes the selected page for any target
     * but state 2, then releases what the old state used.
     */
    public final void enterState(TransitionState from, TransitionState target) {
        switch (ConcatUtil.ordinal(target.state)) {
            case 1:
                boolean isFocused = false;
                View focusedView = fragment.requireActivity().getWindow().getCurrentFocus();
                if (focusedView != null) {
                    // The address field keeps focus if it has it; otherwise the page container
                    // takes it.
                    isFocused = focusedView.getId() == R.id.url_field;
                }
                if (!isFocused) {
                    fragment.containerView.requestFocus();
                }
                tabUi.setVisibility(View.VISIBLE);
                tabUi.setActive(true);
                break;
        }
        // This compares the raw state: any target but 2 drops the selected page and hides its view
        // if one is present.
        if (target.state != 2) {
            Tab2 selected = tabUi.contentHost.activeTab;
            if (selected != null) {
                selected.close2();
            }
            // A closed tab's page has left the container: there is no page view to hide.
            if (tabUi.containerView.content != null) {
                tabUi.containerView.content.getView().setVisibility(View.GONE);
            }
        }
        switch (ConcatUtil.ordinal(from.state)) {
            case 0:
                MultiRendererGLSurfaceView renderView = this.renderView;
                if (renderView.idleFrames != 4) {
                    renderView.renderRequested = true;
                    renderView.requestRender();
                    renderView.postDelayed(renderView.postRenderTask, 50L);
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tabUi.setVisibility(View.GONE);
                }
                break;
            case 2:
                detachView(from.view);
                break;
        }
    }

    /**
     * Private tabs and tabs with no history entries get the flag; native code hears it for the
     * page handle, and the wait is 10000 ms for them, else 1000.
     */
    public final int computeRenderDelay(Tab tab) {
        boolean secure = tab.isPrivate() || tab.getHistory().getEntryCount() == 0;
        N.MH9CSR4c(tabUi.containerView.content.nativeHandle, secure);
        return secure ? 10000 : 1000;
    }

    /**
     * Checks run in order, so a pending load gives 1 even for an initialized tab, and an
     * uninitialized tab gives 3 only if it has a tab view.
     */
    public final int resolveState(Tab tab) {
        if (tab == null) {
            return 4;
        }
        if (hasPendingLoad) {
            return 1;
        }
        if (tab.isInitialized()) {
            return 2;
        }
        if (tab.getTabView() != null) {
            return 3;
        }
        return 2;
    }

    public final void transitionTo(TransitionState target, boolean immediate) {
        BrowserTab3 view = target.view;
        int state = target.state;

        // A request for the state and view already pending is dropped; any other request
        // supersedes it with onFinish(true).
        if (pendingTransition != null) {
            TransitionState p = pendingTransition.target;
            boolean redundant = false;
            if (p.state == state) {
                if (p.view == view) {
                    redundant = true;
                }
            }
            if (redundant) {
                return;
            }
            pendingTransition.onFinish(true);
            pendingTransition = null;
        }
        TransitionState from = currentState;
        int fromState = from.state;
        Tab tab = target.tab;
        // Same state: a state-3 view is swapped if it differs, and the new target, with its tab,
        // is stored.
        if (fromState == state) {
            if (state == 3) {
                BrowserTab3 oldView = from.view;
                if (view != oldView) {
                    detachView(oldView);
                    attachView(view);
                }
            }
            if (currentState.state == 2) {
                computeRenderDelay(tab);
            }
            setCurrentState(target);
        } else if (immediate || state != 2 || fromState == 4) {
            if (!immediate && state == 1) {
                exitState(from, target);
                pendingTransition = new GlSurfaceCancelTask(this, scheduler, target, target);
            } else if (!immediate && state == 3 && fromState != 4) {
                exitState(from, target);
                OperaPageRootView root = view.getView();
                ViewTreeObserver vto = root.getViewTreeObserver();
                pendingTransition = new PreDrawCancelTask(this, scheduler, target, vto, root, target);
            } else {
                exitState(from, target);
                // currentState still equals from here.
                enterState(currentState, target);
                setCurrentState(target);
            }
        } else {
            exitState(from, target);
            if (tab.isInitialized()) {
                enterState(currentState, target);
                setCurrentState(target);
            } else {
                // Example: an uninitialized private tab waits 10000 ms, while an initialized tab
                // switches at once above.
                int delay = computeRenderDelay(tab);
                pendingTransition = new DelayedCancelTask(this, scheduler, delay, target, target);
            }
        }
    }

    /**
     * Removes the view only when rootLayout is its parent. onPause is called either way.
     */
    public final void detachView(BrowserTab3 view) {
        BrowserFragment fragment = this.fragment;
        ViewParent parent = view.getView().getParent();
        ViewGroup rootLayout = fragment.rootLayout;
        if (parent == rootLayout) {
            rootLayout.removeView(view.getView());
        }
        view.onPause();
    }

    /**
     * A view with any parent is not re-added; onResume and hiding the placeholder happen either
     * way.
     */
    public final void attachView(BrowserTab3 view) {
        BrowserFragment fragment = this.fragment;
        if (view.getView().getParent() == null) {
            fragment.rootLayout.addView(view.getView());
        }
        view.onResume();
        fragment.setPlaceholderVisible(false);
    }

    /**
     * Each call posts the old and new state. restoreTab runs when leaving 4 or entering 2, so 3→2
     * restores and 2→2 does not.
     */
    public final void setCurrentState(TransitionState state) {
        int previousState = currentState.state;
        currentState = state;
        EventBus.post(new IntPair2(previousState, state.state));
        int newState = state.state;
        if (previousState == 4 || (newState == 2 && previousState != 2)) {
            fragment.restoreTab(lifecycle.activeTab, newState);
        }
    }

    /**
     * The view is kept only when the state's ordinal is 2; otherwise it is null.
     */
    public final class TransitionState {
        public final int state;
        public final BrowserTab3 view;
        public final Tab tab;

        public TransitionState(int state) {
            tab = null;
            this.state = state;
            view = null;
        }

        /**
         * The state depends on hasPendingLoad at construction time.
         */
        public TransitionState(PageStateController controller, Tab tab) {
            this.tab = tab;
            this.state = controller.resolveState(tab);
            if (ConcatUtil.ordinal(this.state) != 2) {
                this.view = null;
                return;
            }
            this.view = tab.getTabView();
        }
    }

    // ───── Pending Transition Hierarchy ─────
    public abstract static class PendingTransition {
        public final TransitionState target;
        public boolean cancelled;
        public final ChainedTask<Void, Void> timer;

        /**
         * The delay timer starts here, before the subclass constructor body runs.
         */
        public PendingTransition(TaskExecutor scheduler, int delay, TransitionState target) {
            this.target = target;
            ChainedTask.ChainBuilder chain = scheduler.postOnBackground(new DispatchRunnable4(this, 13));
            timer = new ChainedTask<>(chain);
            timer.scheduleDelayed(null, delay, TimeUnit.MILLISECONDS);
        }

        /**
         * transitionTo passes true when superseding, and cancel passes false.
         */
        public abstract void onFinish(boolean cancelled);

        public abstract void onTimeout();

        // Completes the transition unless it has been cancelled already.
        public final void cancel() {
            if (cancelled) return;
            onFinish(false);
            onTimeout();
        }
    }
}
