/*
 * Declares a single callback that is handed an int array and a String array together.
 */
package unnamed;

public interface ArrayConsumer {
    void fill(int[] intData, String[] stringData);
}
