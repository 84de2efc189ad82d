package ikev2.network.sdk.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import ikev2.network.sdk.network.vpn.IKEv2VPNService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import unnamed.IntervalObservable;
import kotlin.Unit;
import unnamed.ThrowingFunction;
import unnamed.ObserveOnOperator;
import unnamed.EmptyQueue;
import unnamed.BufferDefaults;
import unnamed.Preconditions;
import unnamed.ObservableWrapper;
import unnamed.ObservableSource;
import unnamed.ReadyResource;
import unnamed.FlatMapObservable;
import unnamed.EventSubject;
import unnamed.ConnectionStream;
import unnamed.CombineLatestObservable;
import unnamed.ScheduledObservable;
import unnamed.Scheduler3;
import unnamed.FunctionAdapters;
import unnamed.ContextDrawables;
import unnamed.Subscriber2;
import unnamed.SingleSource;
import unnamed.SchedulerPool;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import unnamed.SingleCreateWrapper;
import unnamed.ValueConsumer;
import unnamed.TriFunction;
import unnamed.ThrowingPredicate;
import unnamed.ResultEmitter;
import unnamed.EmitterSource;

/**
 * Probes reachability whenever a network appears or is lost, every 5 minutes, or on screen-on.
 * When the probe times out, it sends the service a "networkUnavailable" action.
 */
public final class NetworkStateObserver extends ConnectivityManager.NetworkCallback {

    private final Context context;
    private ReadyResource disposable;
    private final ScreenStateReceiver screenStateReceiver;
    private final ConnectivityManager connectivityManager;
    private final EventSubject<Network> networkSubject;

    public NetworkStateObserver(Context context) {
        this.context = context;
        disposable = EmptyQueue.INSTANCE;
        screenStateReceiver = new ScreenStateReceiver();
        networkSubject = new EventSubject<>();

        Object constants = ContextDrawables.lock;
        connectivityManager = ContextDrawables.compat.getSystemService(context, ConnectivityManager.class);
    }

    private final SingleSource<Boolean> pingGoogle() {
        EmitterSource<Boolean> source = new EmitterSource<Boolean>() {

            @Override
            public final void subscribe(ResultEmitter<Boolean> emitter) throws IOException {
                Socket socket = new Socket();
                try {
                    // TCP connect to port 53 with a 5000 ms timeout. Only a timeout reports the
                    // network as unavailable.
                    socket.connect(new InetSocketAddress("8.8.8.8", 53), 5000);
                    ((SingleCreateWrapper.CreateEmitter) emitter).onSuccess(Boolean.TRUE);
                } catch (SocketTimeoutException e) {
                    ((SingleCreateWrapper.CreateEmitter) emitter).onSuccess(Boolean.FALSE);
                } catch (Throwable e) {
                    // Only a timeout counts as an unavailable network
                    ((SingleCreateWrapper.CreateEmitter) emitter).onSuccess(Boolean.TRUE);
                } finally {
                    // close runs on every path, and its IOException propagates out of subscribe.
                    socket.close();
                }
            }
        };
        if (source == null) {
            throw new NullPointerException("source is null");
        } else {
            return new SingleCreateWrapper(source);
        }
    }

    @Override
    public void onAvailable(Network network) {
        networkSubject.emit(network);
    }

    /**
     * A lost network is emitted like a new one, so any change triggers a probe.
     */
    @Override
    public void onLost(Network network) {
        networkSubject.emit(network);
    }

