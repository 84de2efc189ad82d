package unnamed;

/** Clearing browsing data: the options a user can tick, each for one kind of data. */
public final class BrowsingDataClearer {
    public static final class Option {
        public final String key;
        public final BrowsingDataType dataType;
        public final int titleRes;
        public final int summaryRes;
        public final int iconRes;

        public Option(String key, BrowsingDataType dataType, int titleRes, int summaryRes, int iconRes) {
            this.key = key;
            this.dataType = dataType;
            this.titleRes = titleRes;
            this.summaryRes = summaryRes;
            this.iconRes = iconRes;
        }

        /** The option's summary text, or 0 for none. */
        public int getSummaryRes() {
            return summaryRes;
        }
    }
}
