package unnamed;

/**
 * Seeks in a FLAC stream by its seek table: a time maps to the seek point at or before its sample
 * and the one after it, their offsets counted from the first frame.
 */
public final class StreamInfoSeekMap implements SeekMap {
    public final StreamInfo streamInfo;
    public final long firstFrameOffset;

    public StreamInfoSeekMap(StreamInfo streamInfo, long firstFrameOffset) {
        this.streamInfo = streamInfo;
        this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return streamInfo.getDurationUs();
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        StreamInfo.SeekTable seekTable = streamInfo.seekTable;
        if (seekTable == null) {
            throw new IllegalStateException();
        }
        long[] points = seekTable.points;
        long[] offsets = seekTable.offsets;
        long targetSampleNumber = streamInfo.getSampleNumber(timeUs);
        int index = com.google.android.exoplayer2.util.Util.binarySearchFloor(points, targetSampleNumber, true, false);
        long pointSampleNumber = index == -1 ? 0 : points[index];
        long pointOffset = index == -1 ? 0 : offsets[index];
        TimeAndPosition point = seekPoint(pointSampleNumber, pointOffset);
        if (point.timeUs == timeUs || index == points.length - 1) {
            return new SeekMap.SeekPoints(point, point);
        }
        TimeAndPosition next = seekPoint(points[index + 1], offsets[index + 1]);
        return new SeekMap.SeekPoints(point, next);
    }

    private TimeAndPosition seekPoint(long sampleNumber, long offsetFromFirstFrame) {
        long seekTimeUs = sampleNumber * 1000000L / streamInfo.sampleRate;
        return new TimeAndPosition(seekTimeUs, firstFrameOffset + offsetFromFirstFrame);
    }
}
