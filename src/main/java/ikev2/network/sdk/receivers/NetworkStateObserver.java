/*
 * Probes whether the network is still usable. Network callbacks, a five-minute ticker and
 * screen-on broadcasts are merged with combineLatest and debounced; each surviving trigger runs a
 * TCP connect probe on an IO thread. A probe that reports no network starts IKEv2VPNService with
 * the networkUnavailable action. registerNetworkCallback subscribes this chain before registering
 * the receiver and the callback, and unregisterNetworkCallback tears all three down. Both
 * callbacks feed one subject, so gaining or losing a network triggers a probe alike.
 */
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

import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;
import kotlin.Unit;
import unnamed.ThrowingFunction;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import unnamed.BufferDefaults;
import unnamed.Preconditions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDebounceTimed;
import io.reactivex.rxjava3.core.Scheduler;
import unnamed.FunctionAdapters;
import unnamed.ContextDrawables;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.TriFunction;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class NetworkStateObserver extends ConnectivityManager.NetworkCallback {

    /**
     * How long the combined triggers must stay quiet before a probe runs, so that a burst of
     * network callbacks (a network lost and another gained) costs one probe.
     */
    private static final long SETTLE_MILLIS = 1000L;

    private final Context context;
    /**
     * Subscription to the probe chain; starts as EmptyDisposable so unregistering before
     * registering disposes nothing.
     */
    private Disposable disposable;
    private final ScreenStateReceiver screenStateReceiver;
    private final ConnectivityManager connectivityManager;
    /**
     * Receives every available or lost network; the values only mark that something changed.
     */
    private final PublishSubject<Network> networkSubject;

    public NetworkStateObserver(Context context) {
        this.context = context;
        disposable = EmptyDisposable.INSTANCE;
        screenStateReceiver = new ScreenStateReceiver();
        networkSubject = PublishSubject.create();

        Object constants = ContextDrawables.lock;
        connectivityManager = ContextDrawables.compat.getSystemService(context, ConnectivityManager.class);
    }

    /**
     * Gives true unless the connect times out, so the 5000 ms timeout bounds how long one probe
     * blocks. The socket is closed on every path, and the Single runs on whichever thread
     * subscribes to it.
     */
    private final Single<Boolean> pingGoogle() {
        SingleOnSubscribe<Boolean> source = new SingleOnSubscribe<Boolean>() {

            @Override
            public final void subscribe(SingleEmitter<Boolean> emitter) throws IOException {
                Socket socket = new Socket();
                try {
                    socket.connect(new InetSocketAddress("8.8.8.8", 53), 5000);
                    emitter.onSuccess(Boolean.TRUE);
                } catch (SocketTimeoutException e) {
                    emitter.onSuccess(Boolean.FALSE);
                } catch (Throwable e) {
                    // Only a timeout counts as an unavailable network
                    emitter.onSuccess(Boolean.TRUE);
                } finally {
                    socket.close();
                }
            }
        };
        if (source == null) {
            throw new NullPointerException("source is null");
        } else {
            return new SingleCreate(source);
        }
    }

    @Override
    public void onAvailable(Network network) {
        networkSubject.onNext(network);
    }

    @Override
    public void onLost(Network network) {
        networkSubject.onNext(network);
    }

    public final void registerNetworkCallback() {
        PublishSubject<Network> networkSubject = this.networkSubject;
        TimeUnit unit = TimeUnit.MINUTES;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        } else if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        } else {
            // Zero initial delay with a five-minute period: the ticker emits 0 at once and then
            // every five minutes on the computation scheduler.
            ObservableInterval ticker = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 5L), unit, scheduler);
            BehaviorSubject<Unit> screenStateBehaviourSubject = screenStateReceiver.getScreenStateBehaviourSubject();
            // The combined values are discarded; only the fact that combineLatest fired matters,
            // so any emission from the three sources is one trigger.
            TriFunction combiner = new TriFunction() {

                @Override
                public Object apply(Object network, Object ticker, Object screenEvent) {
                    apply((Network) network, (Long) ticker, (Unit) screenEvent);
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
                FunctionAdapters.ArrayCombiner<Object> b = new FunctionAdapters.ArrayCombiner<>(combiner);
                int bufferSize = BufferDefaults.bufferSize;
                // combineLatest emits only after every source has emitted. The ticker and the
                // screen subject (which holds a default) do so at once, so the chain stays quiet
                // until the first network callback; after that every tick, screen-on and network
                // change produces an emission.
                ObservableSource[] sources = new ObservableSource[]{networkSubject, ticker, screenStateBehaviourSubject};
                Preconditions.checkPositive(bufferSize, "bufferSize");
                ObservableCombineLatest latest = new ObservableCombineLatest<Object, Object>(sources, null, b::apply, bufferSize << 1, false);
                TimeUnit unit2 = TimeUnit.MILLISECONDS;
                if (unit2 == null) {
                    throw new NullPointerException("unit is null");
                } else {
                    // observeOn moves the rest of the chain to the IO scheduler, so the blocking
                    // connect in the probe runs off the computation threads.
                    Observable delayed = new ObservableDebounceTimed(latest, SETTLE_MILLIS, unit2, scheduler).observeOn(Schedulers.io());
                    ObservableHide grouped = new ObservableHide(delayed);
                    ThrowingFunction flatMap = new ThrowingFunction() {

                        @Override
                        public Object apply(Object value) {
                            return apply((Unit) value);
                        }

                        public final Single apply(Unit it) {
                            return pingGoogle();
                        }
                    };
                    // Only false results pass the filter. A network lost at 0 ms and another
                    // gained at 300 ms yield one probe at about 1300 ms; if that connect times out
                    // after 5 s, false passes and the service is started.
                    Observable filtered = (new ObservableFlatMapSingle(grouped, flatMap::apply, false)).filter(new Predicate<Boolean>() {
                        @Override
                        public final boolean test(Boolean it) {
                            return !it;
                        }
                    });
                    Consumer onUnavailable = new Consumer<Boolean>() {
                        @Override
                        public final void accept(Boolean it) {
                            Intent intent = new Intent(context, IKEv2VPNService.class);
                            Context serviceContext = context;
                            intent.setAction("networkUnavailable");
                            serviceContext.startService(intent);
                        }
                    };
                    FunctionAdapters.ErrorConsumer errorConsumer = FunctionAdapters.defaultErrorConsumer;
                    // Errors go to the shared error consumer; as in any Rx chain, an error ends
                    // the subscription, so no further probes run after it.
                    LambdaObserver subscriber = new LambdaObserver<>(onUnavailable, errorConsumer::accept, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    filtered.subscribe(subscriber);
                    // Kept so unregisterNetworkCallback can stop the ticker and any pending probe.
                    this.disposable = subscriber;
                    // The receiver and callback are registered only after the chain is subscribed,
                    // because the PublishSubject drops events that arrive with no subscriber.
                    context.registerReceiver(screenStateReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
                    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                    connectivityManager.registerNetworkCallback(networkRequest, this);
                }
            }
        }
    }

    public final void unregisterNetworkCallback() {
        // Disposing first stops the ticker and probes; resetting the field makes a second call
        // harmless.
        disposable.dispose();
        Unit unit = Unit.INSTANCE;
        disposable = EmptyDisposable.INSTANCE;

        // Unregistering a callback or receiver that is not registered throws; those exceptions are
        // swallowed so this method works in any state.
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
