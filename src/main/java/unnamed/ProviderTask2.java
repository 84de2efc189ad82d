/*
 * Key-store job for a DeviceRepository, built in one of two forms. Kind 0 carries a StringPair3
 * with success and error callbacks, and kind 1 carries a string with a completion runnable and an
 * error callback. run() reads the values it needs from the repository's key store and returns the
 * matching task, or null when any of them is missing.
 */
package unnamed;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.TouchKeyStore;
import com.opera.api.Callback;

import java.security.PublicKey;

public final class ProviderTask2 implements DeviceRepository.KeyStoreJob
{
	public final DeviceRepository manager;
	public final Object secondary;
	public final Object payload;
	public final Callback callback;
	public final int kind;

	public ProviderTask2(DeviceRepository manager, StringPair3 task, ResultHandler4 onSuccess, Callback onError) {
		kind = 0;
		this.manager = manager;
		payload = task;
		callback = onSuccess;
		// In this form callback is the success callback and secondary the error one; the other
		// constructor uses callback for errors instead.
		secondary = onError;
	}

	public ProviderTask2(DeviceRepository manager, String message, Runnable onComplete, Callback onError) {
		kind = 1;
		this.manager = manager;
		payload = message;
		secondary = onComplete;
		callback = onError;
	}

	@Override
	public final DeviceRepository.CancellableTask run()
	{
		DeviceRepository manager = this.manager;
		switch (kind)
		{
			case 0:
			{
				StringPair3 data = (StringPair3) payload;
				Callback onSuccess = callback;
				Callback onError = (Callback) secondary;
				TouchKeyStore grp = manager.keyStore;
				String algo = grp.getDeviceId();
				PublicKey key = grp.getPublicKey();
				String value = grp.getAuthToken();

				// The device id, public key and auth token are all required; if any one is null,
				// no EncryptedKeyTask is created.
				if (algo == null || key == null || value == null)
					return null;

				return new EncryptedKeyTask(manager, algo, key, value, data, onSuccess, onError);
			}

			default:
			{
				String name = (String) payload;
				Runnable onComplete = (Runnable) secondary;
				Callback onError = this.callback;
				String token = manager.keyStore.getDeviceId();

				if (token == null)
					return null;

				return new TouchActionCreator(manager, onError, onComplete, name, token);
			}
		}
	}
}
