/*
 * Allocates a flat float buffer sized to the product of a shape's dimensions, keeping the shape
 * and that size with it.
 */
package unnamed;

public final class ArrayProduct {

    static {
        new Reducer();
    }

    public int[] shape;
    public float[] data;
    public int size;

    public static final class Reducer {
        /**
         * Example: [2, 3, 4] gives 24. Int overflow wraps silently, and a negative product makes
         * the constructor's allocation throw.
         */
        public static final int product(int[] dimensions) {
            if (dimensions.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int result = dimensions[0];
            int last = dimensions.length - 1;
            for (int i = 1; i <= last; i++) {
                result *= dimensions[i];
            }
            return result;
        }
    }

    public ArrayProduct(int[] dimensions) {
        this.shape = dimensions;
        this.data = new float[this.size = Reducer.product(dimensions)];
    }
}
