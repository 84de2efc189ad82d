/*
 * Upload outcomes: one success value and six failure kinds.
 */
package unnamed;

public enum UploadResult {
    SUCCESS,
    FAIL_CONNECTION_FAILURE,
    FAIL_HTTP_ERROR,
    FAIL_INTERRUPTED,
    FAIL_MISMATCHED_UUID,
    FAIL_OTHER,
    FAIL_TERMINATED,
}
