package unnamed;

/**
 * The installer of native library directories into a class loader (ClassLoaderHelper); its class
 * is the lock under which the loader's path lists are changed.
 */
public final class NativeLibraryInstaller {
    private NativeLibraryInstaller() {
    }
}
