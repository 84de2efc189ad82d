package unnamed;

/**
 * A source of an ad load's outcome: it hands the outcome to the observer given to onAdResult
 * (TimeoutDebounceOperator takes one and subscribes its timeout observer to it).
 */
public interface AdLoadSource extends AdLoadCallback {
}
