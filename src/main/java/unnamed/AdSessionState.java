/*
 * Mutable holder for the state of one ad session: a fixed 60-second timeout, a loaded flag, id
 * sets, two bundles, a cache, a queue and two indices.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public final class AdSessionState {
  public final int timeoutMs = 60000;
  public boolean loaded;
  public String adUnitId;
  public final HashSet pendingIds = new HashSet<>();
  public final android.os.Bundle extras = new Bundle();
  public final HashMap cache = new HashMap();
  public final HashSet failedIds = new HashSet<>();
  public final android.os.Bundle savedState = new Bundle();
  public final HashSet shownIds = new HashSet<>();
  public final ArrayList queue = new ArrayList<>();
  /**
   * Both indices start at -1, which is below any valid list index.
   */
  public int lastIndex = -1;
  public int currentIndex = -1;
  public Date lastRefresh;
}
