/*
 * Works on list fields inside message objects, reading and replacing each list through MemoryUtil
 * by its raw offset. makeImmutableAt freezes the list at an offset. A modifiable ProtobufList that
 * is also a MutableList is frozen in place; other lists are replaced by an unmodifiable view.
 * mergeListAt first makes the target list writable, copying it when it is frozen, and then appends
 * the source. Lists wrapped by makeImmutableAt are recognised later through
 * UNMODIFIABLE_LIST_CLASS.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List field handling that works on a message field by its raw offset.
 */
public final class UnmodifiableListFieldSchema extends ListFieldSchema {
    /**
     * The runtime class of a JDK unmodifiable list, used to tell when a field already holds such a
     * wrapper.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutableAt(long offset, Object message) {
        List unmodifiable;
        List list = (List) MemoryUtil.readObject(offset, message);
        // String lists give their own unmodifiable view instead of the generic JDK wrapper.
        if (list instanceof StringListSource) {
            unmodifiable = ((StringListSource) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // Protobuf lists are frozen in place, so nothing is written back; one that is already
            // frozen is left unchanged.
            if ((list instanceof ProtobufList) && (list instanceof MutableList)) {
                MutableList mutableList = (MutableList) list;
                if (mutableList.isModifiable()) {
                    mutableList.makeImmutable();
                    return;
                }
                return;
            }
            unmodifiable = Collections.unmodifiableList(list);
        }
        MemoryUtil.writeObject(offset, message, unmodifiable);
    }

    /**
     * Appends the list in other to the one in message at that offset. The other list is never modified;
     * message's list is first replaced by a writable one if needed.
     */
    @Override
    public final void mergeListAt(long offset, Object message, Object other) {
        List writable;
        List source = (List) MemoryUtil.readObject(offset, other);
        int size = source.size();
        List target = (List) MemoryUtil.readObject(offset, message);
        // An empty target is replaced by a new list of the matching kind, sized for the source;
        // for example, a source of size 3 gives capacity 3.
        if (target.isEmpty()) {
            if (target instanceof StringListSource) {
                writable = new LazyStringArrayList(size);
            } else if ((target instanceof ProtobufList) && (target instanceof MutableList)) {
                writable = ((MutableList) target).mutableCopyWithCapacity(size);
            } else {
                writable = new ArrayList(size);
            }
            MemoryUtil.writeObject(offset, message, writable);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(target.getClass())) {
            // An unmodifiable target is copied into an ArrayList with room for both lists; for
            // example, sizes 2 and 3 give capacity 5.
            ArrayList arrayList = new ArrayList(target.size() + size);
            arrayList.addAll(target);
            MemoryUtil.writeObject(offset, message, arrayList);
            writable = arrayList;
        } else if (target instanceof ListViewWrapper) {
            LazyStringArrayList lazyStringArrayList2 = new LazyStringArrayList(target.size() + size);
            lazyStringArrayList2.addAll(lazyStringArrayList2.size(), (ListViewWrapper) target);
            MemoryUtil.writeObject(offset, message, lazyStringArrayList2);
            writable = lazyStringArrayList2;
        } else if ((target instanceof ProtobufList) && (target instanceof MutableList)) {
            MutableList mutableList = (MutableList) target;
            // A frozen protobuf target is swapped for a mutable copy with room for both lists.
            if (!mutableList.isModifiable()) {
                writable = mutableList.mutableCopyWithCapacity(target.size() + size);
                MemoryUtil.writeObject(offset, message, writable);
            } else {
                writable = target;
            }
        } else {
            writable = target;
        }
        int targetSize = writable.size();
        int sourceSize = source.size();
        // Items are copied only when both lists have items. For example, a target of size 2 and a
        // source of size 3 leave a writable list of 5; an empty source adds nothing and the
        // writable list stays.
        if (targetSize > 0 && sourceSize > 0) {
            writable.addAll(source);
        }
        // If the target is still empty, the field is set to other's list object itself, so both
        // messages then refer to the same list.
        MemoryUtil.writeObject(offset, message, targetSize > 0 ? writable : source);
    }
}
