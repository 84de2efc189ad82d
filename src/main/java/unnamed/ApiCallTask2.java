package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public abstract class ApiCallTask2<T> extends ApiCallBase {
	public final TaskCompletionSource<T> completer;

	/**
	 * Creates a call whose outcome is reported to {@code completer}.
	 */
	public ApiCallTask2(int methodKey,
			@NonNull TaskCompletionSource<T> completer) {
		super(methodKey);
		this.completer = completer;
	}

	@Override
	public final void fail(@NonNull Status status) {
		//noinspection ThrowableNotThrown
		completer.trySetException(new ApiException(status));
	}

	@Override
	public final void fail(@NonNull RuntimeException ex) {
		completer.trySetException(ex);
	}

	@Override
	public final void execute(@NonNull ApiRequest<?> request)
			throws DeadObjectException {
		// DeadObjectException extends RemoteException, so it must be caught first.
		try {
			doExecute(request);
		} catch (DeadObjectException e) {
			fail(StatusUtils.toStatus(e));
			// Rethrown after reporting, so the caller still learns the remote binder died.
			throw e;
		} catch (RemoteException e) {
			// Other remote failures are reported through the completer and not rethrown.
			fail(StatusUtils.toStatus(e));
		} catch (RuntimeException e) {
			// Runtime failures go to the completer as they are, with no status conversion.
			completer.trySetException(e);
		}
	}

	public abstract void doExecute(@NonNull ApiRequest<?> request)
			throws RemoteException;
}
