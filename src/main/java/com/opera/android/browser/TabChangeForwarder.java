package com.opera.android.browser;

/**
 * Forwards every tab switch to the page state controller, ignoring the old tab.
 */
public final class TabChangeForwarder implements TabManager.TabChangeListener {
    public final PageStateController mController;

    public TabChangeForwarder(PageStateController pageStateController) {
        mController = pageStateController;
    }

    @Override
    public final void onTabChanged(Tab oldTab, Tab newTab) {
        PageStateController controller = mController;
        // PageState is an inner class, so it is created bound to this controller.
        controller.transitionTo(controller.new PageState(newTab), false);
    }
}
