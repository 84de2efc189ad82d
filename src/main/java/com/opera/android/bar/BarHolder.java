package com.opera.android.bar;

/**
 * Holds a single suggestion collector, fixed at construction.
 */
public final class BarHolder {
    public final OmniBoxController.SuggestionFetcher.SuggestionCollector holder;

    public BarHolder(OmniBoxController.SuggestionFetcher.SuggestionCollector holder) {
        this.holder = holder;
    }
}
