package unnamed;

import java.util.List;

public final class RepeatedFieldMerger extends MemoryAccessor {
    // Appends the list stored at the offset of arg1 to the list stored at the offset of arg0
    @Override
    @SuppressWarnings("unchecked")
    public final void putObject(long offset, Object arg0, Object arg1) {
        ProtoList mine = (ProtoList) MemoryUtil.readObject(offset, arg0);
        List other = (ProtoList) MemoryUtil.readObject(offset, arg1);
        int selfCollectionSize = mine.size();
        int valueCollectionSize = other.size();
        // Appending only happens when both lists have items. An immutable list is first copied
        // with room for both.
        if (selfCollectionSize > 0 && valueCollectionSize > 0) {
            if (!mine.isMutable()) {
                mine = mine.copyWithCapacity(valueCollectionSize + selfCollectionSize);
            }
            mine.addAll(other);
        }
        // If this side was empty, the other object's list itself is stored, so both objects then
        // share it.
        MemoryUtil.writeObject(offset, arg0, selfCollectionSize > 0 ? mine : other);
    }

    // Makes the list stored at the offset immutable
    @Override
    public final void getObject(long arg0, Object arg1) {
        ProtoList mine = (ProtoList) MemoryUtil.readObject(arg0, arg1);
        mine.makeImmutable();
    }
}
