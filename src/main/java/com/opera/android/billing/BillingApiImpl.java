/*
 * Connects a billing client lazily and runs billing work on it. Requests from queryPurchases,
 * querySkuDetails, launchPurchase and replacePurchase fail at once through their callback while
 * the activity is stopped; otherwise they become Task objects passed to runWhenConnected. That
 * method runs a task immediately on a ready client, or queues it under the lock and starts a
 * single connection attempt whose setup callback drains the queue. A failed setup or a disconnect
 * ends the client and swaps in a fresh one, so the next queued task reconnects. Lifecycle
 * callbacks maintain the connected flag and end the connection on destroy.
 */
package com.opera.android.billing;

import android.content.Context;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.android._billingclient.api.BillingClient;
import com.android._billingclient.api.BillingClientImpl;
import com.android._billingclient.api.BillingResult;
import com.android._billingclient.api.Purchase;
import com.android._billingclient.api.SkuDetails;
import com.android._billingclient.api.SkuDetailsParams;
import com.opera.android.BrowserActivity;
import com.opera.android.annotations.WeakOwner;
import com.opera.api.Callback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.android._billingclient.api.BillingClientStateListener;
import unnamed.Dispatcher2;
import unnamed.DelegatingCallback;
import unnamed.ExecutorCallback;
import unnamed.LaunchPurchaseTask;
import androidx.lifecycle.LifecycleOwner;
import com.android._billingclient.api.BillingFlowParams;
import com.android._billingclient.api.PurchasesUpdatedListener;
import unnamed.PurchasesUpdateHandler;
import unnamed.SitesListener;
import unnamed.SkuDetailsHolder;
import unnamed.TaskExecutor;

public class BillingApiImpl implements BillingApi, SitesListener {

    /** Work on the connected billing client, run at once or when the connection is set up. */
    public interface Task<T> {
        void run(T client);
    }

    /**
     * A purchase whose flow was launched, kept together with the callback that still waits for its
     * outcome.
     */
    public static final class PendingPurchase {
        public final SkuDetailsHolder product;
        public final Callback<BillingOutcome.OutcomeDispatcher> callback;

        public PendingPurchase(SkuDetailsHolder product,
                        Callback<BillingOutcome.OutcomeDispatcher> callback) {
            this.product = product;
            this.callback = callback;
        }
    }

    /**
     * Holds the listener weakly so a billing client does not keep it reachable; updates arriving
     * after it is collected are dropped.
     */
    public static final class WeakPurchaseListener implements PurchasesUpdatedListener {
        public final WeakReference<PurchasesUpdatedListener> listenerRef;

        public WeakPurchaseListener(PurchasesUpdatedListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            PurchasesUpdatedListener listener = listenerRef.get();
            if (listener == null)
                return;
            listener.onPurchasesUpdated(billingResult, purchases);
        }

    }

    public final ComponentActivity activity;
    public final TaskExecutor executor;

    /**
     * Access must be synchronized.
     */
    public final ArrayList<Task<BillingClient>> pendingTasks = new ArrayList<>();

    /**
     * Appended to by PurchaseTask when launchBillingFlow returns 0.
     */
    public final ArrayList<PendingPurchase> pendingPurchases = new ArrayList<>();

    /**
     * Held around every shown access to billingClient, connectionListener and pendingTasks after
     * construction.
     */
    public final Object lock = new Object();
    public BillingClient billingClient;
    /**
     * Non-null from the start of a connection attempt until a reset; while it is null, the next
     * queued task starts a new attempt.
     */
    public BillingClientStateListener connectionListener;
    /**
     * True while the activity is at least STARTED; each public request fails at once through its
     * callback while it is false.
     */
    public boolean connected;

    /**
     * Keeps the handler reachable, since each client receives only a weak wrapper around it.
     */
    @WeakOwner
    private final PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdateHandler(this);

