package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * One class behind several interfaces. The delegate holds a different type depending on the
 * constructor, and each method casts it to the type it expects, so calling a method meant for
 * another mode throws ClassCastException.
 */
public final class SharingWrapper implements SequenceableLoader, com.google.android.gms.common.api.internal.ConnectionCallbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener, Provider4, InstanceProvider, RequestResolver, SessionResolver {
    public Object delegate;

    // mode 12 holds a Random, any other mode a send intent
    public SharingWrapper(int i) {
        if (i != 12) {
            this.delegate = new Intent("android.intent.action.SEND");
        } else {
            this.delegate = new Random();
        }
    }

    public static SharingWrapper forStream(Uri uri, String mimeType) {
        SharingWrapper wrapper = new SharingWrapper(11);
        ((Intent) wrapper.delegate).putExtra("android.intent.extra.STREAM", uri);
        Intent intent = (Intent) wrapper.delegate;
        // setDataAndType is used because setData and setType each clear the other field.
        intent.setDataAndType(uri, mimeType);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the
        // stream URI.
        intent.setFlags(1);
        return wrapper;
    }

    public static SharingWrapper forText(String text) {
        SharingWrapper wrapper = new SharingWrapper(11);
        Intent intent = (Intent) wrapper.delegate;
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setType("text/plain");
        return wrapper;
    }

    public static SharingWrapper forTextWithSubject(String text, String subject) {
        SharingWrapper wrapper = new SharingWrapper(11);
        Intent intent = (Intent) wrapper.delegate;
        intent.putExtra("android.intent.extra.TEXT", text);
        Intent intent2 = (Intent) wrapper.delegate;
        intent2.putExtra("android.intent.extra.SUBJECT", subject);
        intent2.setType("text/plain");
        return wrapper;
    }

    public SharingWrapper(CompositeApiClient client) {
        this.delegate = client;
    }

    public SharingWrapper(ServiceCallback2 serviceCallback2) {
        this.delegate = serviceCallback2;
    }

