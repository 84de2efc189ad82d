package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A live value its holder sets; set and emit are other names for setValue. */
public class LiveDataState<T> extends MutableLiveData<T> {

    public LiveDataState() {
    }

    public LiveDataState(T value) {
        super(value);
    }

    public final void set(T value) {
        setValue(value);
    }

    public final void emit(T value) {
        setValue(value);
    }
}
