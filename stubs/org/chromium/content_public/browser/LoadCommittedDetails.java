package org.chromium.content_public.browser;

/** Stands in for the browser engine's details of a committed navigation entry. */
public class LoadCommittedDetails {
    public final int previousEntryIndex;
    public final boolean didReplaceEntry;

    public LoadCommittedDetails(int previousEntryIndex, boolean didReplaceEntry) {
        this.previousEntryIndex = previousEntryIndex;
        this.didReplaceEntry = didReplaceEntry;
    }
}
