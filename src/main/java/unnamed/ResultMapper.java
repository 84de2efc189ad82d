package unnamed;

/**
 * Maps a result to what its receiver takes (DispatchAdapter is one, through its apply).
 */
public interface ResultMapper<F, T> extends Mapper<F, T> {

    /** A response's data as the result its callback takes (DispatchRunnable2 kind 11). */
    static Object map(ResponseData data) {
        return data == null ? null : data.result;
    }
}
