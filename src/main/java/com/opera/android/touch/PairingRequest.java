package com.opera.android.touch;

/**
 * A request to pair with another device. The id the pairing service gives it arrives later
 * (DispatchCallback9 kind 19) and is kept here; null until then.
 */
public final class PairingRequest {
    public Long requestId;

    public static void onRequestId(PairingRequest request, Long id) {
        request.requestId = id;
    }
}
