package unnamed;

/** Takes an array of ints (a copy it may keep). */
public interface IntArraySink {
    void accept(int[] values);
}
