package unnamed;

import com.browser.operb.R;
import com.opera.hype.image.editor.BaseText;
import kotlin.properties.ObservableProperty;

/**
 * Forwards each change of the text's location to the text, tagged with the text-location property id
 * (as TextPropertyBinding does for the text value).
 */
public final class TextLocationDelegate extends ObservableProperty<android.graphics.PointF> implements PropertyDelegate {
    public final Object propertyKey;
    public final BaseText targetText;

    public TextLocationDelegate(Object propertyKey, android.graphics.PointF initialValue, BaseText targetText) {
        super(initialValue);
        this.propertyKey = propertyKey;
        this.targetText = targetText;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, android.graphics.PointF oldValue, android.graphics.PointF newValue) {
        targetText.notifyChange(oldValue, R.id.hype_ie_property_text_location, newValue);
    }

    /** The current value; the property is one of BaseText.properties (a property reference). */
    @Override
    public final Object getValue(Object thisRef, SettableValue<?> property) {
        return getValue(thisRef, (kotlin.reflect.KProperty<?>) property);
    }
}
