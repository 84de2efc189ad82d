package unnamed;

/**
 * One option of a payment request section (OptionListView): an address or contact
 * (AutofillSuggestion) or a card (CreditCardItem). The list shows its title, its message and its
 * icon, and offers to edit it; an incomplete option shows what it lacks as its message.
 */
public abstract class OptionItem2 {

    /** The option's key in its section. */
    public abstract String getId();

    public abstract String getName();

    public abstract CharSequence getDescription();

    /** What the option lacks, or null when it is complete. */
    public abstract CharSequence getLabel();

    /** The description with the name set in bold. */
    public abstract CharSequence getStyledDescription();

    public abstract boolean isEnabled();

    /** Whether the option has every field the request needs. */
    public abstract boolean isComplete();

    public CharSequence getTitle() {
        return getName();
    }

    public CharSequence getMessage() {
        CharSequence label = getLabel();
        return label != null ? label : getDescription();
    }

    /** The option's icon; 0 for none. */
    public int getIconRes() {
        return 0;
    }

    public boolean isEditable() {
        return true;
    }

    /** Complete options sort before incomplete ones; the sort keeps the order within each. */
    public Integer getSortKey() {
        return isComplete() ? 0 : 1;
    }
}
