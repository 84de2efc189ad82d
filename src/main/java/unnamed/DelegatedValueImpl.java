package unnamed;

/** The one DelegatedValue DelegatingProvider makes and memoizes. */
public final class DelegatedValueImpl implements DelegatedValue {
}
