/*
 * Plain data holder for one IP entry: an id, a version, creation and update dates, the address
 * text, an optional Location, a server key and a hostname. The constructors form a chain in which
 * each shorter one passes null for its next missing trailing field, so any field not given stays
 * null. The getters and setters read and replace single fields without any checks.
 */
package bridavex.com.clientapisdk.servers.entities;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class IP {
    private Integer id;
    private Integer version;
    private Date createdAt;
    private Date updatedAt;
    private String address;
    private Location location;
    /**
     * Gson maps this field to the JSON key server_key; the fields without an annotation use
     * whatever naming the shared Gson instance applies.
     */
    @SerializedName("server_key")
    private String serverKey;
    private String hostname;

    /**
     * Only constructor that assigns fields; the others reach it through the chain, for example
     * IP(5) goes through IP(5, null) and onward until every field but id is null.
     */
    public IP(Integer id, Integer version, Date createdAt, Date updatedAt, String address, Location location, String serverKey, String hostname) {
        this.id = id;
        this.version = version;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.address = address;
        this.location = location;
        this.serverKey = serverKey;
        this.hostname = hostname;
    }

    public IP(Integer id, Integer version, Date createdAt, Date updatedAt, String address, Location location, String serverKey) {
        this(id, version, createdAt, updatedAt, address, location, serverKey, null);
    }

    public IP(Integer id, Integer version, Date createdAt, Date updatedAt, String address, Location location) {
        this(id, version, createdAt, updatedAt, address, location, null);
    }

    public IP(Integer id, Integer version, Date createdAt, Date updatedAt, String address) {
        this(id, version, createdAt, updatedAt, address, null);
    }

    public IP(Integer id, Integer version, Date createdAt, Date updatedAt) {
        this(id, version, createdAt, updatedAt, null);
    }

    public IP(Integer id, Integer version, Date createdAt) {
        this(id, version, createdAt, null);
    }

    public IP(Integer id, Integer version) {
        this(id, version, null);
    }

    public IP(Integer id) {
        this(id, null);
    }

    /**
     * Gson can use this no-argument constructor to create an instance before filling its fields
     * from JSON; every field starts as null.
     */
    public IP() {
        this(null);
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final String getHostname() {
        return hostname;
    }

    public final void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public final Integer getId() {
        return id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final Location getLocation() {
        return location;
    }

    public final void setLocation(Location location) {
        this.location = location;
    }

    public final String getServerKey() {
        return serverKey;
    }

    public final void setServerKey(String serverKey) {
        this.serverKey = serverKey;
    }

    public final Date getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final Integer getVersion() {
        return version;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }
}
