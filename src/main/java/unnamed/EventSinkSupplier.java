package unnamed;

/**
 * Source of the browser event sink (AutofillViewModelFactory keeps it as its Provider4 of
 * BrowserEventSink).
 */
public interface EventSinkSupplier extends Provider4<BrowserEventSink> {
}
