package unnamed;

/** What the VPN menu can do: show its list dialog, open the VPN settings, ask for feedback. */
public interface MenuActions {
    void showListDialog();

    /** Opens the VPN settings; the ints become the settings fragment's arguments. */
    void openVpnSettings(int... args);

    void showVpnFeedback();
}
