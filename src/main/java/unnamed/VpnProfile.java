package unnamed;

/** A VPN profile, known by the id of its server (VpnProfileMatcher matches it to the selected server). */
public final class VpnProfile {
    public final String serverId;

    public VpnProfile(String serverId) {
        this.serverId = serverId;
    }
}
