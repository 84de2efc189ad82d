package com.opera.android.feed;

import com.opera.android.startpage.layout.page_layout.PageLayout;

import java.util.ArrayList;

/**
 * The page the start page header follows (FeedController2.pageHolder): its owner's header state
 * keeps the registrars (FeedController2's FeedPageRegistrar) that register their item factories
 * each time the header is set up (PageLayout.Registrar).
 */
public class FeedHeaderListener implements FeedPage.Listener {
    public final Owner owner;

    public FeedHeaderListener(Owner owner) {
        this.owner = owner;
    }

    /** What holds the header: its state. */
    public static final class Owner {
        public final HeaderState headerState = new HeaderState();
    }

    /** The header's set-up state and the registrars told when it is set up. */
    public static final class HeaderState {
        public final ArrayList<PageLayout.Registrar> listeners = new ArrayList<>();
    }
}
