package unnamed;

/** Takes a list of indices (EmptyIntArrayCallback hands it an empty one). */
public interface IndexListConsumer {
    void setIndices(int[] indices);
}
