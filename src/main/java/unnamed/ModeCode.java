package unnamed;

/**
 * A record field's mode, held as its int code (MessageTypeV2's first field). Instances with the
 * same code are equal in meaning, so compare value, not identity.
 */
public final class ModeCode implements Valued {
    public final int value;

    public ModeCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
