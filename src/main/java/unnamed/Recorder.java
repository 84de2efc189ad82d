package unnamed;

/** Records a timestamp handed to it (TimestampTask records the one captured at its creation). */
public interface Recorder {
    void record(long timestamp);
}
