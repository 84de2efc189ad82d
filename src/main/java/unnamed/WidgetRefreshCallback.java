package unnamed;

/**
 * Re-reads whether the VPN widget can be offered and updates it (VpnWidgetController.refreshWidget).
 */
public final class WidgetRefreshCallback implements Runnable {
    public final VpnWidgetController controller;

    public WidgetRefreshCallback(VpnWidgetController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.refreshWidget();
    }
}
