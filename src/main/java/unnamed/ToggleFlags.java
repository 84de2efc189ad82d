/*
 * Holds three independent mutable boolean flags, one mode flag and two option flags, each false
 * until set.
 */
package unnamed;

public final class ToggleFlags {

    public final ModeFlags modeFlags = new ModeFlags();

    public final OptionFlags optionA = new OptionFlags();

    public final OptionFlags optionB = new OptionFlags();

    public static final class ModeFlags {

        public boolean enabled;
    }

    public static final class OptionFlags {

        public boolean enabled;
    }
}
