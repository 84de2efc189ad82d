package unnamed;

/** The native executable NativeLibraryUtils starts when the command names none: the OpenVPN binary. */
public final class NativeLibraryDefaults {
    /** "openvpn" is what "libopenvpn.so" reduces to, as the assets' library folder is named. */
    public static final String LIBRARY_NAME = "openvpn";

    /**
     * The version folder under the library's private directory (AssetHelper.getLibraryDir) where
     * FeatureLoadTask unpacks it and NativeLibraryUtils looks for it before API 29.
     */
    public static final String LIBRARY_VERSION = "2.4.0-ofa";

    private NativeLibraryDefaults() {
    }
}
