/*
 * Shows an item only when it is enabled, attached and its kind is not 1.
 */
package unnamed;

public final class GestureFilter extends ItemSyncer {

  public GestureFilter(GraphCallback host) {
    super(host);
  }

  @Override
  public final boolean isVisible(SyncItem item) {

    if (item.enabled && item.attached && item.kind != 1) return true;
    return false;

  }
}
