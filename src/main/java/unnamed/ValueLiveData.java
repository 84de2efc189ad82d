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

    @Override // androidx.lifecycle.LiveData
    public final void postValue(T t) {
        super.postValue(t);
    }

    @Override // androidx.lifecycle.LiveData
    public void setValue(T t) {
        super.setValue(t);
    }
}
