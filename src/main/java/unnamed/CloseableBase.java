/*
 * Abstract base that joins BaseResource with java.io.Closeable for subclasses to extend.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends BaseResource implements Closeable {}
