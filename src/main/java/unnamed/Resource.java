/*
 * Interface for an object that can be closed and asked whether it is available.
 */
package unnamed;

public interface Resource {
    void close();

    boolean isAvailable();
}
