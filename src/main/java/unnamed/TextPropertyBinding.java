/*
 * Kotlin observable String property that reports each assignment to the target BaseText through
 * notifyChange. After every change it passes the old value, the hype_ie_property_text_value id and
 * the new value, in that order.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.hype.image.editor.BaseText;
import kotlin.properties.ObservableProperty;

public final class TextPropertyBinding extends ObservableProperty<String> {
    public final Object propertyKey;
    public final BaseText targetTextField;

    public TextPropertyBinding(Object propertyKey, Object initialValue, BaseText targetTextField) {
        // initialValue is cast here, so a non-String argument throws ClassCastException at
        // construction.
        super((String) initialValue);
        this.propertyKey = propertyKey;
        this.targetTextField = targetTextField;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, String oldValue, String newValue) {
        String newValueStr = newValue;
        String oldValueStr = oldValue;
        targetTextField.notifyChange(oldValueStr, R.id.hype_ie_property_text_value, newValueStr);
    }
}
