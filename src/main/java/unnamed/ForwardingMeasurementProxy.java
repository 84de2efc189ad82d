/*
 * Wraps another MeasurementProxy and passes each call it overrides straight to that delegate, with
 * the same arguments, returning the delegate's results unchanged. Nothing is checked, cached or
 * altered here, so behaviour, threading and failures are those of the delegate. Every override is
 * final, so a subclass cannot change the forwarding.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurementProxy extends AbstractTrackable implements MeasurementProxy {

    /**
     * The target of every call. It is set once in the constructor and never replaced or
     * null-checked, so a null delegate fails only on the first forwarded call.
     */
    public final MeasurementProxy delegate;

    public ForwardingMeasurementProxy(MeasurementProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    /**
     * No copy is made here, so callers get the list object the delegate returned.
     */
    @Override
    public final List getConditionalUserProperties(String name, String prefix) {
        return delegate.getConditionalUserProperties(name, prefix);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        // The map is also returned as the delegate's own object, and includeInternal is passed
        // through untouched.
        return delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final String getGmpAppId() {
        return delegate.getGmpAppId();
    }

    @Override
    public final void setConsent(Bundle bundle) {
        delegate.setConsent(bundle);
    }

    @Override
    public final void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        delegate.clearConditionalUserProperty(name, clearEventName, clearEventParams);
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

}
