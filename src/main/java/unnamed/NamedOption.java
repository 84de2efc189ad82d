package unnamed;

/**
 * A condition latch with a fixed name; the flag goes straight to the superclass.
 */
public class NamedOption
        extends ConditionLatch {
    public final String name;

    public NamedOption(boolean bl, String string) {
        super(bl);
        this.name = string;
    }
}
