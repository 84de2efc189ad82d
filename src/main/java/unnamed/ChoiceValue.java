/*
 * Int-coded result values with five distinct constants, 0 to 4, exposed through getValue; DEFAULT
 * is the very same instance as NO_RESOURCE.
 */
package unnamed;

public final class ChoiceValue implements Valued {
    public final int value;
    /** A template shown without a resource to load. */
    public static final ChoiceValue NO_RESOURCE;
    public static final ChoiceValue IMAGE_LOADED;
    public static final ChoiceValue LOTTIE_LOADED;
    public static final ChoiceValue FILE_MISSING;
    public static final ChoiceValue LOAD_FAILED;
    /** What templates without resources (alerts, confirmations) report. */
    public static final ChoiceValue DEFAULT;

    static {
        NO_RESOURCE = new ChoiceValue(0);
        IMAGE_LOADED = new ChoiceValue(1);
        LOTTIE_LOADED = new ChoiceValue(2);
        FILE_MISSING = new ChoiceValue(3);
        LOAD_FAILED = new ChoiceValue(4);
        DEFAULT = NO_RESOURCE;
    }

    /**
     * Values built here are separate objects even when they equal a constant's number, so only
     * getValue compares them reliably.
     */
    public ChoiceValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
