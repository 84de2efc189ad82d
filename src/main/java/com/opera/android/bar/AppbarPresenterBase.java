/*
 * Exposes the top toolbar's position, expansion progress and offsets to the feed as observable
 * LruCache2 values, built on a TopToolbarController. The constructor registers a BarListener on
 * the host, so position, progress and translation changes flow into appbarModeState,
 * expandedProgress and topOffset. updateOffsets pushes feed offsets the other way, into the
 * toolbar container and bottomOffset. Subclasses pick the floating or tablet layout and supply the
 * favorites padding. usesFloatingLayout is called from the base constructor before subclass fields
 * exist, so it must not depend on them.
 */
package com.opera.android.bar;

import android.content.Context;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.browser.Tab;

import unnamed.DispatchAdapter2;
import unnamed.LifecycleHost;
import unnamed.LruCache2;
import unnamed.NonNullLiveData;
import unnamed.ScaleFactor;
import unnamed.TabManager;

public abstract class AppbarPresenterBase implements TabManager {

    public final TopToolbarController host;
    public final Context context;
    public final int feedTopPadding;
    public final LruCache2<ScaleFactor> appbarModeState;
    public final LruCache2<Float> expandedProgress;
    public final LruCache2<Float> topOffset = new LruCache2<>(0f);
    public final LruCache2<Float> bottomOffset = new LruCache2<>(0f);

    public AppbarPresenterBase(Context context, TopToolbarController host) {
        this.context = context;
        this.host = host;
        feedTopPadding = context.getResources().getDimensionPixelSize(R.dimen.feed_page_top_padding);
        // The initial mode follows the layout kind, because no BarListener callback has arrived
        // yet.
        appbarModeState = new LruCache2<>(usesFloatingLayout() ? ScaleFactor.OPAQUE : ScaleFactor.TRANSPARENT);
        // Progress starts from the initial ScaleFactor's value, so it agrees with the mode state
        // until the first onProgress call.
        expandedProgress = new LruCache2<>(appbarModeState.getValue().value);
        ToolbarController.BarListener listener = new ToolbarController.BarListener() {
            @Override
            public void onPositionChanged(ToolbarController.BarPosition position) {
                appbarModeState.setValue(position == ToolbarController.BarPosition.Floating
                        ? ScaleFactor.OPAQUE : ScaleFactor.TRANSPARENT);
            }

            @Override
            public void onProgress(float progress) {
                // Stored inverted: a toolbar progress of 0.25 becomes an expanded progress of
                // 0.75.
                expandedProgress.setValue(1 - progress);
            }

            @Override
            public void onTranslation(float translation) {
                topOffset.setValue(translation);
            }
        };
        // The listener is added once per presenter and nothing here removes it.
        host.listeners.addListener(listener);
    }

    @Override
    public final boolean canShowAppbar() {
        return host.isHidden();
    }

    @Override
    public final int getTopPadding() {
        return feedTopPadding;
    }

    @Override
    public final boolean isScrollable() {
        return false;
    }

    @Override
    public final int getScrollRange() {
        return host.getTopInset();
    }

    @Override
    public final int getHeight() {
        return host.getMinHeight();
    }

    @Override
    public final LruCache2 getProgressState() {
        return expandedProgress;
    }

