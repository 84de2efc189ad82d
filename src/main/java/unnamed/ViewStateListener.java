/*
 * Adds no members and fixes ViewStateHolder's type parameter to ViewStateEvent.
 */
package unnamed;

public interface ViewStateListener extends ViewStateHolder<ViewStateEvent> {
}
