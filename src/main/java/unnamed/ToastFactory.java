package unnamed;

/**
 * The one toast factory the app's custom toasts share; CustomToast makes it before its first
 * toast.
 */
public final class ToastFactory {
    public static ToastFactory instance;
}
