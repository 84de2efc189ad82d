package unnamed;

import java.util.concurrent.Callable;

/** Works out a string when called. */
public interface StringSupplier extends Callable<String> {
}
