/*
 * Merges list fields stored at a raw offset in message objects, and freezes them on request.
 */
package unnamed;

public final class ListFieldMerger extends ListFieldAccessor {

    public ListFieldMerger() {
        super();
    }

    @Override
    public final void makeImmutable(long offset, Object message) {
        ((MergeableList) MemoryUtil.readObject(offset, message)).freeze();
    }

    @Override
    public final void mergeLists(long offset, Object message, Object other) {
        MergeableList target = (MergeableList) MemoryUtil.readObject(offset, message);
        MergeableList source = (MergeableList) MemoryUtil.readObject(offset, other);
        int size = target.size();
        int size2 = source.size();
        // The lists are concatenated only when both have items, copying the target first if it is
        // not mutable; if the target is empty, the other message's list object itself is stored in
        // message.
        if (size > 0 && size2 > 0) {
            if (!target.isMutable()) {
                target = target.copyWithCapacity(size2 + size);
            }
            target.addAll(source);
        }
        if (size > 0) {
            source = target;
        }
        MemoryUtil.writeObject(offset, message, source);
    }
}
