package unnamed;

/** Where the label cards of the feed are kept. */
public interface LabelStore {
}
