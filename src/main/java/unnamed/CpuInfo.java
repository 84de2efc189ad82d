/*
 * Caches the runtime's available-processor count once, at class initialization.
 */
package unnamed;

public final class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
