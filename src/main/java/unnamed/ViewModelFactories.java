package unnamed;

/** The view model factories' types. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /** Builds a view model of the asked class (BrowserViewModelFactory). */
    public interface Factory {
        <T extends ListenerRegistry3> T create(Class<T> cls);
    }
}
