package unnamed;

/**
 * A stream's sample table for seeking: its sample rate (samples a second) and its number of
 * samples; DispatchAdapter2 maps a time in microseconds to a sample index with it.
 */
public final class SeekTable {
    public final long sampleRate;
    public final long sampleCount;

    public SeekTable(long sampleRate, long sampleCount) {
        this.sampleRate = sampleRate;
        this.sampleCount = sampleCount;
    }
}
