package unnamed;

/** The upload request that carried a queued report (ReportTask2 hands it to the upload callback). */
public class ReportRequest {
}
