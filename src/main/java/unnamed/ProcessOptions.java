package unnamed;

/** The options a BatchProcessor is handed with a batch; no member is read. */
public final class ProcessOptions {
}
