/*
 * Immutable value holding an item's index, position, enabled flag and selected flag; equality and
 * hashing both use all four.
 */
package unnamed;

public final class ItemState3 {
    public final boolean enabled;
    public final int index;
    public final boolean selected;
    public final int position;

    public ItemState3(int index, int position, boolean enabled, boolean selected) {
        this.enabled = enabled;
        this.index = index;
        this.selected = selected;
        this.position = position;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemState3)) {
            return false;
        }
        ItemState3 other = (ItemState3) obj;
        boolean otherEnabled = other.enabled;
        if (this.enabled != otherEnabled) {
            return false;
        }
        if (this.index != other.index) {
            return false;
        }
        if (this.selected != other.selected) {
            return false;
        }
        if (this.position != other.position) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, so equal states always get equal
        // hashes. The selected flag adds 0 or 1 before that sum is multiplied by 31, and position
        // is added last.
        return Integer.hashCode(this.position) + ((HashUtils.mix(this.index, (this.enabled ? 1 : 0) * 31, 31) + (this.selected ? 1 : 0)) * 31);
    }

    public String toString() {
        return "";
    }
}
