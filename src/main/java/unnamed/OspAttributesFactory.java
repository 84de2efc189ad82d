/*
 * Assembles an OspAttributes from three collectors: basic logging attributes backed by the
 * "opera_osp_local_attributes" preferences, application logging attributes, and a usage tracker.
 * All three are grouped in a ListenerGroup and each is also wrapped in AttributeCollectorAdapter
 * views. The basic collector is wrapped twice, with false and with true. The settings manager and
 * the VPN manager come from the context's application, which must be an OperaApplication.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.requests.OspExtension;
import com.opera.android.settings.SettingsManager;
import com.opera.android.vpn.VpnController;

public final class OspAttributesFactory {

    public static OspAttributes create(Context context, Dispatcher2 dispatcher, boolean persistent) {
        SharedPreferencesSupplier supplier = PrefsUtil.create(context, dispatcher, "opera_osp_local_attributes");
        Object basicLoggingAttributes = BasicLoggingAttributes.INSTANCE;
        BasicLoggingAttributeCollector basicLoggingAttributeCollector = new BasicLoggingAttributeCollector(context, supplier, dispatcher, persistent);
        Object applicationLoggingAttributes = ApplicationLoggingAttributes.INSTANCE;
        ApplicationLoggingAttributeCollector applicationLoggingAttributeCollector = new ApplicationLoggingAttributeCollector(context, dispatcher);
        int initToken = OperaApplication.INIT_TOKEN;
        // The cast throws a ClassCastException if the application context is not an
        // OperaApplication.
        VpnController vpnManager = ((OperaApplication) context.getApplicationContext()).getVpnManager();
        // The OspExtension is built and not kept, so only its constructor's effects matter here.
        new OspExtension(applicationLoggingAttributeCollector, vpnManager);
        Object usageAttributes = UsageAttributes.INSTANCE;
        UsageTracker applicationState = new UsageTracker(context, dispatcher);
        SettingsManager settingsManager = ((OperaApplication) context.getApplicationContext()).getSettingsManager();
        // The array order fixes the order of the collectors inside the ListenerGroup.
        ActivityObserver[] collectors = {basicLoggingAttributeCollector, applicationLoggingAttributeCollector, applicationState};
        return new OspAttributes(
                settingsManager,
                new ListenerGroup(collectors),
                new AttributeCollectorAdapter<>(basicLoggingAttributeCollector, false),
                new AttributeCollectorAdapter<>(basicLoggingAttributeCollector, true),
                new AttributeCollectorAdapter<>(applicationLoggingAttributeCollector, false),
                new AttributeCollectorAdapter<>(applicationState, true)
        );
    }

    public interface OspAttributesMarker {
    }
}
