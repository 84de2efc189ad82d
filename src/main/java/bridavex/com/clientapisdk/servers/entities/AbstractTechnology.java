/*
 * Holds a protocol name and the IP entries that belong to one technology; Gson reads and writes
 * the protocol under the JSON key identifier.
 */
package bridavex.com.clientapisdk.servers.entities;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractTechnology<T extends IP> {
    private List<? extends T> ips;
    @SerializedName("identifier")
    private String protocol;

    public AbstractTechnology(List<? extends T> ips, String protocol) {
        this.ips = ips;
        this.protocol = protocol;
    }

    public AbstractTechnology() {
        this(null, null);
    }

    public final List<T> getIps() {
        // Unchecked cast of the stored list, which is returned itself rather than a copy, so
        // changes made through it show up here.
        return (List<T>) ips;
    }

    public final void setIps(List<? extends T> ips) {
        this.ips = ips;
    }

    public final String getProtocol() {
        return protocol;
    }

    public final void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
