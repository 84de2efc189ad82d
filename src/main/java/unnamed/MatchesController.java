package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the store's matches into feed cards (MultiTaskListener kind 0) and keeps each match's
 * card state by match id: a match with no recorded state is ENABLED, and a tap marks it LOADING
 * (MultiTaskListener kind 1) until another state is set.
 */
public final class MatchesController {
    public final ActivityWrapper<MatchStore> source;
    public final Map<Long, FeedCard.MatchState> states = new HashMap<>();

    public MatchesController(ActivityWrapper<MatchStore> source) {
        this.source = source;
    }

    public final FeedCard.MatchState computeDetail(long matchId) {
        FeedCard.MatchState state = states.get(matchId);
        return state != null ? state : FeedCard.MatchState.ENABLED;
    }

    public final void setState(FeedCard card, FeedCard.MatchState state) {
        states.put(card.matchInfo.matchId, state);
    }
}
