package unnamed;

/**
 * Maps a result to what its receiver takes (DispatchAdapter is one, through its apply).
 */
public interface ResultMapper<F, T> extends Mapper<F, T> {
}
