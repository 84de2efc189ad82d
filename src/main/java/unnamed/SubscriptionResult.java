/*
 * Three outcomes: success, an unknown subscription, or any other failure.
 */
package unnamed;

public enum SubscriptionResult {
    SUCCESS,
    FAILURE_UNKNOWN_SUBSCRIPTION,
    FAILURE_OTHER
}
