package unnamed;

/**
 * Single-method interface, so it can be implemented with a lambda.
 */
public interface RequestCallback {
    void handle(String str, ResultData resultData, ResponseMetadata metadata);
}
