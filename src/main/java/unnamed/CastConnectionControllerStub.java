/*
 * Answers binder transactions for a cast connection controller by reading each call's arguments
 * from the parcel and acting on the CastSession that encloses this ControllerImpl. Codes 1 and 2
 * build join and launch requests through the session's API client and attach a ResultHandler
 * tagged with the call's name to the pending result. Code 3 sends a string through a CastApiCall,
 * code 4 updates the stream type and code 5 returns a constant. The two nested converters turn a
 * launch task's success value or failure status into a Result for that pending result.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.TaskApiCall;

public abstract class CastConnectionControllerStub extends BinderStub2 {
    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        // Stays null when the adapter has no client, and that skips the result callback below.
        BasePendingResult pendingResult = null;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        reply.writeNoException();
                        // A fixed integer that the caller reads after the no-exception marker.
                        reply.writeInt(12451009);
                        return true;
                    }
                    int streamType = data.readInt();
                    CastSession.updateStreamType(((CastSession.ControllerImpl) this).outer, streamType);
                    reply.writeNoException();
                    return true;
                }
                // The string is read before the adapter is checked, so the parcel is consumed even
                // when nothing is sent.
                String notificationContent = data.readString();
                CastSession castSession = ((CastSession.ControllerImpl) this).outer;
                CastApiAdapter castApiAdapter = castSession.apiAdapter;
                if (castApiAdapter != null) {
                    GoogleApi api = castApiAdapter.client;
                    if (api != null) {
                        TaskApiCall.Builder builder = TaskApiCall.builder();
                        builder.run(new CastApiCall(api, 2, notificationContent));
                        api.doWrite(builder.build());
                    }
                }
                reply.writeNoException();
                return true;
            }
            // Reads the app id and then the parcelable launch options, in the order the writer put
            // them. Reading them in a different order would misread the parcel.
            String appId = data.readString();
            LaunchOptions launchOptions = ParcelUtil.readParcelable(data, LaunchOptions.CREATOR);
            CastSession castSession2 = ((CastSession.ControllerImpl) this).outer;
            CastApiAdapter castApiAdapter2 = castSession2.apiAdapter;
            if (castApiAdapter2 != null) {
                GoogleApi api2 = castApiAdapter2.client;
                if (api2 != null) {
                    TaskApiCall.Builder builder2 = TaskApiCall.builder();
                    builder2.run(new CastLaunchRequest(api2, appId, launchOptions));
                    // Wraps the task so that success passes through LaunchResultConverter and
                    // failure through LaunchStatusConverter, giving a Result either way.
                    pendingResult = ByteStringUtils.toPendingResult(api2.doWrite(builder2.build()), LaunchResultConverter.INSTANCE, LaunchStatusConverter.INSTANCE);
                }
                // The name given to the handler records which call the result came from.
                if (pendingResult != null) pendingResult.setResultCallback(((CastSession.ControllerImpl) this).outer.new ResultHandler("launchApplication"));
            }
            reply.writeNoException();
            return true;
        }
        // The two strings must be read in this order, first this one and then the session id, to
        // match the writer.
        String exception = data.readString();
        String sessionId = data.readString();
        CastSession castSession3 = ((CastSession.ControllerImpl) this).outer;
        CastApiAdapter castApiAdapter3 = castSession3.apiAdapter;
        if (castApiAdapter3 != null) {
            CastApiClient client3 = castApiAdapter3.client;
            if (client3 != null) {
                TaskApiCall.Builder builder3 = TaskApiCall.builder();
                builder3.run(new CastJoinRequest(client3, exception, sessionId));
                pendingResult = ByteStringUtils.toPendingResult(client3.doWrite(builder3.build()), ArrayUtils.QUINARY_INSTANCE, ClassLoaderHelper.ALTERNATE);
            }
            if (pendingResult != null) pendingResult.setResultCallback(((CastSession.ControllerImpl) this).outer.new ResultHandler("joinApplication"));
        }
        reply.writeNoException();
        return true;
    }

    /** A launch's answer as its result: a Result as is, else a success. */
    public static final class LaunchResultConverter implements ResultFactory {
        /**
         * Holds no state, so one shared instance can serve every launch.
         */
        public static final LaunchResultConverter INSTANCE = new LaunchResultConverter();

        @Override
        public com.google.android.gms.common.api.Result convert(Object value) {
            // Example: a Result answer is returned unchanged, while any other value, null
            // included, becomes a success status result.
            return value instanceof com.google.android.gms.common.api.Result
                    ? (com.google.android.gms.common.api.Result) value
                    : new StatusApiResult(com.google.android.gms.common.api.Status.RESULT_SUCCESS);
        }
    }

    /** A failed launch's status as its result. */
    public static final class LaunchStatusConverter implements ResultFactory {
        public static final LaunchStatusConverter INSTANCE = new LaunchStatusConverter();

        @Override
        public com.google.android.gms.common.api.Result convert(Object status) {
            // The argument must be a Status, or the cast throws ClassCastException.
            return new StatusApiResult((com.google.android.gms.common.api.Status) status);
        }
    }
}
