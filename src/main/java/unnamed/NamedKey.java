/*
 * Key compared and hashed only by its name, so instances with equal names are interchangeable in
 * maps and sets.
 */
package unnamed;

public final class NamedKey {

    public final String name;

    public NamedKey(String name) {
        super();
        this.name = name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NamedKey)) {
            return false;
        } else {
            // A null name makes both equals and hashCode throw NullPointerException.
            return name.equals(((NamedKey) object).name);
        }
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

}
