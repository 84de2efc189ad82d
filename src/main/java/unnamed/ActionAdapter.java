/*
 * Takes a fresh settings snapshot whenever the feed mode changes; the new mode is not read, it
 * only triggers the call.
 */
package unnamed;

public final class ActionAdapter implements AppFeatures.Listener
{
  public final SettingsSyncManager.SettingsSnapshotter listener;
  
  public ActionAdapter(SettingsSyncManager.SettingsSnapshotter paramSettingsSnapshotter)
  {
    this.listener = paramSettingsSnapshotter;
  }
  
  @Override
  public final void onFeedModeChanged(FeedMode paramFeedMode)
  {
    this.listener.takeSnapshot();
  }
}
