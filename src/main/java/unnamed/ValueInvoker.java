package unnamed;

/** Implemented by ProxyCallback. */
public interface ValueInvoker {
    /** The language module install's session id arrived (ProxyCallback, a row of LanguageChooserFragment). */
    void onSuccess(Object result);
}
