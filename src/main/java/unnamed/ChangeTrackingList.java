package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of one list field of a record (ConfigMessage's getPrimaryList/getSecondaryList): reads and
 * writes go to the stored list itself.
 */
public final class ChangeTrackingList<E> extends AbstractList<E> {
    /** The index of the record field the list belongs to. */
    public final int fieldIndex;
    public final List<E> list;

    public ChangeTrackingList(int fieldIndex, List<E> list) {
        this.fieldIndex = fieldIndex;
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        E old = list.set(index, element);
        return old;
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        E old = list.remove(index);
        modCount++;
        return old;
    }
}
