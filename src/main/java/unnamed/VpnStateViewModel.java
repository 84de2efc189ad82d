/*
 * Publishes a VPN widget state through a mediator LiveData. The state is recomputed from the VPN
 * controller, a status source, a connecting flag, profile sync and widget visibility.
 * startObserving computes the state first, then attaches the controller observer and four mediator
 * sources, each of which leads to a recompute. stopObserving detaches all five, so the two calls
 * are meant to be paired. isEnabled and isReady are mutable fields read on every recompute.
 * isEnabled is set by the widget observer, and isReady is never assigned inside this class.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.app_widget.VpnProAppWidget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VpnStateViewModel implements StateLiveData.Owner<VpnWidgetState> {
    public final StateLiveData<VpnWidgetState> stateMutable;
    /**
     * Lazily yields stateMutable itself through the producer, so getState always returns that same
     * mediator.
     */
    public final SynchronizedLazy stateLiveData;
    public final VpnController.Observer vpnListener;
    public final VpnController vpnService;
    public final VpnReadyChecker vpnSettings;
    public final VpnStateSource profileRepository;
    public final ProfileSyncController statsRepository;
    public final VpnProAppWidget.StateProvider widgetUpdater;
    public final Provider4<Boolean> featureFlag;
    public boolean isEnabled;
    public boolean isReady;

    private final class StateLiveDataProducer extends LambdaBase implements Producer {
        StateLiveDataProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return VpnStateViewModel.this.stateMutable; // a LiveData already
        }
    }

    public VpnStateViewModel(VpnController vpnService, VpnReadyChecker vpnSettings, VpnStateSource profileRepository, ProfileSyncController statsRepository, VpnProAppWidget.StateProvider widgetUpdater, Provider4<Boolean> featureFlag) {
        this.vpnService = vpnService;
        this.vpnSettings = vpnSettings;
        this.profileRepository = profileRepository;
        this.statsRepository = statsRepository;
        this.widgetUpdater = widgetUpdater;
        this.featureFlag = featureFlag;
        // The producer reads stateMutable only when it is first invoked. Creating the lazy before
        // that field is assigned works as long as getState is not called during construction.
        this.stateLiveData = new SynchronizedLazy<>(new StateLiveDataProducer());
        StateLiveData<VpnWidgetState> mediator = new StateLiveData<>(this);
        this.stateMutable = mediator;
        // Only a subscription change triggers a recompute; state and settings changes are ignored
        // here.
        this.vpnListener = new VpnController.Observer() {
            @Override
            public void onVpnStateChanged() {
            }

            @Override
            public void onVpnSettingsChanged() {
            }

            @Override
            public void onSubscriptionChanged() {
                VpnStateViewModel.this.updateState();
            }
        };
    }

    @Override
    public void stopObserving() {
        // stopObserving detaches the controller observer and every mediator source; startObserving attaches them
        // again.
        this.vpnService.removeObserver(this.vpnListener);
        StateLiveData<VpnWidgetState> mediator = this.stateMutable;
        mediator.removeSource(this.profileRepository.getStatus());
        mediator.removeSource(this.vpnSettings.connecting);
        mediator.removeSource(this.statsRepository.stateListeners);
        mediator.removeSource(this.widgetUpdater.getState());
    }

    @Override
    public void startObserving() {
        // Computing the state before any source is attached gives observers a value right away,
        // before any source emits.
        updateState();
        this.vpnService.addObserver(this.vpnListener);
        StateLiveData<VpnWidgetState> mediator = this.stateMutable;

        final class StatusObserver extends LambdaBase implements Function1 {
            StatusObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                VpnStateViewModel.this.updateState();
                return Unit.INSTANCE;
            }
        }
        mediator.addSource(this.profileRepository.getStatus(), new InvokingConsumer(new StatusObserver(), 0));

        final class ConnectingObserver extends LambdaBase implements Function1 {
            ConnectingObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                VpnStateViewModel.this.updateState();
                return Unit.INSTANCE;
            }
        }
        mediator.addSource(this.vpnSettings.connecting, new CallbackConsumer(new ConnectingObserver(), 1));

        final class SyncObserver extends LambdaBase implements Function1 {
            SyncObserver() {
                super(1);
            }

            /**
             * Sync values are not turned into a recompute directly. Each one is handed to a
             * ProfileSyncCallback bound to this view model.
             */
            @Override
            public final Object invoke(Object o) {
                ((ServiceState.Value) o).accept(new ProfileSyncCallback(VpnStateViewModel.this));
                return Unit.INSTANCE;
            }
        }
        mediator.addSource(this.statsRepository.stateListeners, new ConsumerAdapter(new SyncObserver(), 1));

        final class WidgetObserver extends LambdaBase implements Function1 {
            WidgetObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                boolean visible = (Boolean) o;
                VpnStateViewModel viewModel = VpnStateViewModel.this;
                // Visibility enables the widget only when the feature flag is also on. For
                // example, flag false and visible true gives isEnabled false.
                viewModel.isEnabled = viewModel.featureFlag.get().booleanValue() && visible;
                viewModel.updateState();
                return Unit.INSTANCE;
            }
        }
        mediator.addSource(this.widgetUpdater.getState(), new FunctionObserver(new WidgetObserver(), 1));
    }

    @Override
    public final LiveData<VpnWidgetState> getState() {
        // The cast is needed because the lazy holder returns a plain Object.
        return (LiveData)this.stateLiveData.getValue();
    }

    public final void updateState() {
        LoadState2 status = this.profileRepository.getStatus().getCurrentValue();
        boolean connecting = this.vpnSettings.connecting.getCurrentValue().booleanValue();
        VpnController controller = this.vpnService;
        boolean available = controller.isVpnProAvailable();
        boolean active = controller.isVpnActive();
        boolean connected = controller.isVpnConnected();
        // state3 is 0 when VPN Pro is available, the VPN is connected or active, and it is either
        // not connecting or already active. For example, available, connected, inactive and
        // connecting gives 1.
        int state3 = (available && (connected || active) && (!connecting || active)) ? 0 : 1;
        // The published code is 2 when state3 is 0 and the VPN is active, 1 when state3 is 0 and
        // the VPN is inactive, and 0 otherwise. isVpnActive is queried a second time here instead
        // of reusing active.
        int state4 = (state3 == 0) ? (controller.isVpnActive() ? 2 : 1) : 0;
        VpnWidgetState result2 = new VpnWidgetState(status, state4, this.isReady, this.isEnabled);
        // A new state object is built on every call, whether or not any input changed.
        this.stateMutable.publish(result2);
    }
}
