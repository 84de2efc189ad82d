package unnamed;

/**
 * Where the main menu's account header sends what the user asks about the account; it holds the
 * account state the header shows. The sink's player and selection events do not reach it.
 */
public final class PrivacyObserver implements EventSink<AccountState.Action> {
    public final PromoStateData state;

    public PrivacyObserver(PromoStateData state) {
        this.state = state;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPosition(float x, float y, int index) {
    }

    @Override
    public void onData(SinkEvent event) {
    }

    @Override
    public SelectionEventLogger getResult() {
        return null;
    }

    @Override
    public boolean handle(boolean value) {
        return false;
    }

    @Override
    public void onMessage(String message) {
    }
}
