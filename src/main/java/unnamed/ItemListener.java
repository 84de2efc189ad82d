package unnamed;

public interface ItemListener extends BindingBase {

    interface Tag {
    }

    interface Marker {
    }

    /**
     * The duration is passed together with a callback. vibratePattern takes only a callback.
     */
    void vibrateDuration(long duration, ItemListenerCallbacks.VibratePatternCallback callback);

    void vibratePattern(ItemListenerCallbacks.VibrateDurationCallback callback);
}
