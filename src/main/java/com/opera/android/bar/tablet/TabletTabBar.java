package com.opera.android.bar.tablet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;

import java.util.ArrayList;

import unnamed.ClosedTabsPageSupplier;

/**
 * The tablet tab strip: one tab view a tab, in the tab manager's order, the active one selected.
 * Tapping a tab makes it active and its close button closes it; tabs grow in when added and
 * shrink away when closed. Collapsed, only the active tab's view shows.
 */
public class TabletTabBar extends LayoutDirectionFrameLayout {
    private static final long ANIMATION_MS = 200;

    public final Container tabStrip;
    public ClosedTabsPageSupplier closedTabsPageSupplier;
    public boolean expanded = true;
    public Tab activeTab;

    public TabletTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        tabStrip = new Container(context);
        scroller.addView(tabStrip, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActiveTab(Tab tab) {
        activeTab = tab;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View view = tabStrip.getChildAt(i);
            view.setSelected(view.getTag() == tab);
        }
        updateVisibility();
    }

    /** Shows all tabs, or only the active one. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateVisibility();
    }

    private void updateVisibility() {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View view = tabStrip.getChildAt(i);
            if (!tabStrip.animatingViews.contains(view)) {
                view.setVisibility(expanded || view.getTag() == activeTab ? VISIBLE : GONE);
            }
        }
    }

    private View findTabView(Tab tab) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            if (tabStrip.getChildAt(i).getTag() == tab) {
                return tabStrip.getChildAt(i);
            }
        }
        return null;
    }

    private void bind(TabView view, Tab tab) {
        String title = tab.getTitle2();
        view.tabTitle.setText(TextUtils.isEmpty(title) ? tab.getUrl() : title);
    }

    private void addTab(Tab tab, Tab after) {
        TabView view = (TabView) LayoutInflater.from(getContext()).inflate(R.layout.tab_bar_tab, tabStrip, false);
        view.setTag(tab);
        bind(view, tab);
        view.setOnClickListener(v -> {
            if (tabStrip.tabManager != null) {
                tabStrip.tabManager.activateTab(tab);
            }
        });
        view.closeButton.setOnClickListener(v -> {
            if (tabStrip.tabManager != null) {
                tabStrip.tabManager.closeTab(tab);
            }
        });
        View afterView = after != null ? findTabView(after) : null;
        int index = afterView != null ? tabStrip.indexOfChild(afterView) + 1 : 0;
        tabStrip.addView(view, index);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(Math.max(getHeight(), 1), MeasureSpec.EXACTLY));
        animate(view, 0f, 1f, 0, view.getMeasuredWidth(), null);
    }

    private void removeTab(Tab tab) {
        View view = findTabView(tab);
        if (view == null) return;
        animate(view, 1f, 0f, view.getWidth(), 0, () -> tabStrip.removeView(view));
    }

    /** Animates the view's width and alpha; endAction runs when it completes. */
    private void animate(View view, float startAlpha, float endAlpha, int startWidth, int endWidth, Runnable endAction) {
        ValueAnimator running = (ValueAnimator) view.getTag(R.id.tab_bar_animation);
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(ANIMATION_MS);
        animator.addUpdateListener(new TabletWidthAnimator(view, startAlpha, endAlpha, startWidth, endWidth));
        animator.addListener(new TabletAnimationListener(tabStrip, view, () -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);
            if (endAction != null) {
                endAction.run();
            }
        }));
        tabStrip.animatingViews.add(view);
        view.setTag(R.id.tab_bar_animation, animator);
        animator.start();
        view.post(new TabBarLayoutRunnable(tabStrip, view));
    }

    /** Adds and removes tab views as the tab manager adds and closes tabs. */
    public final class TabListener implements TabManager.Listener {
        @Override
        public void onTabInserted(Tab tab, Tab after, boolean selected) {
            addTab(tab, after);
            if (selected) {
                setActiveTab(tab);
            }
        }

        @Override
        public void onTabClosed(Tab tab) {
            removeTab(tab);
        }
    }

    /** Selects the view of the tab made active. */
    public final class ActiveTabListener implements TabManager.Listener {
        @Override
        public void onTabSwitched(Tab oldTab, Tab newTab) {
            if (newTab != null && findTabView(newTab) instanceof TabView) {
                bind((TabView) findTabView(newTab), newTab);
            }
            setActiveTab(newTab);
        }
    }

    /** The row of tab views. */
    public static final class Container extends LinearLayout {
        public TabManager tabManager;
        public final ArrayList<View> animatingViews = new ArrayList<>();
        public boolean layoutRequested;

        public Container(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }
    }
}
