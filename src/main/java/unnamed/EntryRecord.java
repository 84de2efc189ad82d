package unnamed;

/**
 * One entry of a usage record's entry list (UsageTracker.addEntry appends it to list field 15):
 * slot 0 holds the entry's value.
 */
public class EntryRecord extends DataRecord {
}
