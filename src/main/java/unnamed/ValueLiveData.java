package unnamed;

import androidx.lifecycle.LiveData;

/**
 * Both overrides only delegate to LiveData; k is made final here, while m stays overridable.
 */
public class ValueLiveData<T> extends LiveData<T> {
    public ValueLiveData() {
    }

    public ValueLiveData(T t) {
        super(t);
    }

    @Override // androidx.lifecycle.LiveData
    public final void k(T t) {
        super.k(t);
    }

    @Override // androidx.lifecycle.LiveData
    public void m(T t) {
        super.m(t);
    }
}
