package unnamed;

import com.opera.api.Callback;

/** Told the outcome of a purchase verification request (PlayPurchaseVerifier's response handlers). */
public interface VerificationCallback extends Callback<ServerResponse.Result> {
}
