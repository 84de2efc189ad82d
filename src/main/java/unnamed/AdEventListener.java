/*
 * Callback interface for the four ad lifecycle events: loaded, failed, opened and closed.
 */
package unnamed;

public interface AdEventListener {
  public void onAdLoaded();

  void onAdFailed();

  void onAdClosed();

  void onAdOpened();
}
