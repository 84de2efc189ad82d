package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.browser.operb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppSearchHolder;

/** The browser's search and new-tab intents: from other apps, the home screen widget and the app's shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SearchIntentsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private BrowserActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity activity = user.start(intent);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void webSearchOpensTheDefaultEnginesResultsInANewTab() {
        BrowserActivity activity = start(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "weather in oslo"));
        // The start page's tab and the search's.
        assertEquals(2, activity.getTabManager().getTabCount());
        assertEquals(AppSearchHolder.instance.getState().buildUrl("weather in oslo"), activity.getActiveTab().getUrl());
    }

    @Test
    public void widgetsSearchBoxOpensTheAddressBarForTyping() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        View widget = widgets.getViewFor(widgets.createWidget(BrowserAppWidget.class, R.layout.widget_browser));
        widget.findViewById(R.id.widget_search_layout).performClick();
        BrowserActivity activity = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, activity.getTabManager().getTabCount());
        assertTrue(activity.omniBar.controller.isEditing());
        assertTrue(activity.omniBar.controller.urlField.hasFocus());
    }

    @Test
    public void newTabAndNewPrivateTabOpenTheirTabs() {
        BrowserActivity activity = start(new Intent("com.opera.android.action.NEW_TAB"));
        // The start page's tab and the new one.
        assertEquals(2, activity.getTabManager().getTabCount(false));
        activity.onNewIntent(new Intent("com.opera.android.action.NEW_PRIVATE_TAB"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getTabManager().getTabCount(true));
        assertTrue(activity.getActiveTab().isIncognito());
    }
}
