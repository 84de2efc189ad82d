package unnamed;

import java.util.Objects;

/**
 * A live score match as the start page lists it: the tournament, the home and away teams, when it
 * starts and its status ("not started", "in progress", "finished"), and once it is under way the
 * scores, penalties and how a finished match ended ("ft", "aet", "ap").
 */
public final class ItemModel {
    public final long id;
    public final String tournament;
    public final long homeId;
    public final String homeName;
    public final String homeShortName;
    public final String homeLogo;
    public final long awayId;
    public final String awayName;
    public final String awayShortName;
    public final String awayLogo;
    public final long startTime;
    public final String status;
    public final long version;
    public final int index;
    public int homeScore;
    public Integer homePenalties;
    public int awayScore;
    public Integer awayPenalties;
    public String resultType;
    public Object details;
    public Object extra;

    public ItemModel(long id, String tournament, long homeId, String homeName, String homeShortName, String homeLogo,
                     long awayId, String awayName, String awayShortName, String awayLogo, long startTime, String status,
                     long version, int index) {
        this.id = id;
        this.tournament = tournament;
        this.homeId = homeId;
        this.homeName = homeName;
        this.homeShortName = homeShortName;
        this.homeLogo = homeLogo;
        this.awayId = awayId;
        this.awayName = awayName;
        this.awayShortName = awayShortName;
        this.awayLogo = awayLogo;
        this.startTime = startTime;
        this.status = status;
        this.version = version;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemModel)) {
            return false;
        }
        ItemModel m = (ItemModel) o;
        return id == m.id && homeId == m.homeId && awayId == m.awayId && startTime == m.startTime
                && version == m.version && index == m.index && homeScore == m.homeScore && awayScore == m.awayScore
                && Objects.equals(tournament, m.tournament) && Objects.equals(homeName, m.homeName)
                && Objects.equals(homeShortName, m.homeShortName) && Objects.equals(homeLogo, m.homeLogo)
                && Objects.equals(awayName, m.awayName) && Objects.equals(awayShortName, m.awayShortName)
                && Objects.equals(awayLogo, m.awayLogo) && Objects.equals(status, m.status)
                && Objects.equals(homePenalties, m.homePenalties) && Objects.equals(awayPenalties, m.awayPenalties)
                && Objects.equals(resultType, m.resultType) && Objects.equals(details, m.details)
                && Objects.equals(extra, m.extra);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, version, status, homeScore, awayScore, index);
    }

    /** The items as they were when a load finished (PremiumPurchaseController.onItemsLoaded -> ViewState.ListState). */
    public static final class Snapshot {
        public final java.util.List<?> items;

        public Snapshot(java.util.List<?> items) {
            this.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(items));
        }
    }

    /** A section of listed items; an entry is one row of it. */
    public static final class Section {
        public static final class Entry {
        }
    }
}
