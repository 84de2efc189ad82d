package unnamed;

import org.json.JSONException;

/**
 * Reads a live score match from its JSON: its id ("event_id"), its tournament ("tournament_id"), its teams ("home_team",
 * "away_team": id, name, short_name, logo), its start ("time": "start", in seconds), its status and
 * its version.
 */
public final class MatchJsonParser {
    private MatchJsonParser() {
    }

    public static ItemFeed.VersionedItemData parseMatch(JsonObjectWrapper json) throws JSONException {
        long id = json.getLong("event_id");
        long tournamentId = json.has("tournament_id") ? json.getLong("tournament_id") : 0L;
        ItemFeed.TeamInfo home = parseTeam(json.optJsonObject("home_team"));
        ItemFeed.TeamInfo away = parseTeam(json.optJsonObject("away_team"));
        long startMs = json.getJsonObject("time").getLong("start") * 1000L;
        String status = json.optString("status");
        long version = json.has("version") ? json.getLong("version") : 0L;
        return new ItemFeed.VersionedItemData(id, tournamentId, home, away, startMs, status, version);
    }

    /** A team, or null when the match names none. */
    public static ItemFeed.TeamInfo parseTeam(JsonObjectWrapper json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new ItemFeed.TeamInfo(json.getLong("id"), json.optString("name"), json.optString("short_name"), json.optString("logo"));
    }
}
