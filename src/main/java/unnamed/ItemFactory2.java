/*
 * Builds the item for one position; its type must implement Sized.
 */
package unnamed;

public interface ItemFactory2<T extends Sized> {
    T createItem(int position);
}
