package unnamed;

import android.util.SparseArray;

/** Whether each ad slot (by its index) has been filled. */
public final class FillStatus {
    public final SparseArray<FillState> states = new SparseArray<>();

    /** One slot's state. */
    public static final class FillState {
        public boolean filled;

        public boolean isFilled() {
            return filled;
        }
    }
}
