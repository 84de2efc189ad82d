package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public final class StateStore {
  public static final StateStore instance = new StateStore();

  /**
   * Keyed by group, then by (type, id). A group's inner map is created on its first setState and
   * is never removed here.
   */
  public final HashMap<String, Map<Pair<String, String>, Boolean>> entries = new HashMap<>();

  // Returns 1 when nothing is stored, 2 when the stored state is true, 3 when it is false.
  public final int getState(String group, String type, String id) {
    if (TextUtils.isEmpty(group)) return 1;

    Map<Pair<String, String>, Boolean> groupEntries = entries.get(group);
    if (groupEntries == null) return 1;

    Boolean state = groupEntries.get(Pair.create(type, id));
    if (state == null) return 1;

    return state ? 2 : 3;
  }

  public final void setState(String group, String type, String id, boolean enabled) {
    // A null or empty group is ignored, just as getState reports 1 for it.
    if (TextUtils.isEmpty(group)) return;

    Map<Pair<String, String>, Boolean> groupEntries = entries.get(group);
    if (groupEntries == null) {
      groupEntries = new HashMap<>();
      entries.put(group, groupEntries);
    }

    groupEntries.put(Pair.create(type, id), enabled);
  }

  /** The stores of each activity, made on first use and dropped with the activity. */
  private static final java.util.WeakHashMap<android.app.Activity, StateStore> byActivity = new java.util.WeakHashMap<>();

  /** The activity's current state: a gate that allows until updated. */
  public Snapshot snapshot = new Snapshot(Boolean.TRUE);

  /** The store of the activity's state, made on first use. */
  public static synchronized StateStore from(android.app.Activity activity) {
    StateStore store = byActivity.get(activity);
    if (store == null) {
      store = new StateStore();
      byActivity.put(activity, store);
    }
    return store;
  }

  public final Snapshot current() {
    return snapshot;
  }

  public final void update(Object value) {
    snapshot = new Snapshot(value);
  }

  /** One state value as it was when read. */
  public static final class Snapshot {
    public final Object value;

    public Snapshot(Object value) {
      this.value = value;
    }
  }
}
