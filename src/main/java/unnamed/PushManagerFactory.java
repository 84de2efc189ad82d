package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.firebase.AppsFlyerUninstallTokenListener;
import com.opera.android.firebase.FlowPushChannel;
import com.opera.android.firebase.LeanplumPushChannel;
import com.opera.android.firebase.MobileCampaignsPushChannel;
import com.opera.android.firebase.NewsPushChannel;
import com.opera.android.firebase.OperaPushChannel;
import com.opera.android.firebase.PushManager;
import com.opera.android.firebase.SyncPushChannel;
import com.opera.android.utilities.MainThread;

/**
 * Makes, by kind, the app's push messaging. Kind 0: the push manager with a channel for each
 * sender; the mobile campaigns channel takes its messages to what campaigns supplies.
 */
public final class PushManagerFactory implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;
    public final Provider4<?> campaigns;

    public PushManagerFactory(OperaApplication app, int kind, Provider4<?> campaigns) {
        this.app = app;
        this.kind = kind;
        this.campaigns = campaigns;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                Dispatcher2 executor = MainThread.executor;
                PushManager manager = new PushManager();
                manager.register(PushManager.ChannelKind.OPERA_SERVER, new OperaPushChannel(app, executor));
                manager.register(PushManager.ChannelKind.APPSFLYER, new AppsFlyerUninstallTokenListener(app, executor));
                manager.register(PushManager.ChannelKind.FLOW_TOUCH, new FlowPushChannel(app, executor, app::getTouchDispatcher));
                manager.register(PushManager.ChannelKind.SYNC, new SyncPushChannel(app, executor));
                manager.register(PushManager.ChannelKind.LEANPLUM, new LeanplumPushChannel(app, executor));
                manager.register(PushManager.ChannelKind.NEWS_SERVER, new NewsPushChannel(app, executor));
                manager.register(PushManager.ChannelKind.MOBILE_CAMPAIGNS,
                        new MobileCampaignsPushChannel(app, executor, (ShakeWinSource) campaigns.get()));
                return manager;
            }
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
