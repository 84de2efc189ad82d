/*
 * Wraps a TaskApiCall so it can run against a connected client and complete a
 * TaskCompletionSource. execute hands the client and the completion source to apiCall.a.
 * DeadObjectException propagates to the caller, other RemoteExceptions become a Status failure,
 * and runtime exceptions fail the task directly. registerIn records the pending source in a
 * tracker and attaches a completion listener.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Task which executes an API call. Uses the API exported by {@link TaskApiCall}.
 *
 * @param <ResultT> the result type of the task
 */
public final class ApiCallTask<ResultT> extends ApiCallBase {
  public final TaskApiCall<Object, ResultT> apiCall;
  public final com.google.android.gms.tasks.TaskCompletionSource<ResultT> callback;
  public final StatusExceptionMapper statusHandler;

  public ApiCallTask(
      int startType,
      TaskApiCall<Object, ResultT> apiCall,
      com.google.android.gms.tasks.TaskCompletionSource<ResultT> callback,
      StatusExceptionMapper statusHandler) {
    super(startType);
    this.callback = callback;
    this.apiCall = apiCall;
    this.statusHandler = statusHandler;

    // startType 2 combined with apiCall.b is rejected at construction, so such a task never
    // exists.
    if (startType == 2 && apiCall.b) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void fail(Status status) {
    ((Tracker2) statusHandler).getClass();
    // trySetException leaves an already completed task unchanged, so a late failure cannot
    // overwrite an earlier result.
    callback.trySetException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status));
  }

  @Override
  public final void fail(RuntimeException e) {
    callback.trySetException(e);
  }

  @Override
  public final void execute(ApiRequest<?> clientApi) throws DeadObjectException {
    com.google.android.gms.tasks.TaskCompletionSource<ResultT> taskSource = callback;
    try {
      apiCall.a(clientApi.client, taskSource);
    } catch (DeadObjectException deadObjectException) {
      // Rethrown rather than turned into a task failure, so the caller handles a dead remote
      // connection itself.
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      fail(RemoteErrors.toStatus(remoteException));
    } catch (RuntimeException runtimeException) {
      taskSource.trySetException(runtimeException);
    }
  }

  public final void registerIn(PendingCallTracker tracker, boolean listenerRegistered) {
    // The completion source is the map key, with the flag as its value; the TaskRemovalListener is
    // attached afterwards with the same tracker and source.
    tracker.pendingCalls.put(callback, listenerRegistered);
    callback.getTask().addOnCompleteListener(new TaskRemovalListener(tracker, callback));
  }

  @Override
  public final Feature[] getRequiredFeatures(ApiRequest<?> client) {
    return apiCall.features;
  }

  @Override
  public final boolean hasFeatureAvailable(ApiRequest<?> client) {
    // Returns the same apiCall.b flag that the constructor checks.
    return apiCall.b;
  }
}
