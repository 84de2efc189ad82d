package unnamed;

/** The live score feed's data: its matches, each with a version, and the teams playing. */
public final class ItemFeed {
    private ItemFeed() {
    }

    /** A team as the feed describes it. */
    public static final class TeamInfo {
        public final long id;
        public final String name;
        public final String shortName;
        public final String logoUrl;

        public TeamInfo(long id, String name, String shortName, String logoUrl) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.logoUrl = logoUrl;
        }
    }

    /** A match of the feed at a given version: its teams, when it starts and its status. */
    public static final class VersionedItemData extends TournamentData {
        public final long id;
        public final TeamInfo firstTeam;
        public final TeamInfo secondTeam;
        public final long startTime;
        public final String status;
        public final long version;

        public VersionedItemData(long id, long tournamentId, TeamInfo firstTeam, TeamInfo secondTeam, long startTime, String status, long version) {
            super(id, tournamentId, startTime);
            this.id = id;
            this.firstTeam = firstTeam;
            this.secondTeam = secondTeam;
            this.startTime = startTime;
            this.status = status;
            this.version = version;
        }
    }
}
