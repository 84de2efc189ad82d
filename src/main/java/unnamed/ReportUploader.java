package unnamed;

/**
 * Where a JSON report is uploaded: DispatchAdapter2 kind 0 POSTs the report's JSON to url.
 */
public final class ReportUploader {
    public final String url;

    public ReportUploader(String url) {
        this.url = url;
    }
}
