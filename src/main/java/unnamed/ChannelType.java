/*
 * Wraps a single int as a Valued object, with five shared instances for the values 0 to 4. The
 * public constructor still allows any other value.
 */
package unnamed;

public final class ChannelType implements Valued {
    public static final ChannelType TYPE_0 = new ChannelType(0);
    public static final ChannelType TYPE_1 = new ChannelType(1);
    public static final ChannelType TYPE_2 = new ChannelType(2);
    public static final ChannelType TYPE_3 = new ChannelType(3);
    public static final ChannelType TYPE_4 = new ChannelType(4);
    public final int value;

    public ChannelType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
