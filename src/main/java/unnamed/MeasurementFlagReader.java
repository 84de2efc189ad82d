package unnamed;

import java.util.Map;

/** Reads one measurement flag's value out of a config's flags (TabListHolder.zza). */
public interface MeasurementFlagReader {
    Object read(Map<String, String> flags);
}
