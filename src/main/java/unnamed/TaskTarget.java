package unnamed;

/** Work that a TaskTargetRunnable runs. */
public interface TaskTarget {
    void execute();
}
