package unnamed;

/** The owner of the members a CountryCodeMap tracks by identity. */
public interface TrackedOwner {
}
