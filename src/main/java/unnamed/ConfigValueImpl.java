package unnamed;

import java.util.Set;

/** The schedule of one priority (SchedulerConfigFactory): base delay, longest delay and the conditions to wait for. */
public final class ConfigValueImpl extends SchedulerConfig.ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<SchedulerConfig.Flag> flags;

    public ConfigValueImpl(long delta, long maxAllowedDelay, Set<SchedulerConfig.Flag> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
    }

    /** Collects the three values. */
    public static final class Builder {
        public Long delta;
        public Long maxAllowedDelay;
        public Set<SchedulerConfig.Flag> flags;

        public ConfigValueImpl build() {
            return new ConfigValueImpl(delta, maxAllowedDelay, flags);
        }
    }
}
