/*
 * Single-method callback notified, with no arguments, when work completes.
 */
package unnamed;

public interface CompletionCallback<S> {
    public abstract void onComplete();
}
