package unnamed;

// The user widget store held by ServiceLocator.UserWidgetStoreHolder.
public final class UserWidgetStore {
}
