package unnamed;

public final class SlotArrays {
    public final PrimarySlot[] primaryArray;
    public final SecondarySlot[] secondaryArray;
    public final SlotStrategy strategy;
    public final Object tag;
    public final int size;

    public SlotArrays(PrimarySlot[] primaryArray, SecondarySlot[] secondaryArray,
                      SlotStrategy strategy, SlotTag tag) {
        this.primaryArray = primaryArray;
        // Only the secondary array is copied. The primary array is kept by reference.
        this.secondaryArray = secondaryArray.clone();
        this.strategy = strategy;
        this.tag = tag;
        // size follows the primary array. sameSlotAs throws when index is outside either array.
        this.size = primaryArray.length;
    }

    /**
     * A null other is never the same slot.
     */
    public final boolean sameSlotAs(SlotArrays other, int index) {
        return other != null && ObjectUtil.equal(primaryArray[index], other.primaryArray[index])
                && ObjectUtil.equal(secondaryArray[index], other.secondaryArray[index]);
    }

    public final boolean hasSlot(int index) {
        return primaryArray[index] != null;
    }
}
