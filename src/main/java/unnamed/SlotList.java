package unnamed;

/** A fixed list of slots; each slot holds a value and a flag (1 when the value is present, 0 when not). */
public interface SlotList {
    void set(int index, int flag, SlotValue value);
}
