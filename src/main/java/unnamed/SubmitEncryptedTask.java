package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.api.Callback;

import java.util.Set;

/**
 * Registers this device with the pairing service (DeviceRepository.submitEncryptedRequest): run on the
 * key store task, it builds the registration request with the device's public key.
 */
public final class SubmitEncryptedTask implements DeviceRepository.KeyStoreJob {
    public final DeviceRepository repository;
    public final String name;
    public final String clientVersion;
    public final String kind;
    public final String notificationToken;
    public final Set capabilities;
    public final Callback onRegistered;
    public final Callback onError;

    public SubmitEncryptedTask(DeviceRepository repository, String name, String clientVersion, String kind,
            String notificationToken, Set capabilities, Callback onRegistered, Callback onError) {
        this.repository = repository;
        this.name = name;
        this.clientVersion = clientVersion;
        this.kind = kind;
        this.notificationToken = notificationToken;
        this.capabilities = capabilities;
        this.onRegistered = onRegistered;
        this.onError = onError;
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        return new TouchRequest(repository, repository.keyStore.getPublicKey(), name, clientVersion, kind,
                notificationToken, capabilities, onRegistered, onError);
    }
}
