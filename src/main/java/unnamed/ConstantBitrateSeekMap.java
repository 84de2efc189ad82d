/*
 * Converts between playback time and byte offset for a stream read at a fixed bitrate. The
 * constructor derives data size and duration from the input length. getSeekPoints turns a time
 * into a frame-aligned offset, clamps it to the data and recomputes the time at that offset.
 */
package unnamed;

public class ConstantBitrateSeekMap implements SeekMap {

    public final long dataSize;
    public final long inputLength;
    public final int frameSize;
    public final int bitrate;
    public final boolean constantFrameSize;
    public final long firstFramePosition;
    public final long durationUs;

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition,
                                  int bitrate, int frameSize,  boolean constantFrameSize) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        // A frame size of -1 becomes 1, so offsets then align to single bytes.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        this.constantFrameSize = constantFrameSize;
        // -1 marks an unknown input length
        if (inputLength == -1L) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFramePosition;
            // Bytes times 8 are bits, and bits over bits per second are given in microseconds:
            // 1,000,000 bytes at 128000 gives 62,500,000.
            durationUs = Math.max(0L, dataSize) * 8L * 1000000L / bitrate;
        }
    }

    @Override
    public final boolean isSeekable() {
        return dataSize != -1L || constantFrameSize;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == -1L && !constantFrameSize) {
            TimeAndPosition seekPoint = new TimeAndPosition(0L, firstFramePosition);
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        int bitrate = this.bitrate;
        // Example: 128000 at 1,000,000 µs gives 16000 bytes; a frame size of 417 rounds that down
        // to 15846, which maps back to 990375 µs.
        long targetPosition = bitrate * timeUs / 8000000L;
        long frameSize = this.frameSize;
        targetPosition = frameSize * (targetPosition / frameSize);
        if (dataSize != -1L) {
            // Clamps to the start of the last whole frame; a negative result is lifted to 0 on the
            // next line.
            targetPosition = Math.min(targetPosition, dataSize - frameSize);
        }
        targetPosition = Math.max(targetPosition, 0L) + firstFramePosition;
        long seekTimeUs =
                Math.max(0L, targetPosition - firstFramePosition) * 8L * 1000000L / bitrate;
        TimeAndPosition seekPoint = new TimeAndPosition(seekTimeUs, targetPosition);
        // A point earlier than requested gets the next frame start as a second point, but only if
        // that lies before the input end.
        if (dataSize != -1L && seekTimeUs < timeUs) {
            long secondSeekPosition = targetPosition + frameSize;
            if (secondSeekPosition < inputLength) {
                long secondSeekTimeUs =
                        Math.max(0L, secondSeekPosition - firstFramePosition) * 8L * 1000000L / bitrate;
                TimeAndPosition secondSeekPoint = new TimeAndPosition(secondSeekTimeUs, secondSeekPosition);
                return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
            }
        }
        return new SeekMap.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }
}
