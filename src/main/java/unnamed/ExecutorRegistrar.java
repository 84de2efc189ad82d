package unnamed;

import java.util.concurrent.Executor;

/** Takes listeners that are to be called on the executor given with them. */
public interface ExecutorRegistrar {
    void addOnSuccessListener(Executor executor, ResultListener3 listener);
}
