package unnamed;

/**
 * A delegated property's holder as Java code reads it: the current value for the owner and the
 * property (BaseText's location and rotation, read by TextBoxController with BaseText.properties).
 */
public interface PropertyDelegate {
    Object getValue(Object thisRef, SettableValue<?> property);
}
