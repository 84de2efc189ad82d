package unnamed;

/**
 * An on/off setting whose current value is also published as a flow.
 */
public interface Toggle {

    NonNullLiveData<Boolean> getFlow();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /** Whether the setting can be changed here at all; settings are available unless they say otherwise. */
    default boolean isAvailable() {
        return true;
    }

    default NonNullLiveData<Boolean> getEnabled() {
        return getFlow();
    }

    default NonNullLiveData<Boolean> getSource() {
        return getFlow();
    }

    default NonNullLiveData<Boolean> state() {
        return getFlow();
    }
}
