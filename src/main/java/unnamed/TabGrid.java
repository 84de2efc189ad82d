package unnamed;

/** A grid of tab cells (SwitchCallback onValueChanged kind 7 hands a cell its new position). */
public final class TabGrid {

    private TabGrid() {
    }

    /** One cell of the grid; position is where it stands now (-1 before any is given). */
    public static final class Cell {
        public int position = -1;

        /** The observed position of the cell changed: the cell keeps it. */
        public static void onPositionChanged(Cell cell, Integer position) {
            cell.position = position;
        }
    }
}
