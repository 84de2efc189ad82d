package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** What the app measurement API asks of the measurement service that does the work. */
public interface MeasurementProxy {
    void logEvent(String origin, String name, Bundle params);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String origin);

    List getConditionalUserProperties(String name, String prefix);

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    String getGmpAppId();

    void setConsent(Bundle bundle);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);

    long generateEventId();
}
