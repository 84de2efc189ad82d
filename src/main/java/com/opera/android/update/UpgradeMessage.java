package com.opera.android.update;

import unnamed.ProtoEnum;

/**
 * The app-upgrade message: its view shows the two flags of the upgrade state
 * (AddressListObserver.onFlagsChanged), and its delegate carries out the user's upgrade choice
 * (MultiCallback3.showUpgrade).
 */
public final class UpgradeMessage {
    /** Carries out the chosen upgrade with the two flags of the moment. */
    public interface Delegate {
        void handleUpgrade(ProtoEnum choice, boolean first, boolean second);
    }

    /** Shows the message for the two flags. */
    public interface MessageView {
        void update(boolean first, boolean second);
    }

    public final Delegate delegate;
    public final MessageView view;

    public UpgradeMessage(Delegate delegate, MessageView view) {
        this.delegate = delegate;
        this.view = view;
    }
}
