package unnamed;

/**
 * The client whose connection callbacks ApiClientCallbackHandler delivers (it asks whether the
 * client is connected); ProviderAdapter keeps a local event store under this name.
 */
public interface EventStore2 extends ConnectionStatus {
}
