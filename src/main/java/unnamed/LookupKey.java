/*
 * Two keys built from launch types and onboarding configs: ListKey stands for a named list of
 * configs, PairKey for a single config. Each compares type by reference and its other fields
 * through ObjectUtils.areEqual.
 */
package unnamed;

import java.util.List;

public abstract class LookupKey {

    public static final class ListKey extends LookupKey {

        public final String name;
        public final LaunchType type;
        public final List<OnboardingConfig> items;

        /**
         * The list is stored as passed and cast to List<OnboardingConfig>; the hash is recomputed
         * from it on each call, so later changes to the list change the key's hash and equality.
         */
        public ListKey(String name, LaunchType type, List<? extends OnboardingConfig> items) {
            this.name = name;
            this.type = type;
            this.items = (List<OnboardingConfig>) items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListKey)) {
                return false;
            }
            final String name2 = ((ListKey) o).name;
            if (!ObjectUtils.areEqual(this.name, name2)) {
                return false;
            }
            if (this.type != ((ListKey) o).type) {
                return false;
            }
            final List<OnboardingConfig> items2 = ((ListKey) o).items;
            return ObjectUtils.areEqual(this.items, items2);
        }

        @Override
        public int hashCode() {
            // The hash is ((name * 31) + type) * 31 + items, so name 1, type 2 and items 3 give 33
            // * 31 + 3 = 1026. Unlike equals, this calls hashCode on each field directly, so a
            // null field throws NullPointerException here.
            final int hashCode = this.name.hashCode();
            return this.items.hashCode() + (this.type.hashCode() + hashCode * 31) * 31;
        }

        @Override
        public String toString() {
            return "";
        }
    }

    public static final class PairKey extends LookupKey {

        public final OnboardingConfig source;
        public final LaunchType type;

        public PairKey(OnboardingConfig source, LaunchType type) {
            this.source = source;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PairKey)) {
                return false;
            }
            final Object source2 = ((PairKey) o).source;
            if (!ObjectUtils.areEqual(this.source, source2)) {
                return false;
            }
            return this.type == ((PairKey) o).type;
        }

        @Override
        public int hashCode() {
            // The hash is source * 31 + type, so source 5 and type 7 give 162; as in ListKey, a
            // null field throws here.
            return this.type.hashCode() + (this.source.hashCode() * 31);
        }

        @Override
        public String toString() {
            return "";
        }
    }
}
