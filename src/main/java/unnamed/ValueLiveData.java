package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Both overrides only delegate to LiveData; postValue is made final here, while setValue stays
 * overridable.
 */
public class ValueLiveData<T> extends LiveData<T> {
    public ValueLiveData() {
    }

    public ValueLiveData(T t) {
        super(t);
    }

    /** The current value (getValue), under the name its callers use. */
    public final T get() {
        return getValue();
    }

    @Override // androidx.lifecycle.LiveData
    public final void postValue(T t) {
        super.postValue(t);
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        super.setValue(t);
    }
}
