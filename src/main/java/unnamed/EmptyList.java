package unnamed;

/**
 * The empty read-only list, shared as EMPTY.
 */
public final class EmptyList extends ImmutableListBase<Object> {
    public static final EmptyList EMPTY = new EmptyList();

    private EmptyList() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        ObjectUtils.checkElementIndex(index, 0);
        return null;
    }
}