    public SharingWrapper(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Long.MIN_VALUE from a loader means it has nothing left and is skipped. For example,
        // positions {500, MIN, 200} give 200, while all MIN or an empty array give Long.MIN_VALUE.
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) this.delegate) {
            long position = loader.getNextLoadPositionUs();
            if (position != Long.MIN_VALUE) {
                min = Math.min(min, position);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public final long getBufferedPositionUs() {
        // Same rule as getNextLoadPositionUs: the smallest known buffered position, or Long.MIN_VALUE if no
        // loader reports one.
        long min = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) this.delegate) {
            long duration = loader.getBufferedPositionUs();
            if (duration != Long.MIN_VALUE) {
                min = Math.min(min, duration);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public final boolean isLoading() {
        // True if any loader is playing; false for an empty array.
        for (SequenceableLoader loader : (SequenceableLoader[]) this.delegate) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void reevaluateBuffer(long position) {
        for (SequenceableLoader loader : (SequenceableLoader[]) this.delegate) {
            loader.reevaluateBuffer(position);
        }
    }

    @Override
    public final boolean continueLoading(long position) {
        boolean progressed = false;
        boolean anyProgressed = false;
        // Passes repeat until one makes no progress, since a loader advancing changes which
        // loaders are furthest behind. Returns true if any pass progressed.
        do {
            long next = getNextLoadPositionUs();
            // Stops once every loader reports Long.MIN_VALUE.
            if (next == Long.MIN_VALUE) {
                break;
            }
            progressed = false;
            // advance the loaders that are furthest behind or already within reach
            for (SequenceableLoader loader : (SequenceableLoader[]) this.delegate) {
                long loaderNext = loader.getNextLoadPositionUs();
                if (loaderNext == next || (loaderNext != Long.MIN_VALUE && loaderNext <= position)) {
                    progressed |= loader.continueLoading(position);
                }
            }
            anyProgressed |= progressed;
        } while (progressed);
        return anyProgressed;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((CompositeApiClient) this.delegate).lock.lock();
        try {
            CompositeApiClient client = (CompositeApiClient) this.delegate;
            Bundle hint = client.connectionHint;
            // The first hint is kept as it is. Later hints are merged into it, and a null bundle
            // leaves it unchanged.
            if (hint == null) {
                client.connectionHint = bundle;
            } else if (bundle != null) {
                hint.putAll(bundle);
            }
            ((CompositeApiClient) this.delegate).lastResult = ConnectionResult.RESULT_SUCCESS;
            CompositeApiClient.handleResult((CompositeApiClient) this.delegate);
        } finally {
            ((CompositeApiClient) this.delegate).lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ((CompositeApiClient) this.delegate).lock.lock();
        try {
            ((CompositeApiClient) this.delegate).lastResult = connectionResult;
            CompositeApiClient.handleResult((CompositeApiClient) this.delegate);
        } finally {
            ((CompositeApiClient) this.delegate).lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((CompositeApiClient) this.delegate).lock.lock();
        try {
            CompositeApiClient client = (CompositeApiClient) this.delegate;
            // When the client is not yet suspended and remoteResult passes isSuccess(), the suspension is
            // marked and forwarded to callbacks. In every other case the flag is cleared and
            // handleSuspension runs.
            if (!client.suspended) {
                ConnectionResult connectionResult = client.remoteResult;
                if (connectionResult != null && connectionResult.isSuccess()) {
                    ((CompositeApiClient) this.delegate).suspended = true;
                    ((CompositeApiClient) this.delegate).callbacks.onConnectionSuspended(i);
                    return;
                }
            }
            ((CompositeApiClient) this.delegate).suspended = false;
            CompositeApiClient.handleSuspension((CompositeApiClient) this.delegate, i);
        } finally {
            ((CompositeApiClient) this.delegate).lock.unlock();
        }
    }

    @Override
    public final Object get() {
        Context context = ((ContextModuleProvider) ((InstanceProvider) this.delegate)).module.context;
        // Fails at once if the module has no context, rather than wrapping null.
        Checks.checkNotNull(context);
        return new ContextHandle(context);
    }

    @Override
    public final SessionResult resolve(SessionState state) {
        LanguageRequest languageRequest = (LanguageRequest) this.delegate;
        int defaultValue = SessionConfig.defaultValue;
        if (state != null) {
            int status = state.getStatus();
            // Only no prior state or statuses 0, 5, 6 and 7 may start a new attempt. Any other
            // status throws SessionException(-1).
            if (status != 0 && status != 5 && status != 6 && status != 7) {
                throw new SessionException(-1);
            }
        }
        // Attempts count from 1: no state gives 1, and a state at attempt 2 gives 3.
        return SessionState.create(state != null ? state.getAttempt() + 1 : 1, 1, 0, 0L, 0L, languageRequest.language, new ArrayList<>());
    }

    @Override
    public final Object readRegistrationId(Task task) throws IOException {
        try {
            Registrar registrar = (Registrar) this.delegate;
            registrar.getClass();
            Bundle bundle = (Bundle) task.n();
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Checked in order: registration_id, then the unregistered value, then error. "RST"
            // becomes INSTANCE_ID_RESET, other error text becomes the message, and no key at all
            // gives SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string == null) {
                String string2 = bundle.getString("unregistered");
                if (string2 == null) {
                    String string3 = bundle.getString("error");
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string3 != null) {
                        throw new IOException(string3);
                    }
                    int length = String.valueOf(bundle).length();
                    new StringBuilder(length + 21);
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                string = string2;
            }
            return string;
        } catch (Throwable th) {
            // Any throwable, including the IOExceptions above, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(th);
        }
    }

    /**
     * The generic cast is erased, so the throwable is thrown as it is, without a checked
     * declaration. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
