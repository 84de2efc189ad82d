/*
 * Adds one consume method, which takes an untyped result, to BaseResultListener.
 */
package unnamed;

public interface ResultConsumer extends BaseResultListener {
    void consume(Object result);
}
