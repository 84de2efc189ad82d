/*
 * Parses a JSON object into tournament labels and match data. parse reads the tournaments array
 * into labels built from id and name, then turns the events array into items through
 * MatchJsonParser. It returns both builders, not yet built, in a SourcePairHolder.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import org.json.JSONException;

public final class TournamentEventsParser {
    public final ValueSupplier3<UriSet> events;
    public final ActivityWrapper<ClientConfig> tournaments;

    public TournamentEventsParser(ValueSupplier3<UriSet> events, com.opera.android.touch.HttpClientProvider tournaments) {
        this.events = events;
        this.tournaments = tournaments;
    }

    public static SourcePairHolder parse(JsonObjectWrapper json) throws JSONException {
        JsonArrayWrapper tournamentsArray = json.getJsonArray("tournaments");
        ImmutableList.Builder<EventData.Label> tournamentsBuilder = new ImmutableList.Builder<>();
        for (int i = 0; i < tournamentsArray.length(); i++) {
            JsonObjectWrapper tournamentObj = tournamentsArray.getObject(i);
            // Unlike events, an exception from a tournament entry is not caught here and ends the
            // whole parse.
            int tournamentId = tournamentObj.getInt("tournament_id");
            String name = tournamentObj.getString("name");
            EventData.Label tournament =
                new EventData.Label(tournamentId, name);
            tournamentsBuilder.add(tournament);
        }
        ImmutableList.Builder<ItemFeed.VersionedItemData> dataBuilder = new ImmutableList.Builder<>();
        JsonArrayWrapper dataArray = json.getJsonArray("events");
        for (int i = 0; i < dataArray.length(); i++) {
            JsonObjectWrapper eventObj = dataArray.getObject(i);
            ItemFeed.VersionedItemData data;
            try {
                data = MatchJsonParser.parseMatch(eventObj);
            } catch (JSONException ex) {
                data = null;
            }
            if (data != null) dataBuilder.add(data);
        }
        return new SourcePairHolder(dataBuilder, tournamentsBuilder);
    }
}
