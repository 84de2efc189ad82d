package unnamed;

import com.opera.api.Callback;

/**
 * The consent asked before the VPN connects in some countries (VpnController.consent): while set
 * and its country is supported, connecting stops and the dialog is shown; the callback gets the
 * answer. Nothing in the app sets one yet, so the gate stays open.
 */
public abstract class ConsentGate {
    /** The country the consent is asked for. */
    public String country;

    public abstract void showDialog(Callback callback);
}
