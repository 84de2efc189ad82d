package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

/**
 * A {@link LiveData} implementation that doesn't allow the stored value to be null.
 *
 * @param <T> The class the stored data is
 */
public class NonNullLiveData<T> extends LiveData<T> {

    /**
     * The argument is annotated but not checked. A null initial value, or a null set later, makes
     * getValue throw.
     */
    public NonNullLiveData(@NonNull T initialData) {
        super(initialData);
    }

    /**
     * Returns the stored value (which won't be null).
     *
     * @return Returns the non-null stored value
     * @throws RuntimeException if the stored value is null
     */
    @NonNull
    @Override
    public T getValue() {
        T value = super.getValue();
        if (value == null) {
            throw new RuntimeException("Value should not be null");
        }
        return value;
    }
}
