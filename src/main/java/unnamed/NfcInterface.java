package unnamed;

/** The engine's NFC interface: requests answered through a callback, and one-way calls. */
public interface NfcInterface extends BindingBase {

    interface ReadCallback {
        void onResponse(Object value);
    }

    interface ObjectCallback {
        void onResponse(Object value);
    }

    interface BytesCallback {
        void onResponse(Object value);
    }

    void sendData(NfcClient client);

    void sendValue(int value);

    void sendEmpty();

    void sendAck();

    void requestInt(int value, NfcMojomBindings.ReadCallbackAdapter callback);

    void requestPair(NfcPayload first, IconBadge second, NfcMojomBindings.BytesCallbackAdapter callback);

    void requestObject(NfcMojomBindings.ObjectCallbackAdapter callback);
}
