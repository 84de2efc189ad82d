package unnamed;

import java.util.Objects;

/** A setting found by the settings search: its id, title, section, icon and whether it is enabled. */
public final class RequestKey {
    /** The setting's id: unique, also the list's stable id. */
    public final long code;
    /** The setting's title. */
    public final String tag;
    /** The section it is in. */
    public final String group;
    /** The icon's drawable resource. */
    public final int priority;
    public final boolean enabled;

    public RequestKey(long code, String tag, String group, int priority, boolean enabled) {
        this.code = code;
        this.tag = tag;
        this.group = group;
        this.priority = priority;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestKey)) return false;
        RequestKey k = (RequestKey) o;
        return code == k.code && priority == k.priority && enabled == k.enabled
                && Objects.equals(tag, k.tag) && Objects.equals(group, k.group);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, tag, group, priority, enabled);
    }
}
