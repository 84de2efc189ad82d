/*
 * Holds a device's attributes in final fields set once by the constructor, and the getters hand
 * them back unchanged. isConnecting is the only derived value: it comes from the object's runtime
 * type, not from a stored field.
 */
package com.opera.android.touch;

import java.security.PublicKey;
import java.util.Date;

public class DefaultDevice implements TouchApi.Device {
    public final String id;
    public final String groupId;
    public final String name;
    public final String description;
    public final String model;
    public final PublicKey publicKey;
    public final Date createdAt;
    public final com.google.common.collect.ImmutableSet<String> capabilities;

    /**
     * No argument is checked or copied, so nulls are stored as given. The caller's Date and set
     * are kept by reference, so later changes to that Date show through getCreatedAt.
     */
    public DefaultDevice(String id, String groupId, String name, String description,
                  String model, PublicKey publicKey, Date createdAt,
                  com.google.common.collect.ImmutableSet<String> capabilities) {
        this.id = id;
        this.groupId = groupId;
        this.name = name;
        this.description = description;
        this.model = model;
        this.publicKey = publicKey;
        this.createdAt = createdAt;
        this.capabilities = capabilities;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final String getModel() {
        return model;
    }

    @Override
    public boolean isConnecting() {
        // Unlike the other getters this one is not final, and it is true only for instances that
        // are also DeviceRepository.AuthenticatedDevice.
        return this instanceof DeviceRepository.AuthenticatedDevice;
    }

    @Override
    public final Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public final PublicKey getPublicKey() {
        return publicKey;
    }

    @Override
    public final com.google.common.collect.ImmutableSet<String> getCapabilities() {
        return capabilities;
    }

    @Override
    public final String getGroupId() {
        return groupId;
    }
}
