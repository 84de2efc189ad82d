package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List field handling that works on a message field by its raw offset j.
 */
public final class UnmodifiableListFieldSchema extends ListFieldSchema {
    /**
     * Runtime class of the unmodifiable wrapper, used to recognise lists that are already wrapped.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS =
            Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * Lazy lists are converted, already wrapped lists are left alone, and protobuf mutable lists
     * are frozen in place without being replaced. Any other list is wrapped.
     */
    @Override
    public final void makeImmutableAt(long j, Object obj) {
        List arrayList;
        List list = (List) MemoryUtil.readObject(j, obj);
        if (list instanceof StringListSource) {
            arrayList = ((StringListSource) list).getUnmodifiableView();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof ProtobufList) && (list instanceof MutableList)) {
                MutableList mutableList = (MutableList) list;
                if (mutableList.isModifiable()) {
                    mutableList.makeImmutable();
                    return;
                }
                // A protobuf list that is already unmodifiable needs no change.
                return;
            }
            arrayList = Collections.unmodifiableList(list);
        }
        MemoryUtil.writeObject(j, obj, arrayList);
    }

    /**
     * Appends the list in obj2 to the one in obj at offset j. The obj2 list is never modified;
     * obj's list is first replaced by a writable one if needed.
     */
    @Override
    public final void mergeListAt(long j, Object obj, Object obj2) {
        List lazyStringArrayList;
        List list = (List) MemoryUtil.readObject(j, obj2);
        int size = list.size();
        List list2 = (List) MemoryUtil.readObject(j, obj);
        // An empty target is swapped for a fresh writable list with capacity for the incoming
        // elements.
        if (list2.isEmpty()) {
            if (list2 instanceof StringListSource) {
                lazyStringArrayList = new LazyStringArrayList(size);
            } else if ((list2 instanceof ProtobufList) && (list2 instanceof MutableList)) {
                lazyStringArrayList = ((MutableList) list2).mutableCopyWithCapacity(size);
            } else {
                lazyStringArrayList = new ArrayList(size);
            }
            MemoryUtil.writeObject(j, obj, lazyStringArrayList);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
            ArrayList arrayList = new ArrayList(list2.size() + size);
            arrayList.addAll(list2);
            MemoryUtil.writeObject(j, obj, arrayList);
            lazyStringArrayList = arrayList;
        } else if (list2 instanceof ListViewWrapper) {
            LazyStringArrayList lazyStringArrayList2 = new LazyStringArrayList(list2.size() + size);
            lazyStringArrayList2.addAll(lazyStringArrayList2.size(), (ListViewWrapper) list2);
            MemoryUtil.writeObject(j, obj, lazyStringArrayList2);
            lazyStringArrayList = lazyStringArrayList2;
        } else if ((list2 instanceof ProtobufList) && (list2 instanceof MutableList)) {
            MutableList mutableList = (MutableList) list2;
            if (!mutableList.isModifiable()) {
                lazyStringArrayList = mutableList.mutableCopyWithCapacity(list2.size() + size);
                MemoryUtil.writeObject(j, obj, lazyStringArrayList);
            } else {
                lazyStringArrayList = list2;
            }
        } else {
            lazyStringArrayList = list2;
        }
        int size2 = lazyStringArrayList.size();
        int size3 = list.size();
        // addAll is skipped when either side is empty.
        if (size2 > 0 && size3 > 0) {
            lazyStringArrayList.addAll(list);
        }
        // If the target is still empty, the field is set to obj2's list object itself, so both
        // messages then refer to the same list.
        MemoryUtil.writeObject(j, obj, size2 > 0 ? lazyStringArrayList : list);
    }
}
