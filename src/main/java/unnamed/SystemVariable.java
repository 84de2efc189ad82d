package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A variable of the layout constraint solver. */
public final class SystemVariable {
    public int id = -1;
    /** The row that defines this variable, or -1. */
    public int definitionId = -1;
    public float computedValue;
    public boolean isFinalValue;
    /** Unrestricted, slack, error or unknown. */
    public int type;
    /** The rows this variable appears in. */
    public final List<LinearRow> rows = new ArrayList<>();

    /** The variable no longer appears in row. */
    public void removeFromRow(LinearRow row) {
        rows.remove(row);
    }
}
