package unnamed;

/** Shows a certificate in the certificate viewer's views (CertificateViewerFragment). */
public final class CertificateViewBinder {
    private CertificateViewBinder() {
    }

    /** The server's own certificate, as the platform describes it, goes in the details view. */
    public static void bind(CertificateViewerBinding binding, CertificateData certificate) {
        binding.details.setText(certificate.getLeaf().toString());
    }
}
