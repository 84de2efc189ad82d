package unnamed;

import androidx.annotation.NonNull;

/** A NonNullLiveData anyone holding it may set. */
public class MutableNonNullLiveData<T> extends NonNullLiveData<T> {
    public MutableNonNullLiveData(@NonNull T initialData) {
        super(initialData);
    }

    @Override
    public void setValue(@NonNull T value) {
        super.setValue(value);
    }

    @Override
    public void postValue(@NonNull T value) {
        super.postValue(value);
    }
}
