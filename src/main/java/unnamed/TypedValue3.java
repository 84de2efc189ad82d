/*
 * Pairs an int kind with a value that each constructor fills differently: a PropertyModel, a
 * ButtonState, or a read-only list of PropertyItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.chromium.ui.modelutil.PropertyModel;

public final class TypedValue3 {
    public final int kind;
    public Object value;

    public TypedValue3(int kind, PropertyModel value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * This constructor takes the value before the kind, the reverse order of the other two.
     */
    public TypedValue3(com.opera.android.bar.ButtonState value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public TypedValue3(int kind, PropertyItem[] arr) {
        this.kind = kind;
        // A null array gives an empty read-only list, so this constructor never leaves value null;
        // a non-null array is wrapped, not copied, so later writes to its elements show through
        // the list.
        if (arr != null) {
            this.value = Collections.unmodifiableList(Arrays.asList(arr));
        } else {
            this.value = Collections.unmodifiableList(new ArrayList());
        }
    }
}
