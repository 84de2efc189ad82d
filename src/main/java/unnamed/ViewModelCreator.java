package unnamed;

/**
 * One provider of view models for BrowserViewModelFactory: builds the asked class, or answers null
 * when it does not know it (the factory then asks the next provider).
 */
public interface ViewModelCreator {
    ListenerRegistry3 create(Class<? extends ListenerRegistry3> cls);
}
