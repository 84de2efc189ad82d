/*
 * Concrete technology whose address list holds plain IP entries, adding a hostname next to the
 * inherited protocol and list; the no-argument constructor leaves all three null.
 */
package bridavex.com.clientapisdk.servers.entities;

import java.util.List;

public final class Technology extends AbstractTechnology<IP> {
    private String hostname;

    public Technology(List<? extends IP> ips, String protocol, String hostname) {
        super(ips, protocol);
        this.hostname = hostname;
    }

    public Technology() {
        this(null, null, null);
    }

    public final String getHostname() {
        return hostname;
    }

    public final void setHostname(String hostname) {
        this.hostname = hostname;
    }
}
