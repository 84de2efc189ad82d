package unnamed;

/** Told how the user answered an upgrade message (MultiCallback3 over an UpgradeMessage and its choice). No file calls through this type. */
public interface Handler3 {
    void showUpgrade(boolean first, boolean second);
}
