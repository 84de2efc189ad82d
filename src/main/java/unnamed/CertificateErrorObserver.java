package unnamed;

/** Hears when the user goes back from a certificate error page. */
public interface CertificateErrorObserver {
    void onCertificateErrorPageBackPressed();
}
