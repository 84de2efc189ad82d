package unnamed;

/**
 * The configuration a ClientComponent is built with (PrintableTab role 3 takes it from a provider).
 */
public interface ComponentConfig {
}