    @Override
    public final void updateOffsets(float partiallyExpandedHeight, int headerTopOffset, int footerTopOffset,
                              boolean withAnimation) {
        TopToolbarController state = host;
        OmniBar bar = state.state;
        // While the omnibar is showing, the toolbar's translation, offsets and visibility are left
        // untouched; only bottomOffset below is updated.
        if (!bar.isShowing()) {
            TopToolbarContainer toolbar = state.toolbar;
            // Captured before setTranslation, so the comparison further down can tell whether
            // listeners need notifying.
            int previousOffset = (int) toolbar.getTranslationY();
            state.setTranslation(headerTopOffset);
            // The offsets are stored on the container before updateTopControls, which reads them
            // to position the native top controls.
            toolbar.controlsOffset = headerTopOffset;
            toolbar.controlsOffsetY = footerTopOffset;
            toolbar.updateTopControls();
            // The toolbar stays visible while docked or while animating out of a partially hidden position
            boolean hasAcceleratedContent = headerTopOffset == 0 || (withAnimation && headerTopOffset > -state.getTopInset());
            // Example with a top inset of 56: an offset of -30 stays visible only while animating,
            // and -56 is hidden even when animating, since -56 > -56 is false.
            int visibility = hasAcceleratedContent ? View.VISIBLE : View.INVISIBLE;
            if (visibility != toolbar.getVisibility()) {
                toolbar.setVisibility(visibility);
            }
            // Listeners are told only when the new header offset differs from the previous
            // translation, truncated to an int.
            if (headerTopOffset != previousOffset) {
                for (OmniBarVisibility.Listener l : bar.visibilityListeners) {
                    l.onTranslationChanged();
                }
            }
        }
        // Updated on every call, whether or not the omnibar is showing.
        bottomOffset.setValue(partiallyExpandedHeight);
    }

    @Override
    public final LruCache2 getTopOffsetState() {
        return topOffset;
    }

    @Override
    public final NonNullLiveData<Integer> getVisibilityState() {
        return host.getVisibilityState();
    }

    @Override
    public final void bindCurrentTab() {
        TopToolbarController state = host;
        Tab tab = state.tabs.activeTab;
        // The tab is read from the host at call time, so this presenter caches no tab of its own.
        state.progressListener.updateFloating(tab);
    }

    @Override
    public final LruCache2 getBottomOffsetState() {
        return bottomOffset;
    }

    /**
     * Tablet variant: non-floating layout, layout type 2, and a favorites padding fixed at
     * construction from the tablet dimension.
     */
    public static final class TabletPresenter extends AppbarPresenterBase {

        public final LruCache2<Integer> favoriteTopPadding;


        public TabletPresenter(Context context, TopToolbarController host) {
            super(context, host);
            favoriteTopPadding = new LruCache2<>(context.getResources()
                    .getDimensionPixelSize(R.dimen.feed_favorite_top_padding_tablet));
        }

        @Override
        public final boolean usesFloatingLayout() {
            return false;
        }

        @Override
        public final int getLayoutType() {
            return 2;
        }

        @Override
        public final LruCache2 getFavoritePaddingState() {
            return favoriteTopPadding;
        }
    }

    /**
     * Floating variant: its favorites padding is computed from the host's visibility state.
     */
    public static final class FloatingPresenter extends AppbarPresenterBase {

        public final int favoriteBasePadding;
        public final LruCache2<Integer> favoritePadding;

        public FloatingPresenter(Context context, TopToolbarController host,
                                 LifecycleHost owner) {
            super(context, host);
            favoriteBasePadding = context.getResources()
                    .getDimensionPixelSize(R.dimen.feed_favorite_top_padding);
            // Computed only after favoriteBasePadding is assigned, because computeFavoritePadding
            // reads it.
            favoritePadding = new LruCache2<>(computeFavoritePadding());
            // Observes the visibility state for the owner's lifecycle; each change is handled
            // through DispatchAdapter2 bound to this presenter.
            getVisibilityState().observe(owner, new DispatchAdapter2(this, 1));
        }

        @Override
        public final boolean usesFloatingLayout() {
            return true;
        }

        @Override
        public final int getLayoutType() {
            return 3;
        }

        @Override
        public final LruCache2 getFavoritePaddingState() {
            return favoritePadding;
        }

        /**
         * Sums the base favorites padding, the floating diff dimension and the current visibility
         * value; for example 16 + 8 + 56 gives 80 pixels.
         */
        public final int computeFavoritePadding() {
            return favoriteBasePadding +
                    context.getResources().getDimensionPixelSize(R.dimen.appbar_floating_diff)
                    + getVisibilityState().getValue();
        }
    }
}
