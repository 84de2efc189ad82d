package unnamed;

/** An item from a source; MultiMapper kind 1 wraps it in a SourceItemWrapper. */
public class SourceItem {
}
