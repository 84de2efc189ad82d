package unnamed;

/** {@link ListenerLists} under the name some callers use. */
public final class ListenerIterators extends ListenerLists {

    public static <E> ListenerList<E>.ListenerIterator<E> create(ListenerList<E> list, ListenerList<E> owner) {
        return iterate(list, owner);
    }
}
