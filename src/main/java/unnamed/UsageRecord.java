package unnamed;

/**
 * One usage change to save (UsageTracker builds a fresh one per change and hands it to
 * scheduleSave): a DataRecord whose numbered fields hold only that change (maps at 11-16).
 * Its flag, label and location sub-records (getFlags/getLabels/getLocation, taking the ObjectIds
 * store) are not written yet: ObjectIds and LocationRecord do not exist, and no code tells which
 * field holds them.
 */
public class UsageRecord extends DataRecord {
}
