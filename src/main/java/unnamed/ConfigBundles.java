package unnamed;

import java.util.List;

/** The config bundles the server offers (remote config CONFIG_BUNDLE). */
public final class ConfigBundles {
    private ConfigBundles() {
    }

    /**
     * One bundle: its id, the settings it applies (theme, accent color, start page, news feed),
     * whether it brings speed dials or a start page, and its wallpapers.
     */
    public static final class Bundle {
        public final String id;
        public final List<ResultData> settings;
        public final boolean hasSpeedDials;
        public final List<String> wallpapers;
        public final boolean hasStartPage;

        public Bundle(String id, List<ResultData> settings, boolean hasSpeedDials,
                List<String> wallpapers, boolean hasStartPage) {
            this.id = id;
            this.settings = settings;
            this.hasSpeedDials = hasSpeedDials;
            this.wallpapers = wallpapers;
            this.hasStartPage = hasStartPage;
        }
    }
}
