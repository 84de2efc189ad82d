/*
 * Declares one method that reports an object's size as an int.
 */
package unnamed;

public interface Sized {
    int getSize();
}
