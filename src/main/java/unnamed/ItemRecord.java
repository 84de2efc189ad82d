package unnamed;

/**
 * One item's usage counters inside a usage record (UsageTracker keys them by the item id): slot 0
 * its weight, 1 its count, 2 when first seen, 3 when last seen.
 */
public class ItemRecord extends DataRecord {
}
