package unnamed;

/**
 * Keeps the VPN status last reported by VpnController and turns it into the indicator the menu,
 * the icon and the information dialog show (1 off, 2 on, 3 connecting, 4 failed; read back with
 * ConcatUtil.ordinal). The change task runs whenever the shown indicator changes.
 */
public final class StatusReporter {
    public static final int OFF = 1;
    public static final int ON = 2;
    public static final int CONNECTING = 3;
    public static final int FAILED = 4;

    public final Runnable onChange;
    /** Kept for the controller; not run here (its kind's body is not a VPN one). */
    public final Runnable secondary;
    /** VpnController's initial status (4, off) until the first report. */
    public int status = 4;
    public boolean enabled;
    public int indicator = OFF;

    public StatusReporter(Runnable onChange, Runnable secondary) {
        this.onChange = onChange;
        this.secondary = secondary;
    }

    /** Takes the controller's status code and whether the VPN is on. */
    public final void report(int status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
        int current = indicatorFor(enabled);
        if (current != indicator) {
            indicator = current;
            onChange.run();
        }
    }

    /**
     * The indicator for the last reported status, with the VPN on or off: status 2 is connected,
     * 3 connecting (and 1, the native "starting" state), 0 and 6 a failed connection, 4 and 5 off.
     */
    public final int indicatorFor(boolean enabled) {
        if (!enabled) {
            return OFF;
        }
        switch (status) {
            case 2:
                return ON;
            case 1:
            case 3:
                return CONNECTING;
            case 0:
            case 6:
                return FAILED;
            default:
                return OFF;
        }
    }
}
