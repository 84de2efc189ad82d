/*
 * Keeps a per-index boolean table derived from the omnibar settings' flag bits and answers
 * test(index) from it. The constructor registers the listener with the settings. Each load-state
 * change recomputes the entries for indices 1 and 2.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class FeatureFlagsListener implements IndexPredicate, ContentCache.Listener {
    public final SparseBooleanArray values = new SparseBooleanArray();
    public final OmnibarSettings source;

    public FeatureFlagsListener(OmnibarSettings flagSource) {
        this.source = flagSource;
        flagSource.addListener(this);
    }

    @Override // unnamed.IndexPredicate
    public final boolean test(int index) {
        // Unwritten indices default to true. So every index passes before the first state change,
        // and indices other than 1 and 2 always pass.
        return this.values.get(index, true);
    }

    @Override // unnamed.ContentCache.Listener
    public final void onLoadStateChanged(boolean loaded) {
        OmnibarSettings.State state = this.source.getState();
        boolean firstEnabled = true;
        boolean hasFlag2 = (state.flags & 2) != 0;
        boolean hasFlag4 = (state.flags & 4) != 0;
        SparseBooleanArray values = this.values;
        if (hasFlag2) {
            firstEnabled = false;
        }
        values.put(1, firstEnabled);
        this.values.put(2, !hasFlag4);
    }
}
