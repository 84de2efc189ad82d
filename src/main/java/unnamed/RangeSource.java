package unnamed;

import java.util.ArrayList;

/** A source of items by position: ConstantNames.collectRange gathers those from start to end through it. */
public interface RangeSource {
    /** Adds the items from start to end to out. */
    void collectRange(int start, int end, ArrayList out);
}
