package unnamed;

/** An on/off state handed to listeners; two states are equal when class and value match. */
public abstract class BooleanState {
    public static final BooleanState DEFAULT = new BooleanOptionHolder(false);
    public static final BooleanState INITIAL = new BooleanOptionHolder(true);

    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    public boolean isSet() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((BooleanState) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    public interface Listener {
        void onChanged(BooleanState state);
    }

    public interface Observer {
        void onFeedEvent(BooleanState state);
    }
}
