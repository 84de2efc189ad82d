package unnamed;

/**
 * Gives the output a chunk's track of the given type writes its samples to (Mp4TrackExtractor
 * binds each track it opens to one).
 */
public interface SampleSinkProvider {
    TrackOutput sinkFor(int trackType);
}
