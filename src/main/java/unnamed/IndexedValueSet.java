/*
 * Holds up to ten int values by index, with a bit mask that records which indexes have been set.
 */
package unnamed;

public final class IndexedValueSet {
    public int mask;
    public final int[] values = new int[10];

    /**
     * Indexes outside 0 to 9 are ignored, and setting an index again replaces its value.
     */
    public final void setValueAt(int i, int i2) {
        if (i >= 0) {
            int[] iArr = this.values;
            if (i < iArr.length) {
                this.mask = (1 << i) | this.mask;
                iArr[i] = i2;
            }
        }
    }

    // Bit 7 of the mask tells whether index 7 was set.
    public final int getIndex7OrDefault() {
        return (this.mask & 128) != 0 ? this.values[7] : 65535;
    }
}
