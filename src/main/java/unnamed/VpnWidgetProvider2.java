package unnamed;

/** A provider of the VPN widget's state (BrowserFragmentFactory reads it only when it builds something). */
public interface VpnWidgetProvider2 extends Provider4 {
}
