/*
 * Holds the item list state and wires its enable switch. The constructor registers observers on
 * the flag provider's live data, the parser's change hook and the config toggle, and ties
 * enabledFlow to a ToggleListener. updateEnabled recomputes enabledFlow from the disabled field
 * and the toggle. refresh runs a submitted task chained to a background one on the TaskExecutor.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.TimeUnit;

public final class ItemStateController {
  public final TaskExecutor scheduler;
  public final TournamentEventsParser settingsRepo;
  public final RpcObserverHub flagsProvider;
  public final Toggle configSource;
  public final LiveScoreConfigProvider stateStore;
  public final Listener eventSink;

  public boolean disabled;
  public final PendingTask pendingTask;
  public final MutableState<ImmutableList<ItemModel>> itemsState;
  public final LruCache2<Boolean> enabledFlow;

  public static final int INITIAL_VALUE = 0;
  public static final long POLL_INTERVAL_MILLIS;
  public static final long RETENTION_MILLIS;

  static {
    // POLL_INTERVAL_MILLIS is 30 min = 1,800,000 ms; RETENTION_MILLIS is 60 s = 60,000 ms.
    POLL_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(30L);
    RETENTION_MILLIS = TimeUnit.SECONDS.toMillis(60L);
  }

  /**
   * Pairs a list of item models with a list of versioned feed entries.
   */
  public static final class Snapshot {
    public final ImmutableList<ItemModel> items;
    public final ImmutableList<ItemFeed.VersionedItemData> sources;

    public Snapshot(ImmutableList<ItemModel> items, ImmutableList<ItemFeed.VersionedItemData> sources) {
      this.items = items;
      this.sources = sources;
    }
  }

  public static final class PendingTask {
    public Runnable callback;
    public boolean cancelled;
    public boolean finished;
  }
  public ItemStateController(Dispatcher2 scheduler, FeedSync.Config parser, TournamentEventsParser settingsRepo, RpcObserverHub flagsProvider, Toggle configSource, LiveScoreConfigProvider stateStore, SessionController.ScheduleCallback callback) {
    com.google.common.collect.UnmodifiableListIterator emptyList = ImmutableList.of().listIterator();
    // The state objects are created first, so enabledFlow already exists when the last line
    // registers its observer.
    this.itemsState = new MutableState<>(ImmutableList.of());
    this.pendingTask = new PendingTask();
    this.enabledFlow = new LruCache2<>(Boolean.FALSE);
    this.scheduler = scheduler;
    this.settingsRepo = settingsRepo;
    this.flagsProvider = flagsProvider;
    this.configSource = configSource;
    this.stateStore = stateStore;
    this.eventSink = callback;
    flagsProvider.enabledLiveData.observe(new MultiTaskListener(parser, 2));
    // Assigning onChange replaces any earlier hook, so this controller's runnable becomes the
    // parser's single change hook.
    parser.onChange = new AuthRunnable(this, 19);
    configSource.state().observeForever(new AddressListObserver(this, 2));
    enabledFlow.observe(new ToggleListener(parser, flagsProvider));
  }

  public final void updateEnabled() {
    // Enabled only when not disabled and the toggle's state is true. The state must hold a value,
    // because unboxing a null Boolean throws.
    this.enabledFlow.setValue(!this.disabled && this.configSource.state().getValue().booleanValue());
  }

  public final void refresh() {
    TaskExecutor taskExecutor = this.scheduler;
    ChainedTask.ChainBuilder builder = taskExecutor.submit(new TaggedCallback2(this, 0));
    builder.chainTo(taskExecutor.postOnBackground(new IndexedTask(this, 2)));
    // The submitted callback is chained to the background task, and nothing runs until buildAndRun
    // is called, here with null.
    builder.buildAndRun(null);
  }

  public static ItemModel toItemModel(ItemFeed.VersionedItemData versionedItemData, String label, int index) {
    ItemFeed.TeamInfo firstTeam = versionedItemData.firstTeam;
    ItemFeed.TeamInfo secondTeam = versionedItemData.secondTeam;
    // Flattens the two team records into the model's fields in a fixed order, first team before
    // second, together with the caller's label and index.
    return new ItemModel(versionedItemData.id, label, firstTeam.id, firstTeam.name, firstTeam.shortName, firstTeam.logoUrl, secondTeam.id, secondTeam.name, secondTeam.shortName, secondTeam.logoUrl, versionedItemData.startTime, versionedItemData.status, versionedItemData.version, index);
  }

  public interface Listener {
  }

  /** The auto-hide timer's timeout while the bar is not focused (MultiTaskListener kind 2), in ms. */
  public static final int DEFAULT_DURATION = 5000;
  /** The timeout while focused: never reached, so the bar stays shown. */
  public static final long INFINITE_DURATION = Long.MAX_VALUE;
  /** Hears whether the items are empty (RunnableTask2 kind 13), while one is set. */
  public EmptyStateRelay.Cache stateListener;
}
