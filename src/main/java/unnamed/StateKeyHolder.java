/*
 * ViewStateHolder specialized to StateKey values; it declares nothing further.
 */
package unnamed;

public interface StateKeyHolder extends ViewStateHolder<StateKey> {
}
