package unnamed;

import com.browser.operb.R;
import com.opera.hype.image.editor.BaseText;
import kotlin.properties.ObservableProperty;

/**
 * Forwards each change of the text's rotation to the text, tagged with the text-rotation property id
 * (as TextPropertyBinding does for the text value).
 */
public final class TextRotationDelegate extends ObservableProperty<Float> implements PropertyDelegate {
    public final Object propertyKey;
    public final BaseText targetText;

    public TextRotationDelegate(Object propertyKey, Float initialValue, BaseText targetText) {
        super(initialValue);
        this.propertyKey = propertyKey;
        this.targetText = targetText;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, Float oldValue, Float newValue) {
        targetText.notifyChange(oldValue, R.id.hype_ie_property_text_rotation, newValue);
    }

    /** The current value; the property is one of BaseText.properties (a property reference). */
    @Override
    public final Object getValue(Object thisRef, SettableValue<?> property) {
        return getValue(thisRef, (kotlin.reflect.KProperty<?>) property);
    }
}
