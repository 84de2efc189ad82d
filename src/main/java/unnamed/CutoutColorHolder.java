/*
 * Keeps a view's colour as a Kotlin delegated property starting at -1, and builds a Cutout from an
 * empty list and that colour.
 */
package unnamed;

import android.view.View;

import com.opera.hype.image.editor.Cutout;

public final class CutoutColorHolder {
    public final ColorProperty $$delegate_0;
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {
            new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CutoutColorHolder.class), "color", "getColor()I")
    };
    public final Cutout cutout;
    public final View view;

    public CutoutColorHolder(View view) {
        this.view = view;
        Integer initialColor = -1;
        this.$$delegate_0 = new ColorProperty(initialColor, initialColor, this);
        // Must follow the delegate's creation, since getColor reads through it; here it yields -1.
        this.cutout = new Cutout(EmptyLists.EMPTY, getColor());
    }

    public final int getColor() {
        return ((Number) this.$$delegate_0.getValue(this, $$delegatedProperties[0])).intValue();
    }
}