    public final void registerNetworkCallback() {
        EventSubject<Network> networkSubject = this.networkSubject;
        TimeUnit unit = TimeUnit.MINUTES;
        Scheduler3 scheduler = SchedulerPool.intervalScheduler;
        if (unit == null) {
            throw new NullPointerException("unit is null");
        } else if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        } else {
            // Initial delay 0 and period 5 minutes; the Math.max calls keep both non-negative.
            IntervalObservable ticker = new IntervalObservable(Math.max(0L, 0L), Math.max(0L, 5L), unit, scheduler);
            // The screen subject starts with a value, so the combined stream waits only for the
            // first network event.
            BehaviorSubject<Unit> screenStateBehaviourSubject = screenStateReceiver.getScreenStateBehaviourSubject();
            // The combined value carries nothing; each emission only triggers a probe.
            TriFunction combiner = new TriFunction() {

                @Override
                public Object apply(Object p1, Object p2, Object p3) {
                    apply((Network) p1, (Long) p2, (Unit) p3);
                    return Unit.INSTANCE;
                }

                public final void apply(Network network, Long ticker, Unit screenEvent) {
                }
            };
            if (networkSubject == null) {
                throw new NullPointerException("source1 is null");
            } else if (screenStateBehaviourSubject == null) {
                throw new NullPointerException("source3 is null");
            } else if (combiner == null) {
                throw new NullPointerException("f is null");
            } else {
                FunctionAdapters.ArrayCombiner b = new FunctionAdapters.ArrayCombiner(combiner);
                int bufferSize = BufferDefaults.bufferSize;
                ObservableSource[] sources = new ObservableSource[]{networkSubject, ticker, screenStateBehaviourSubject};
                Preconditions.checkPositive(bufferSize, "bufferSize");
                // The buffer is twice the default size, e.g. 128 becomes 256.
                CombineLatestObservable latest = new CombineLatestObservable(sources, b, bufferSize << 1);
                TimeUnit unit2 = TimeUnit.MILLISECONDS;
                if (unit2 == null) {
                    throw new NullPointerException("unit is null");
                } else {
                    ObserveOnOperator delayed = new ScheduledObservable(latest, unit2, scheduler).observeOn(SchedulerPool.observerScheduler);
                    ObservableWrapper grouped = new ObservableWrapper(delayed);
                    ThrowingFunction flatMap = new ThrowingFunction() {

                        @Override
                        public Object apply(Object p1) {
                            return apply((Unit) p1);
                        }

                        public final SingleSource apply(Unit it) {
                            return pingGoogle();
                        }
                    };
                    // Only failed probes (false) pass through.
                    ConnectionStream filtered = (new FlatMapObservable(grouped, flatMap)).filter(new ThrowingPredicate<Boolean>() {
                        @Override
                        public final boolean test(Boolean it) {
                            return !it;
                        }
                    });
                    ValueConsumer onUnavailable = new ValueConsumer<Boolean>() {
                        @Override
                        public final void accept(Boolean it) {
                            Intent intent = new Intent(context, IKEv2VPNService.class);
                            Context serviceContext = context;
                            intent.setAction("networkUnavailable");
                            serviceContext.startService(intent);
                        }
                    };
                    FunctionAdapters.ErrorConsumer errorConsumer = FunctionAdapters.defaultErrorConsumer;
                    Subscriber2 subscriber = new Subscriber2<>(onUnavailable, errorConsumer);
                    filtered.subscribe(subscriber);
                    // Kept so unregisterNetworkCallback can release the subscription.
                    this.disposable = subscriber;
                    // Only SCREEN_ON is listened for.
                    context.registerReceiver(screenStateReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
                    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                    connectivityManager.registerNetworkCallback(networkRequest, this);
                }
            }
        }
    }

    /**
     * Can be called twice or before registering. The disposable is reset to an empty one, and
     * Android's exceptions for unregistered callbacks and receivers are swallowed.
     */
    public final void unregisterNetworkCallback() {
        disposable.release();
        Unit unit = Unit.INSTANCE;
        disposable = EmptyQueue.INSTANCE;

        try {
            connectivityManager.unregisterNetworkCallback(this);
        } catch (Exception e) {
        }

        try {
            context.unregisterReceiver(screenStateReceiver);
        } catch (Exception e) {
        }

    }
}
