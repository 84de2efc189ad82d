/*
 * Adds start, stop and posting a Runnable to the Settable contract.
 */
package unnamed;

public interface TaskExecutor2 extends Settable {
    void start();

    void post(Runnable runnable);

    void stop();
}
