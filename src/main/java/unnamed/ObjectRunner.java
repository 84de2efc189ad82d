package unnamed;

/** Work handed to a TaskRunnable (kind 15) that runs it by execute(). */
public interface ObjectRunner {
    void execute();
}
