package unnamed;

/** Registered bindings. */
public final class BindingRegistry {

    public interface Entry {

        /** Told when its binding attaches to a Bindable. */
        interface BindListener {
            void onAttached(Bindable bindable);
        }
    }
}
