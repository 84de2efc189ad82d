package unnamed;

/** Told once how a device pairing ended (the pairing channel's finish state). */
public interface PairingCompletion {
    void onFinished(int state);
}
