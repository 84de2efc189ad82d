/*
 * Value object pairing a name with a measurement and a label, each nested type comparing by
 * content. At every level equals and hashCode use the same fields, so equal records hash alike and
 * can act as map keys or be deduplicated.
 */
package unnamed;

import java.util.Objects;

public final class ModelRecord {
    public final String name;
    public final Measurement measurement;
    public final Label label;

    public ModelRecord(String name, Measurement measurement, Label label) {
        this.name = name;
        this.measurement = measurement;
        this.label = label;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModelRecord)) {
            return false;
        }

        ModelRecord that = (ModelRecord) o;

        // name is compared directly and must be non-null, or equals throws. measurement and label
        // may be null, and a null one matches only null.
        if (!name.equals(that.name)) return false;
        if (!Objects.equals(measurement, that.measurement)) return false;
        return Objects.equals(label, that.label);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals checks.
        return Objects.hash(name, measurement, label);
    }

    public static final class Measurement {
        public final String unit;
        public final double value;


        public Measurement(String unit, double value) {
            this.unit = unit;
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Measurement)) {
                return false;
            }
            Measurement that = (Measurement) o;

            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This keeps equals consistent with hashing the boxed value.
            if (Double.compare(that.value, value) != 0) return false;
            // unit must be non-null, or equals throws.
            return unit.equals(that.unit);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(unit, value);
        }
    }

    public static final class Label {
        public final String key;
        public final String text;


        public Label(String key, String text) {
            this.key = key;
            this.text = text;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Label)) {
                return false;
            }
            Label that = (Label) o;

            if (!key.equals(that.key)) return false;
            return text.equals(that.text);
        }

        @Override
        public final int hashCode() {
            // Multiplies the key hash by 31 and adds the text hash. For key "a" (97) and text "b"
            // (98) this gives 97 × 31 + 98 = 3105. Both fields must be non-null, as in equals.
            int result = key.hashCode();
            result = 31 * result + text.hashCode();
            return result;
        }
    }
}
