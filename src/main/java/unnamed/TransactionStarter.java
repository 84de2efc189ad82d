package unnamed;

/**
 * Begins a database transaction and hands back what the caller needs to end it.
 */
public interface TransactionStarter {
    Object beginDbTransaction();
}
