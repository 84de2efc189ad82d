package unnamed;

/** Holds the source of the current locale list; the application sets it at start. */
public final class ThreadProviderHolder {
    public static Provider4<LocaleSource> provider;

    private ThreadProviderHolder() {
    }
}
