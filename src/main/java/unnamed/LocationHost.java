package unnamed;

/** What a VPN location row reports its selection to. */
public interface LocationHost {
}
