package unnamed;

import java.util.Collection;

/** Processes a batch of items with the given options (ProxyCallback's non-zero kinds). */
public interface BatchProcessor {
    void process(Collection items, ProcessOptions options);
}
