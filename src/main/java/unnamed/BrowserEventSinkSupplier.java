package unnamed;

/** Supplies the browser's event sink (AppFragmentFactory's tabProvider). */
public interface BrowserEventSinkSupplier extends Provider4<BrowserEventSink> {
}
