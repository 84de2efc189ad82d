package unnamed;

/**
 * What a ScoreSnapshot belongs to; the snapshot only keeps a reference to it, and a clone shares it.
 */
public interface SnapshotOwner {
}
