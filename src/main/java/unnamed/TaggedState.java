package unnamed;

/** A ConditionLatch carrying a tag. */
public class TaggedState extends ConditionLatch {
    public final String tag;

    /**
     * isClosed goes to the latch, and the tag is fixed for this object's lifetime.
     */
    public TaggedState(boolean isClosed, String name) {
        super(isClosed);
        tag = name;
    }
}
