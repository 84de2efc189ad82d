package org.chromium.content_public.browser;

import java.util.ArrayList;

/** Stands in for the browser engine's copy of a navigation history: its entries and the current index. */
public class NavigationHistory {
    public final ArrayList<NavigationEntry> entries = new ArrayList<>();
    public int currentIndex = -1;
}
