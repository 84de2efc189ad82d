package unnamed;

/** A library's name and version, as reported with the app's other libraries. */
public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
