package unnamed;

/** Takes the VPN location the user picks, from the list or from search results. */
public interface LocationSelector extends LocationHost {
}
