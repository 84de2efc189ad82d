package unnamed;

import java.util.Objects;

/** A synced device's encoded id with its name; equal when both match. */
public final class EncodedDeviceId {
    public final int id;
    public final String name;

    public EncodedDeviceId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EncodedDeviceId)) {
            return false;
        }
        EncodedDeviceId other = (EncodedDeviceId) obj;
        return id == other.id && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
