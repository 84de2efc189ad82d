package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A {@link SlotList} kept in two growing lists: the slots' values and their flags. */
public class SlotArrayList implements SlotList {
    private final List<SlotValue> values = new ArrayList<>();
    private final List<Integer> flags = new ArrayList<>();

    @Override
    public void set(int index, int flag, SlotValue value) {
        while (values.size() <= index) {
            values.add(null);
            flags.add(0);
        }
        values.set(index, value);
        flags.set(index, flag);
    }
}
