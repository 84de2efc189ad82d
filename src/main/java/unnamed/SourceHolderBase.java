package unnamed;

/**
 * Base of a media source made of child sources, each kept under a key of type T
 * (MediaSourceHolder keys them by MediaSource.MediaPeriodId). Nothing calls members of the base
 * itself.
 */
public abstract class SourceHolderBase<T> {
}
