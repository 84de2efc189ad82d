package com.opera.android.browser;

/**
 * Forwards every tab switch to the page state controller, ignoring the old tab.
 */
public final class TabChangeForwarder implements TabManager.Listener {
    public final PageStateController mController;

    public TabChangeForwarder(PageStateController pageStateController) {
        mController = pageStateController;
    }

    @Override
    public final void onTabSwitched(Tab oldTab, Tab newTab) {
        PageStateController controller = mController;
        // TransitionState is an inner class, so it is created bound to this controller.
        controller.transitionTo(controller.new TransitionState(controller, newTab), false);
    }
}