    public BillingApiImpl(BrowserActivity activity, Dispatcher2 executor) {
        this.activity = activity;
        this.executor = executor;
        // Created up front but not connected; the first task that finds it not ready starts the
        // connection.
        billingClient = createBillingClient();
        activity.getLifecycle().addObserver(this);
        connected = activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Runs the task on the current thread when the client is ready; otherwise it queues the task
     * and, if no attempt is in progress, starts a connection.
     */
    public final void runWhenConnected(Task<BillingClient> task) {
        BillingClient runTask = null;
        synchronized (lock) {
            // Check if billing client is connected
            if (billingClient.isReady())
                runTask = billingClient;
        }
        // The task runs outside the lock so its work does not hold up other threads waiting on the
        // lock.
        if (runTask != null) {
            task.run(runTask);
            return;
        }
        synchronized (lock) {
            pendingTasks.add(task);
            // Check if connection is in progress, if not connect
            if (connectionListener == null) {
                BillingClientStateListener listener = new BillingClientStateListener() {

                    @Override
                    public void onSetupFinished(BillingResult result) {
                        // The client is captured before any reset, so queued tasks receive this
                        // client even when setup failed.
                        final BillingClient billingClient;
                        final ArrayList<Task<BillingClient>> pendingTasks;
                        synchronized (lock) {
                            billingClient = BillingApiImpl.this.billingClient;
                            // A non-zero result ends this client and installs a fresh one, so a
                            // later request starts a new attempt.
                            if (result.a != 0) {
                                resetConnection();
                            }
                            // The queue is copied and cleared under the lock and then run outside
                            // it, so the lock is not held during task work.
                            pendingTasks = new ArrayList<>(BillingApiImpl.this.pendingTasks);
                            BillingApiImpl.this.pendingTasks.clear();
                        }
                        for (Task<BillingClient> task : pendingTasks) {
                            task.run(billingClient);
                        }
                    }

                    @Override
                    public void onDisconnected() {
                        resetConnection();
                    }

                    // Returns early once already reset, so repeated failure and disconnect signals
                    // replace the client only once per attempt.
                    public final void resetConnection() {
                        synchronized (lock) {
                            if (connectionListener == null)
                                return;
                            connectionListener = null;
                            billingClient.endConnection();
                            billingClient = createBillingClient();
                        }
                    }
                };
                this.connectionListener = listener;
                billingClient.startConnection(listener);
            }
        }

    }

    /**
     * Each client gets a new weak wrapper around the same handler; a null application context
     * throws before any client is built.
     */
    public final BillingClientImpl createBillingClient() {
        Context context = activity.getApplicationContext();
        WeakPurchaseListener listener = new WeakPurchaseListener(purchaseUpdateListener);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new BillingClientImpl(true, context, listener);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        connected = true;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The observer is removed first, then the current client's connection is ended under the
        // lock.
        lifecycleOwner.getLifecycle().removeObserver(this);
        synchronized (lock) {
            billingClient.endConnection();
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        connected = false;
    }

    @Override
    public final void queryPurchases(Callback<PurchaseResult.PurchaseResultWrapper> callback) {
        // Fails synchronously on the caller's thread while stopped; otherwise the result goes
        // through an ExecutorCallback built on the executor.
        if (!connected) {
            callback.onResult(new PurchaseResult.PurchaseResultWrapper(new PurchaseResult.PurchaseFailure()));
            return;
        }
        runWhenConnected(new PurchaseQueryCallback(new ExecutorCallback(executor, callback)));
    }

    @Override
    public final void querySkuDetails(Set set, Callback callback) {
        if (!connected) {
            callback.onResult(new SkuResult.SkuResultWrapper(new SkuResult.SkuFailure()));
            return;
        }
        SkuDetailsParams.Builder builder = new SkuDetailsParams.Builder();
        // The requested set is copied into a new list, so later changes to the caller's set do not
        // affect the query.
        builder.b = new ArrayList<>(set);
        builder.a = "subs";
        SkuDetailsParams query = builder.build();
        runWhenConnected(new SkuDetailsCallback(query, new ExecutorCallback(executor, callback)));
    }

    @Override
    public final void launchPurchase(final SkuDetailsHolder product, final String token, DelegatingCallback callback) {
        if (!connected) {
            callback.onResult(new BillingOutcome.OutcomeDispatcher(new BillingOutcome.FailureOutcome()));
            return;
        }
        // Builds a flow for this single product; the token goes in as account id only when it is
        // non-null, and the task launches the flow once connected.
        BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(product.details);
        billingFlowParamsBuilder.skuDetailsList = skuDetailsList;
        if (token != null) {
            billingFlowParamsBuilder.accountId = token;
        }
        runWhenConnected(new LaunchPurchaseTask(this, callback, product, billingFlowParamsBuilder));
    }

    @Override
    public final void replacePurchase(String oldPurchaseToken, SkuDetailsHolder product, String newPurchaseToken, DelegatingCallback callback) {
        if (!connected) {
            callback.onResult(new BillingOutcome.OutcomeDispatcher(new BillingOutcome.FailureOutcome()));
            return;
        }
        final BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder();
        // Throws IllegalArgumentException when oldPurchaseToken is null or empty; this comes after
        // the connected check, so a stopped activity gets a failure callback instead.
        if (TextUtils.isEmpty(oldPurchaseToken) && TextUtils.isEmpty(null)) {
            throw new IllegalArgumentException("Old SKU purchase token/id must be provided.");
        }
        billingFlowParamsBuilder.oldPurchaseToken = oldPurchaseToken;
        billingFlowParamsBuilder.replaceMode = 3;
        ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
        skuDetailsList.add(product.details);
        billingFlowParamsBuilder.skuDetailsList = skuDetailsList;
        if (newPurchaseToken != null) {
            billingFlowParamsBuilder.accountId = newPurchaseToken;
        }
        runWhenConnected(new LaunchPurchaseTask(this, callback, product, billingFlowParamsBuilder));
    }

    /**
     * Launches the billing flow on the activity. A 0 result stores product and callback in
     * pendingPurchases to await the outcome, and any other result reports failure at once.
     */
    public final class PurchaseTask implements Runnable {
        public final Callback<BillingOutcome.OutcomeDispatcher> callback;
        public final BillingClient billingClient;
        public final SkuDetailsHolder product;
        public final BillingFlowParams params;

        public PurchaseTask(Callback<BillingOutcome.OutcomeDispatcher> callback,
                     BillingClient billingClient,
                     SkuDetailsHolder product,
                     BillingFlowParams params) {
            this.callback = callback;
            this.billingClient = billingClient;
            this.product = product;
            this.params = params;
        }

        @Override
        public final void run() {
            final BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
            if (billingResult.a == 0) {
                pendingPurchases.add(new PendingPurchase(product, callback));
            } else {
                callback.onResult(new BillingOutcome.OutcomeDispatcher(new BillingOutcome.FailureOutcome()));
            }
        }
    }
}
