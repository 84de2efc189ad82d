package unnamed;

/**
 * Where a JSON report is uploaded: DispatchAdapter2 kind 0 POSTs the report's JSON to url.
 */
public final class ReportUploader {
    public final String url;

    public ReportUploader(String url) {
        this.url = url;
    }

    /** One upload of queued reports. */
    public static final class Upload {
        private Upload() {
        }

        /** Told when an entry's upload is over, with the request and the reports it was expected to carry. */
        public interface Callback extends ReportQueue.Entry.Listener {
            void onFinished(ReportQueue.Entry entry, ReportRequest request, java.util.Collection expected);
        }
    }
}
