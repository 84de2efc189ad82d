package unnamed;

import java.util.concurrent.Callable;

/** Supplies the app's metadata to a tag script (AppMetadataFunction). */
public interface MetadataCallable extends Callable<Object> {
}
