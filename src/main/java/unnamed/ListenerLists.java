package unnamed;

/** Starts an iteration over a listener list; the second argument is the list whose iterator it is. */
public class ListenerLists {

    public static <E> ListenerList<E>.ListenerIterator<E> iterate(ListenerList<E> list, ListenerList<E> owner) {
        return owner.new ListenerIterator<E>();
    }

    public static <E> ListenerList<E>.ListenerIterator<E> iterator(ListenerList<E> list, ListenerList<E> owner) {
        return iterate(list, owner);
    }
}
