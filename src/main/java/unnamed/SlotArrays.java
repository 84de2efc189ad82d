/*
 * Holds per-slot renderer configurations and track selections along with the Tracks and a tag, so
 * a caller can compare one slot across two instances.
 */
package unnamed;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class SlotArrays {
    public final RendererConfiguration[] primaryArray;
    public final ExoTrackSelection[] secondaryArray;
    public final Tracks strategy;
    public final Object tag;
    public final int size;

    public SlotArrays(RendererConfiguration[] primaryArray, ExoTrackSelection[] secondaryArray,
                      Tracks strategy, Object tag) {
        this.primaryArray = primaryArray;
        // The selection array is copied, so later writes by the caller do not show here; the
        // configuration array is kept as passed.
        this.secondaryArray = secondaryArray.clone();
        this.strategy = strategy;
        this.tag = tag;
        // size counts configuration slots. An index passed to the methods below must be under it
        // and also within secondaryArray.
        this.size = primaryArray.length;
    }

    public final boolean sameSlotAs(SlotArrays other, int index) {
        // A null other gives false, and Util.areEqual treats two nulls as equal, so two empty
        // slots match.
        return other != null && Util.areEqual(primaryArray[index], other.primaryArray[index])
                && Util.areEqual(secondaryArray[index], other.secondaryArray[index]);
    }

    public final boolean hasSlot(int index) {
        return primaryArray[index] != null;
    }
}
