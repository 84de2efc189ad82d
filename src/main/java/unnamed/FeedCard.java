/*
 * Models live-score feed cards as value objects: every card holds a MatchInfo with teams, label,
 * start time and state, live and finished cards add home and away Score pairs, and finished cards
 * add an outcome. Each subclass returns its layout from getLayoutId, and its bind casts the holder
 * inside the ScoreCardContext to the type that layout uses and fills the status and score views.
 * Equality is layered: the base compares class and MatchInfo, and the subclasses then add their
 * own scores and outcome on top through super.equals.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.feed.FeedItemViewHolder;
import com.opera.android.feed.ScoreCardContext;
import com.opera.android.feed.ScoreCardTypeVisitor;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * A live score card that is bound to a feed view holder.
 */
public abstract class FeedCard {

    /**
     * Base equals and hashCode depend only on this field, so it decides identity for every card
     * kind.
     */
    public final MatchInfo matchInfo;

    public FeedCard(final MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    /**
     * Binds the holder carried by the specified context to the properties of this card.
     *
     * @param itemViewHolder an object holding the view holder and whether it is the first item
     */
    public abstract void bind(final ScoreCardContext itemViewHolder);

    /**
     * The three cards here ignore the visitor and return a fixed layout resource.
     */
    public abstract Integer getLayoutId(final ScoreCardTypeVisitor contextVisitor);

    /**
     * A match that has not started: its score views are hidden and its status shows the start
     * time.
     */
    public static final class ScheduledCard extends FeedCard {

        public ScheduledCard(final MatchInfo matchInfo) {
            super(matchInfo);
        }

        @Override
        public void bind(final ScoreCardContext itemViewHolder) {
            // The cast throws ClassCastException unless the holder is a ScheduledViewHolder, so
            // the holder must come from the layout returned by getLayoutId.
            final FeedItemViewHolder.ScheduledViewHolder viewHolder = (FeedItemViewHolder.ScheduledViewHolder)itemViewHolder.viewHolder;
            viewHolder.bind(this, itemViewHolder.showHeader);

            final CardViews binding = viewHolder.binding;
            // Both score values are hidden because a scheduled match has no score to show.
            binding.scoreB.valueView.setVisibility(View.GONE);
            binding.scoreA.valueView.setVisibility(View.GONE);

            final StylingTextView statusView = (StylingTextView)binding.status;
            final Context context = statusView.getContext();
            final DateFormat timeFormat = viewHolder.timeFormat;
            final long startTime = this.matchInfo.startTime;
            final String timeString;
            // isToday compares against the device's current day, so testing startTime minus one
            // day detects tomorrow: a start at 20:00 tomorrow minus 24 hours falls on today and
            // selects the tomorrow string, while a start today uses the today string and any other
            // day uses the full date and time format.
            if (DateUtils.isToday(startTime)) {
                timeString = context.getResources().getString(
                        R.string.live_score_today, timeFormat.format(new Date(startTime)));
            } else if (DateUtils.isToday(startTime - DateUtils.DAY_IN_MILLIS)) {
                timeString = context.getResources().getString(
                        R.string.live_score_tomorrow, timeFormat.format(new Date(startTime)));
            } else {
                timeString = viewHolder.dateTimeFormat.format(new Date(startTime));
            }
            statusView.setText(timeString);
            // The time text keeps its own casing, while the live and finished statuses turn
            // all-caps on.
            statusView.setAllCaps(false);
        }

        @Override
        public Integer getLayoutId(final ScoreCardTypeVisitor visitor) {
            return R.layout.live_score_card_scheduled;
        }
    }

    /**
     * A match in progress, with a Score pair for each side.
     */
    public static final class LiveCard extends FeedCard {
        public final Score home;
        public final Score away;

        public LiveCard(final MatchInfo matchInfo, final Score home, final Score away) {
            super(matchInfo);
            this.home = home;
            this.away = away;
        }

        @Override
        public void bind(final ScoreCardContext itemViewHolder) {
            // The holder must be an ErrorViewHolder or the cast throws ClassCastException.
            final FeedItemViewHolder.ErrorViewHolder viewHolder = (FeedItemViewHolder.ErrorViewHolder)itemViewHolder.viewHolder;
            viewHolder.bind(this, itemViewHolder.showHeader);

            final CardViews binding = viewHolder.cardViews;
            final StylingTextView statusView = (StylingTextView)binding.status;
            statusView.setText(R.string.live_score_status_live);
            statusView.setAllCaps(true);

            // scoreB shows primary and scoreA shows secondary, both through the default-locale
            // NumberFormat, so 1234 appears with locale grouping such as "1,234" in English.
            binding.scoreB.valueView.setText(NumberFormat.getInstance().format(this.home.primary));
            binding.scoreA.valueView.setText(NumberFormat.getInstance().format(this.home.secondary));
        }

        @Override
        public Integer getLayoutId(final ScoreCardTypeVisitor visitor) {
            return R.layout.live_score_card_live;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // super.equals checks class and MatchInfo first, so live cards for different matches
            // are never equal even with identical scores.
            if (!super.equals(o)) return false;
            final LiveCard liveCard = (LiveCard)o;
            return Objects.equals(home, liveCard.home) &&
                    Objects.equals(away, liveCard.away);
        }

        @Override
        public int hashCode() {
            // Folds in the base hash of MatchInfo so equal cards, which must also have equal
            // MatchInfo, hash alike.
            return Objects.hash(super.hashCode(), home, away);
        }
    }

    /**
     * A match that has ended, with home and away Score pairs and how it was decided.
     */
    public static final class FinishedCard extends FeedCard {

        public final Score home;
        public final Score away;
        public final FinishedOutcome outcome;

        public FinishedCard(MatchInfo matchInfo, final Score home, final Score away, final FinishedOutcome outcome) {
            super(matchInfo);
            this.home = home;
            this.away = away;
            this.outcome = outcome;
        }

        @Override
        public void bind(final ScoreCardContext itemViewHolder) {
            final FeedItemViewHolder.SuccessViewHolder viewHolder = (FeedItemViewHolder.SuccessViewHolder)itemViewHolder.viewHolder;
            viewHolder.bind(this, false);

            final CardViews binding = viewHolder.cardViews;
            final StylingTextView statusView = (StylingTextView)binding.status;
            final int status;
            // A null outcome throws NullPointerException at this switch, and the default branch
            // throws IllegalArgumentException for any enum value that has no case.
            switch (outcome) {
                case FULL_TIME: status = R.string.live_score_finished_ft; break;
                case AFTER_EXTRA_TIME: status = R.string.live_score_finished_aet; break;
                case AFTER_PENALTIES: status = R.string.live_score_finished_ap; break;
                default: throw new IllegalArgumentException();
            }
            statusView.setText(status);
            statusView.setAllCaps(true);
            // Full-time and extra-time results show plain numbers, while after penalties each view
            // appends the away value in brackets: home.primary 2 with away.primary 4 gives "2 (4)"
            // in scoreB.
            switch (outcome) {
                case FULL_TIME:
                case AFTER_EXTRA_TIME:
                    binding.scoreB.valueView.setText(NumberFormat.getInstance().format(this.home.primary));
                    binding.scoreA.valueView.setText(NumberFormat.getInstance().format(this.home.secondary));
                    break;
                case AFTER_PENALTIES:
                    binding.scoreB.valueView.setText(
                            String.format(Locale.getDefault(), "%d (%d)", this.home.primary, this.away.primary));
                    binding.scoreA.valueView.setText(
                            String.format(Locale.getDefault(), "%d (%d)", this.home.secondary, this.away.secondary));
            }
        }

        @Override
        public Integer getLayoutId(final ScoreCardTypeVisitor visitor) {
            return R.layout.live_score_card_finished;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;
            final FinishedCard liveCard = (FinishedCard)o;
            return Objects.equals(this.home, liveCard.home) &&
                    Objects.equals(this.away, liveCard.away) &&
                    Objects.equals(this.outcome, liveCard.outcome);
        }

        @Override
        public int hashCode() {
            // The field order differs from equals, which does not matter; hashCode only has to use
            // the same fields equals compares.
            return Objects.hash(super.hashCode(), home, outcome, away);
        }

        /**
         * How a finished match was decided.
         */
        public enum FinishedOutcome {
            FULL_TIME, AFTER_EXTRA_TIME, AFTER_PENALTIES
        }
    }

    /**
     * A pair of score values.
     */
    public static final class Score {
        /**
         * bind places primary in the scoreB value view and secondary in scoreA.
         */
        public final int primary;
        public final int secondary;

        public Score(int primary, int secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final Score score = (Score)o;
            return primary == score.primary &&
                    secondary == score.secondary;
        }

        @Override
        public int hashCode() {
            return Objects.hash(primary, secondary);
        }
    }

    /**
     * equals calls home.equals and away.equals directly, so both teams must be non-null there,
     * although hashCode accepts nulls through Objects.hash.
     */
    public static final class Matchup {
        public final Team home;
        public final Team away;

        public Matchup(final Team home, final Team away) {
            this.home = home;
            this.away = away;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final Matchup matchup = (Matchup)o;
            return home.equals(matchup.home) &&
                    away.equals(matchup.away);
        }

        @Override
        public int hashCode() {
            return Objects.hash(home, away);
        }
    }

    /**
     * equals calls name.equals and logoUrl.equals directly, so both must be non-null.
     */
    public static final class Team {
        public final String name;
        public final String logoUrl;

        public Team(final String name, final String logoUrl) {
            this.name = name;
            this.logoUrl = logoUrl;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final Team team = (Team)o;
            return name.equals(team.name) &&
                    logoUrl.equals(team.logoUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, logoUrl);
        }
    }

    public enum MatchState {
        ENABLED, DISABLED, LOADING
    }

    /**
     * Immutable match description; equals dereferences label and teams, so both must be non-null,
     * while state is compared by reference, which is exact for enum constants.
     */
    public static final class MatchInfo {
        public final long matchId;
        public final String label;
        public final Matchup teams;
        /**
         * Epoch milliseconds, as passed to Date and DateUtils.isToday when a scheduled card is
         * bound.
         */
        public final long startTime;
        public final MatchState state;

        public MatchInfo(final long matchId, final String label, final Matchup teams, final long startTime, final MatchState state) {
            this.matchId = matchId;
            this.label = label;
            this.teams = teams;
            this.startTime = startTime;
            this.state = state;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final MatchInfo matchInfo = (MatchInfo)o;
            return matchId == matchInfo.matchId &&
                    startTime == matchInfo.startTime &&
                    label.equals(matchInfo.label) &&
                    teams.equals(matchInfo.teams) &&
                    state == matchInfo.state;
        }

        @Override
        public int hashCode() {
            return Objects.hash(matchId, label, teams, startTime, state);
        }
    }

    /**
     * Cards are equal when they are of the same class and have equal match info.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FeedCard that = (FeedCard)o;
        // Because getClass is compared rather than instanceof, a ScheduledCard and a LiveCard
        // sharing one MatchInfo are not equal.
        return Objects.equals(matchInfo, that.matchInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null MatchInfo, in line with Objects.equals treating two
        // nulls as equal.
        return Objects.hashCode(matchInfo);
    }
}
