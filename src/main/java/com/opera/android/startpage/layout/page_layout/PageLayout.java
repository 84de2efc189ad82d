package com.opera.android.startpage.layout.page_layout;

import com.opera.android.custom_views.swipe_to_refresh.RefreshView;

/**
 * The start page's layout around its pull-to-refresh view. Header parts register their item
 * factories through a Registrar when the header is set up.
 */
public class PageLayout {
    /** Registers a header part's item factories and binders. */
    public interface Registrar {
        void register();
    }

    public final RefreshView refreshView;

    public PageLayout(RefreshView refreshView) {
        this.refreshView = refreshView;
    }
}
