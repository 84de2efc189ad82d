/*
 * Builds the scheduler configuration. Each Priority gets one ConfigValue with a delta, a maximum
 * allowed delay and a set of required flags, and the map is paired with a clock from the event
 * clock factory. get builds a fresh map and SchedulerConfigImpl on every call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;
import javax.inject.Provider;

public final class SchedulerConfigFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory {
  public final Provider<Clock> clock;

  /**
   * The clock provider is fixed here, and get asks it for a clock on each call.
   */
  public SchedulerConfigFactory() {
    com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory provider = com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory.create();
    clock = provider;
  }

  @Override
  public final Object get() {
    Clock currentClock = this.clock.get();
    HashMap<Priority, SchedulerConfig.ConfigValue> configs = new HashMap<>();
    Priority defaultPriority = Priority.DEFAULT;
    ConfigValueImpl.Builder defaultBuilder = new ConfigValueImpl.Builder();
    Set<SchedulerConfig.Flag> defaultFlags = Collections.emptySet();
    if (defaultFlags == null) {
      throw new NullPointerException("Null flags");
    }
    defaultBuilder.flags = defaultFlags;
    // DEFAULT priority gets a delta of 30000 and a maximum delay of 86400000, which is 24 × 60 ×
    // 60 × 1000 (one day in milliseconds), with no required flags.
    defaultBuilder.delta = 30000L;
    defaultBuilder.maxAllowedDelay = 86400000L;
    configs.put(defaultPriority, defaultBuilder.build());
    Priority highestPriority = Priority.HIGHEST;
    ConfigValueImpl.Builder highestBuilder = new ConfigValueImpl.Builder();
    Set<SchedulerConfig.Flag> highestFlags = Collections.emptySet();
    if (highestFlags == null) {
      throw new NullPointerException("Null flags");
    }
    highestBuilder.flags = highestFlags;
    // HIGHEST priority uses the shortest delta, 1000, and the same one-day maximum.
    highestBuilder.delta = 1000L;
    highestBuilder.maxAllowedDelay = 86400000L;
    configs.put(highestPriority, highestBuilder.build());
    Priority veryLowPriority = Priority.VERY_LOW;
    ConfigValueImpl.Builder veryLowBuilder = new ConfigValueImpl.Builder();
    Set<SchedulerConfig.Flag> emptyFlags = Collections.emptySet();
    if (emptyFlags == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = emptyFlags;
    // For VERY_LOW priority, both delta and maximum delay are the one-day value.
    veryLowBuilder.delta = 86400000L;
    veryLowBuilder.maxAllowedDelay = 86400000L;
    // Replaces the empty flag set assigned above: VERY_LOW work also requires an unmetered network
    // and an idle device.
    SchedulerConfig.Flag[] flagArray = {SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
    Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flagArray)));
    if (veryLowFlags == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.flags = veryLowFlags;
    configs.put(veryLowPriority, veryLowBuilder.build());
    if (currentClock == null) {
      throw new NullPointerException("missing required property: clock");
    }
    // Every Priority value needs an entry. Three are put here, so a Priority enum with more values
    // makes get throw IllegalStateException.
    if (configs.keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    new HashMap<>();
    return new SchedulerConfigImpl(currentClock, configs);
  }
}
