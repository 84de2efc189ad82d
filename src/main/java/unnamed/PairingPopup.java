package unnamed;

/**
 * The screen FlowPairFragment.startPairing shows once a pairing goes ahead: the flow's success
 * screen (FlowSuccessFragment is left open for it), for the pairing flow given as mode. callback
 * runs once the screen goes away.
 */
public final class PairingPopup extends FlowSuccessFragment {
    public Runnable callback;
    public int mode;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runnable done = callback;
        callback = null;
        if (done != null) {
            done.run();
        }
    }
}
