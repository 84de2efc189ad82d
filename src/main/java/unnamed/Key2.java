/*
 * Two immutable value keys with field-by-field equality: FullKey over five strings and an int
 * kind, ShortKey over two strings and an int code. equals compares strings through
 * Equality.areEqual, and hashCode folds the same fields with a multiplier of 31, so equal keys
 * hash alike. toString of both returns an empty string.
 */
package unnamed;

public abstract class Key2 {

    public static final class FullKey extends Key2 {
        public final String title;
        public final String subtitle;
        public final String url;
        public final String imageUrl;
        public final String iconUrl;
        public final int kind;

        public FullKey(String title, String subtitle, String url, String imageUrl, String iconUrl, int kind) {
            this.title = title;
            this.subtitle = subtitle;
            this.url = url;
            this.imageUrl = imageUrl;
            this.iconUrl = iconUrl;
            this.kind = kind;
        }

        @Override
        public final boolean equals(Object others) {
            if (this == others) {
                return true;
            }
            if (!(others instanceof FullKey)) {
                return false;
            }
            FullKey other = (FullKey) others;
            if (!Equality.areEqual(title, other.title)) {
                return false;
            }
            if (!Equality.areEqual(subtitle, other.subtitle)) {
                return false;
            }
            if (!Equality.areEqual(url, other.url)) {
                return false;
            }
            if (!Equality.areEqual(imageUrl, other.imageUrl)) {
                return false;
            }
            if (!Equality.areEqual(iconUrl, other.iconUrl)) {
                return false;
            }
            return kind == other.kind;
        }

        @Override
        public final int hashCode() {
            // title is dereferenced directly, so hashing needs a non-null title, while equals
            // accepts null in any string field.
            int i = title.hashCode() * 31;
            i = ViewInflater.combine(subtitle, i, 31);
            i = ViewInflater.combine(url, i, 31);

            // A null imageUrl or iconUrl adds 0: with imageUrl null, the running value i just
            // becomes i * 31 before iconUrl is added.
            String s = imageUrl;
            int j = 0;
            int k;
            if (s == null) {
                k = 0;
            } else {
                k = s.hashCode();
            }
            i = (i + k) * 31;
            s = iconUrl;
            if (s != null) {
                j = s.hashCode();
            }
            // kind enters through ConcatUtil.hash, added after the string part is multiplied by 31
            // once more.
            return ConcatUtil.hash(kind) + ((i + j) * 31);
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class ShortKey extends Key2 {
        public final String name;
        public final String value;
        public final int code;

        public ShortKey(String name, String value, int code) {
            this.name = name;
            this.value = value;
            this.code = code;
        }

        @Override
        public final boolean equals(Object others) {
            if (this == others) {
                return true;
            }
            if (!(others instanceof ShortKey)) {
                return false;
            }
            ShortKey other = (ShortKey) others;
            if (!Equality.areEqual(name, other.name)) {
                return false;
            }
            if (!Equality.areEqual(value, other.value)) {
                return false;
            }
            return (code == other.code);
        }

        @Override
        public final int hashCode() {
            // name must be non-null here too; value is folded by ViewInflater.combine onto name's
            // hash times 31, and code's ConcatUtil.hash is added last.
            return ViewInflater.combine(value, name.hashCode() * 31, 31)
                    + ConcatUtil.hash(code);
        }

        @Override
        public final String toString() {
            return "";
        }
    }
}
