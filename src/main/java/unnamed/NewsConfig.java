package unnamed;

import java.util.List;

/**
 * The news service's configuration as the activity's component hands it out
 * (ComponentFactory.newsConfigProvider, given to the news settings' view model).
 */
public final class NewsConfig {
    /**
     * A parsed config bundle ready to apply (DispatchTask2 kind 1): the job that asked for it, the
     * settings it carries, and the locales, categories and notify/enabled flags of the loaded news
     * state, handed on unchanged.
     */
    public static final class Builder {
        public final String jobId;
        public final List<ResultData> values;
        public final List<String> locales;
        public final List<String> categories;
        public final boolean notify;
        public final boolean enabled;

        public Builder(String jobId, List<ResultData> values, List<String> locales, List<String> categories,
                boolean notify, boolean enabled) {
            this.jobId = jobId;
            this.values = values;
            this.locales = locales;
            this.categories = categories;
            this.notify = notify;
            this.enabled = enabled;
        }
    }
}
