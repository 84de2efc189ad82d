package unnamed;

/** What a CountryCodeMap is bound to when it is made with a target alone. */
public interface BoundTarget {
}
