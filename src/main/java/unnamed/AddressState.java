/*
 * Holds the autofill address state in one of two nested forms: Loaded with a list of addresses, or
 * the shared Empty instance. Loaded compares and hashes by its list, so two Loaded states with
 * equal lists are equal and hash the same.
 */
package unnamed;

import com.opera.android.autofill.Address;

import java.util.ArrayList;
import java.util.List;

public abstract class AddressState {

    public static final class Loaded extends AddressState {
        public final List<Address> addresses;

        public Loaded(ArrayList<Address> addresses) {
            this.addresses = addresses;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loaded)) return false;
            Loaded other = (Loaded) o;
            if (!ObjectUtils.areEqual(addresses, other.addresses)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return addresses.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    public static final class Empty extends AddressState {
        /**
         * Empty has no fields, so this one instance can stand for every empty state; it keeps
         * Object's identity equality.
         */
        public static final AddressState.Empty INSTANCE = new AddressState.Empty();
    }
}
