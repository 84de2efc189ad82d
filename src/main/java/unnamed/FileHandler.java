package unnamed;

import java.io.File;

/** Takes a file handed over by a task (RunnableTask2 kind 5 passes its file argument on). */
public interface FileHandler {
    void handle(File file);
}
