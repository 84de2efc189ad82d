package unnamed;

/** The value DelegatingProvider supplies (one instance, made once). */
public interface DelegatedValue {
}
