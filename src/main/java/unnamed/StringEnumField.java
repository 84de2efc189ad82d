package unnamed;

/**
 * A plain field value of a record that is one of a fixed set of names (an enum kept by its name);
 * records merge it like a string, the newer value winning (MixedFieldMessage field 7).
 */
public final class StringEnumField {
    public final String name;

    public StringEnumField(String name) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringEnumField && ((StringEnumField) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
