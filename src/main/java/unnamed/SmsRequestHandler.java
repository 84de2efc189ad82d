package unnamed;

import org.chromium.content.browser.sms.SmsProviderGms;

/**
 * Handles one SMS code request for the engine's provider; the outcome of each request is kept in
 * status and recorded to a histogram.
 */
public final class SmsRequestHandler {
    /** The outcome last recorded by any handler. */
    public static int status;

    public final SmsProviderGms provider;

    public SmsRequestHandler(SmsProviderGms provider) {
        this.provider = provider;
    }

    public static void recordStatus(int outcome) {
        status = outcome;
        HistogramRecorder.recordEnumeratedHistogram(outcome, "Blink.Sms.Receive.Outcome");
    }
}
