package unnamed;

/**
 * Picks the mapping by kind. Kind 3 maps a browsable item to its id.
 */
public final class MultiMapper implements Mapper {

    public final int kind;

    public MultiMapper(final int n) {
        kind = n;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 3: {
                return ((BrowsableItem)o).getId();
            }
            // Kinds 0-2 and the default branch have no maker in the app (only MailSender's kind 3).
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
