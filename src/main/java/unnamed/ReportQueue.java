package unnamed;

/**
 * Reports waiting for upload to a ReportUploader. Each queued report is an Entry; its Listener is
 * told when the upload of the entry is over (ReportTask2 hands it on to an Upload.Callback).
 */
public final class ReportQueue {
    private ReportQueue() {
    }

    /** One queued report. */
    public static class Entry {

        /** Told when the upload of an entry is over. */
        public interface Listener {
        }
    }
}
