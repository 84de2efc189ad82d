/*
 * Immutable value holding a grid's column and row counts plus visible and compact flags. equals
 * compares all four fields, and hashCode folds in the same four, so equal states hash alike.
 */
package unnamed;

public final class GridLayoutState {
    public final boolean isVisible;
    public final int columns;
    public final boolean isCompact;
    public final int rows;


    public GridLayoutState(int columns, int rows, boolean visible, boolean compact) {
        this.isVisible = visible;
        this.columns = columns;
        this.isCompact = compact;
        this.rows = rows;
    }

    @Override
    public final String toString() {
        return "";
    }


    @Override
    public final int hashCode() {
        // Starts from 31 when visible and 0 when not. HashUtils.mix then folds in columns, the
        // compact flag is added before the next multiply by 31, and rows is added last.
        int hash = (this.isVisible ? 1 : 0) * 31;
        hash = HashUtils.mix(this.columns, hash, 31);
        hash = (hash + (this.isCompact ? 1 : 0)) * 31;
        return Integer.hashCode(this.rows) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridLayoutState)) {
            return false;
        }
        GridLayoutState GridLayoutState = (GridLayoutState) obj;
        if (this.isVisible != GridLayoutState.isVisible) {
            return false;
        }
        if (this.columns != GridLayoutState.columns) {
            return false;
        }
        if (this.isCompact != GridLayoutState.isCompact) {
            return false;
        }
        return this.rows == GridLayoutState.rows;
    }
}
