package unnamed;

import com.browser.operb.R;
import com.opera.hype.image.editor.BaseText;
import kotlin.properties.ObservableProperty;

/**
 * Forwards each change of the text's scale to the text, tagged with the text-scale property id
 * (as TextPropertyBinding does for the text value).
 */
public final class TextScaleDelegate extends ObservableProperty<Float> {
    public final Object propertyKey;
    public final BaseText targetText;

    public TextScaleDelegate(Object propertyKey, Float initialValue, BaseText targetText) {
        super(initialValue);
        this.propertyKey = propertyKey;
        this.targetText = targetText;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, Float oldValue, Float newValue) {
        targetText.notifyChange(oldValue, R.id.hype_ie_property_text_scale, newValue);
    }
}
