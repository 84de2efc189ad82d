package unnamed;

// The signed-in account session held by ServiceLocator.AccountSessionHolder.
public final class AccountSession {
}
