package unnamed;

/** Records the background task scheduler's histograms. */
public final class HistogramRecorder {
    private static final HistogramRecorder INSTANCE = new HistogramRecorder();

    private HistogramRecorder() {
    }

    public static HistogramRecorder getInstance() {
        return INSTANCE;
    }

    /** A sample of an enumerated histogram. */
    public static void recordEnumeratedHistogram(int sample, String name) {
        Histograms.recordCount(sample, name);
    }
}
