package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local side of a custom tabs session's callback: the browser service reports navigation
 * events and extra callbacks to it over the binder. Each call is handed to the matching method.
 */
public abstract class TabsCallbackStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    public TabsCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onNavigationEvent(int navigationEvent, Bundle extras);

    public abstract void extraCallback(String callbackName, Bundle args);

    public abstract void onMessageChannelReady(Bundle extras);

    public abstract void onPostMessage(String message, Bundle extras);

    public abstract void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code < FIRST_CALL_TRANSACTION + 1 || code > FIRST_CALL_TRANSACTION + 5) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case FIRST_CALL_TRANSACTION + 1: {
                int navigationEvent = data.readInt();
                onNavigationEvent(navigationEvent, readBundle(data));
                break;
            }
            case FIRST_CALL_TRANSACTION + 2: {
                String callbackName = data.readString();
                extraCallback(callbackName, readBundle(data));
                break;
            }
            case FIRST_CALL_TRANSACTION + 3:
                onMessageChannelReady(readBundle(data));
                break;
            case FIRST_CALL_TRANSACTION + 4: {
                String message = data.readString();
                onPostMessage(message, readBundle(data));
                break;
            }
            default: {
                int relation = data.readInt();
                Uri origin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                boolean result = data.readInt() != 0;
                onRelationshipValidationResult(relation, origin, result, readBundle(data));
                break;
            }
        }
        reply.writeNoException();
        return true;
    }

    /** A bundle written as a presence flag and then its contents. */
    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }
}
