package unnamed;

import android.view.View;

/** View lookups of generated view bindings. */
public final class CheckedObject {
    private CheckedObject() {
    }

    public static View findChildViewById(View root, int id) {
        return CommonUtils.findChildViewById(root, id);
    }
}
