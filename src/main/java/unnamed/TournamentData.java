package unnamed;

/**
 * A live score match as its event stream (RpcObserverHub) knows it: the event's id, the
 * tournament it belongs to and its start time in milliseconds. The feed's matches
 * (ItemFeed.VersionedItemData) are ones.
 */
public class TournamentData {
    public final long eventId;
    public final long tournamentId;
    public final long startTimeMs;

    public TournamentData(long eventId, long tournamentId, long startTimeMs) {
        this.eventId = eventId;
        this.tournamentId = tournamentId;
        this.startTimeMs = startTimeMs;
    }
}
