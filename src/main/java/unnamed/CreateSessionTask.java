package unnamed;

import android.util.Base64;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.PostEncryptionKeysRequest;
import com.opera.android.touch.TouchApi;
import com.opera.api.Callback;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * Sends the shared key to a paired device (DeviceRepository.createSession): the key is encrypted
 * with the device's public key and signed with this device's private key, the form
 * TouchDevices.verifyAndDecrypt reads back (content, signature, encrypted_by). Without credentials
 * nothing is sent.
 */
public final class CreateSessionTask implements DeviceRepository.KeyStoreJob {
    public final DeviceRepository repository;
    public final byte[] sharedKey;
    public final TouchApi.Device device;
    public final Runnable onSent;
    public final Callback onError;

    public CreateSessionTask(DeviceRepository repository, byte[] sharedKey, TouchApi.Device device,
            Runnable onSent, Callback onError) {
        this.repository = repository;
        this.sharedKey = sharedKey;
        this.device = device;
        this.onSent = onSent;
        this.onError = onError;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        final String token = repository.keyStore.getAuthToken();
        if (token == null) {
            return null;
        }
        byte[] encrypted = CryptoUtils.rsaCrypt(1, sharedKey, device.getPublicKey());
        if (encrypted == null) {
            return null;
        }
        String content = Base64.encodeToString(encrypted, 2);
        byte[] signature;
        try {
            Signature signer = Signature.getInstance("SHA512withRSA");
            signer.initSign(repository.keyStore.getPrivateKey());
            // The signature covers the Base64 text as sent.
            signer.update(content.getBytes());
            signature = signer.sign();
        } catch (GeneralSecurityException e) {
            return null;
        }
        final JsonObjectWrapper body = new JsonObjectWrapper();
        body.putObject(device.getId(), "device_id");
        body.putObject(repository.keyStore.getDeviceId(), "encrypted_by");
        body.putObject(content, "content");
        body.putObject(Base64.encodeToString(signature, 2), "signature");
        return () -> new PostEncryptionKeysRequest(repository, onError, token, body, onSent);
    }
}
