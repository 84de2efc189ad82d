/*
 * Dispatches a content-cache load-state change to one of three owners, chosen by the action code.
 * Code 0 refreshes the AdsFacade's ad state once loading has ended. Code 1 updates the
 * FeedController2 sections. Any other code reads config entry 11 from the RemoteConfigs snapshot.
 */
package unnamed;

import J.N;

import com.opera.android._ads.AdsFacade;
import com.opera.android.feed.FeedController2;

public final class ActionCallback4 implements ContentCache.Listener {
  public final int action;
  public final Object owner;

  public ActionCallback4(Object owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onLoadStateChanged(boolean loading) {
    if (this.action != 0) {
      if (this.action != 1) {
        ContentCache cache = (RemoteConfigs) this.owner;
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry = ((RemoteConfigs.RemoteConfigSnapshot) cache.getContent()).get(11);
        // A missing entry is passed on as null rather than skipped.
        N.MMzuJL8o(entry != null ? entry.value : null);
        return;
      }
      ((FeedController2) this.owner).updateSections();
      return;
    }
    if (loading) return;
    ((AdsFacade) this.owner).updateAdsState();
  }
}
