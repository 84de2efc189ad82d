package unnamed;

import java.util.List;

public final class SingleTrackSelection extends TrackSelectionBase
{
    /**
     * Fixed selection of track i: reason, data and quality are constant, and updates change
     * nothing.
     */
    public SingleTrackSelection(TrackGroupInfo group, int i, int j)
    {
        super(group, new int[]{i});
    }

    @Override
    public final int evaluateQuality()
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
    public final void updateSelectedTrack(long positionUs, long bufferedUs, List queue, com.google.android.exoplayer2.source.chunk.MediaChunkIterator[] chunkIterators)
    {
    }
}
