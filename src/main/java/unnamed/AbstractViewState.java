/*
 * Empty abstract layer over ViewStateBase that adds no state or behaviour of its own.
 */
package unnamed;

public abstract class AbstractViewState extends ViewStateBase {
}
