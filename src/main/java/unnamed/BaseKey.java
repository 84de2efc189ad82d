package unnamed;

/**
 * A key made of one string: keys are equal when their strings are equal.
 */
public class BaseKey {
    public final String key;

    public BaseKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BaseKey && key.equals(((BaseKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
