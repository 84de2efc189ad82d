package unnamed;

/**
 * A response's data: the result it carries, which ResultMapper.map hands to the waiting callback
 * (DispatchRunnable2 kind 11).
 */
public final class ResponseData {
    public final Object result;

    public ResponseData(Object result) {
        this.result = result;
    }
}
