/*
 * A thread named GmsDynamite at priority 19, whose only job is to stay alive, parked on its own
 * monitor, until it is interrupted.
 */
package unnamed;

public final class DynamiteKeepAliveThread extends Thread {
    public DynamiteKeepAliveThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            // Blocks until the thread is interrupted
            try {
                // Looping keeps it parked even after a notify or a spurious wakeup.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
