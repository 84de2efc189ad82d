package unnamed;

/** The native executable NativeLibraryUtils starts when the command names none: the OpenVPN binary. */
public final class NativeLibraryDefaults {
    /** "openvpn" is what "libopenvpn.so" reduces to, as the assets' library folder is named. */
    public static final String LIBRARY_NAME = "openvpn";

    private NativeLibraryDefaults() {
    }
}
