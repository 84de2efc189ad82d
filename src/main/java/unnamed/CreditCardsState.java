/*
 * State of the autofill credit card list: either the shared Empty singleton or Loaded with a list
 * of cards. Loaded states compare and hash through their list, so two Loaded states holding equal
 * lists are treated as equal.
 */
package unnamed;

import com.opera.android.autofill.CreditCard;

import java.util.ArrayList;
import java.util.List;

public abstract class CreditCardsState {

    public static final class Empty extends CreditCardsState {
        /**
         * A single shared instance, so an empty state can be recognised by identity.
         */
        public static final CreditCardsState.Empty INSTANCE;

        static {
            CreditCardsState.Empty emptyVar = new CreditCardsState.Empty();
            INSTANCE = emptyVar;
        }

    }
    
    public static final class Loaded extends CreditCardsState {
        public final List<CreditCard> creditCards;

        public Loaded(ArrayList arrayList) {
            // Keeps the caller's list object itself, so later changes to that list show up in
            // equals and hashCode.
            this.creditCards = arrayList;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CreditCardsState.Loaded)) {
                return false;
            }
            CreditCardsState.Loaded loaded = (CreditCardsState.Loaded) obj;
            // Two Loaded states are equal exactly when their card lists are equal by
            // ObjectUtils.areEqual.
            if (!ObjectUtils.areEqual(this.creditCards, loaded.creditCards)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.creditCards.hashCode();
        }

        @Override
        public final String toString() {
            return "";
        }
    }

}
