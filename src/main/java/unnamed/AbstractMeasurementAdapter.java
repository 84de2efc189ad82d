/*
 * Abstract type joining SafetyNetCallbacksStub with SafeBrowsingCallback, adding no members.
 */
package unnamed;

public abstract class AbstractMeasurementAdapter extends SafetyNetCallbacksStub implements SafeBrowsingCallback {
}
