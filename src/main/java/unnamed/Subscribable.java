/*
 * Source of T values that registers observers accepting T or any supertype.
 */
package unnamed;

public interface Subscribable<T> {

    void subscribe(Observer<? super T> observer);
}
