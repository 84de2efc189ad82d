/*
 * A track selection fixed on one track of a group. The selected index is always 0, the reason is 0
 * and the selection data is null, and updateSelectedTrack does nothing, so it never switches
 * tracks.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.List;

public final class SingleTrackSelection extends BaseTrackSelection
{
    public SingleTrackSelection(TrackGroup group, int i, int j)
    {
        // The base class gets a one-element array, so selected index 0 always means track i.
        super(group, new int[]{i});
    }

    @Override
    public final int getSelectedIndex()
    {
        return 0;
    }

    @Override
    public final Object getSelectionData()
    {
        return null;
    }

    @Override
    public final int getSelectionReason()
    {
        return 0;
    }

    @Override
    public final void updateSelectedTrack(long positionUs, long bufferedUs, long availableUs, List<? extends MediaChunk> queue, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators)
    {
    }
}
