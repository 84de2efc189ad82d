/*
 * Carries out one of five unrelated jobs, picked by taskType and applied to a payload of matching
 * type. Kind 0 delivers an empty list to an ads initialization listener. Kind 1 drains a service
 * connection's request queue into Messenger messages. Kind 2 clears a dispatcher's pending task,
 * and kind 3 reports the measurement service as disconnected. Any other kind starts the shared
 * sync manager for a context. The payload is cast per kind, so a mismatched pair throws
 * ClassCastException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.LoggingProperties;

import com.google.android.gms.cloudmessaging.zzd;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class TaskRunner3 implements Runnable {

    public final int taskType;

    public final Object payload;

    public TaskRunner3(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // A null settings manager makes this a no-op. A RemoteException from delivery is
                // caught and not rethrown.
                InitializationListenerStub settingsManager = ((AdsInitListener) this.payload).settingsManager;

                if (settingsManager != null) {
                    try {
                        settingsManager.onDeliver(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLogger logger = AdLogging.logger;
                    }
                }
                return;
            }
            case 1: {
                ServiceConnector connection = (ServiceConnector) this.payload;

                // Sends queued requests until the queue is empty or the connection leaves state 2.
                while (true) {
                    ServiceRequest request;
                    // The state check, the poll, registering the request by id and scheduling its
                    // 30-second ConnectionTask all happen under the connection's lock. Building
                    // and sending the message happen outside it.
                    synchronized (connection) {
                        if (connection.state != 2) {
                            return;
                        }
                        if (connection.pendingRequests.isEmpty()) {
                            // An empty queue ends the drain, and maybeUnbind is called before
                            // returning.
                            connection.maybeUnbind();
                            return;
                        }
                        request = (ServiceRequest) connection.pendingRequests.poll();

                        // The same id also travels as message.arg1.
                        connection.requestsById.put(request.requestId, request);

                        connection.runner.executor.schedule(new ConnectionTask(connection, 0, request), 30L, TimeUnit.SECONDS);
                    }

                    if (LoggingProperties.DisableLogging()) {
                        int length = String.valueOf(request).length() + 8;
                        new StringBuilder(length);
                    }

                    Context context = connection.runner.context;

                    Messenger replyTo = connection.messenger;

                    Message message = Message.obtain();

                    message.what = request.what;

                    message.arg1 = request.requestId;

                    message.replyTo = replyTo;

                    Bundle bundle = new Bundle();

                    // The bundle carries the one-way flag, the package name and the request's data
                    // bundle under the keys oneWay, pkg and data.
                    bundle.putBoolean("oneWay", request.isOneWay());

                    bundle.putString("pkg", context.getPackageName());

                    bundle.putBundle("data", request.data);

                    message.setData(bundle);

                    try {
                        MessengerWrapper messengerWrapper = connection.messengerWrapper;

                        Messenger messenger = messengerWrapper.messenger;
                        // The plain Messenger is preferred, and the compat one is used only when
                        // it is null. With neither present, the IllegalStateException is not
                        // caught here and ends run.
                        if (messenger != null) {
                            messenger.send(message);
                            continue;
                        }
                        zzd compatMessenger = messengerWrapper.compatMessenger;
                        if (compatMessenger == null) {
                            throw new IllegalStateException("Both messengers are null");
                        }
                        compatMessenger.zzb(message);
                    } catch (RemoteException e) {
                        // After a RemoteException the connection is failed with code 2 and the
                        // loop goes on. The next iteration returns if the connection's state is no
                        // longer 2.
                        connection.fail(2, e.getMessage());
                    }
                }
            }
            case 2:
                ((Dispatcher3) this.payload).pendingTask = null;
                return;
            case 3: {
                MeasurementServiceConnection serviceConnection = (MeasurementServiceConnection) this.payload;

                ConditionalHost conditionalHost = serviceConnection.service;

                Context context = ((AppMeasurement) conditionalHost.owner).context;

                // The disconnect is reported with a component name for AppMeasurementService built
                // from the owner's context.
                ConditionalHost.handleServiceDisconnected(conditionalHost,
                        new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            default: {
                Context context = (Context) this.payload;
                SyncManagerBase manager;
                // The singleton is created on first use under the class lock, so concurrent runs
                // share one SyncManager. The context matters only for that first creation.
                synchronized (SyncManager.class) {
                    if (SyncManager.instance == null) {
                        SyncDefaults defaults = SyncDefaults.INSTANCE;
                        SyncManager.instance = new SyncManager(context);
                    }
                    manager = SyncManager.instance;
                }
                // Setting started and calling update happen together under the manager's own lock.
                synchronized (manager) {
                    manager.started = true;

                    manager.update();
                }
                return;
            }
        }
    }
}
