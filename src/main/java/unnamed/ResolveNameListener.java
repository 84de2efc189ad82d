package unnamed;

/**
 * Told the answer of a name service lookup (an ENS name, an address): the value found, or null
 * when the name is unknown or does not resolve; onFailed when the lookup itself failed.
 */
public interface ResolveNameListener {
    void onResolved(String value);

    void onFailed();
}
