/*
 * A Valued wrapper around an int, with shared constants for 0 to 4. getValue returns the wrapped
 * int.
 */
package unnamed;

public final class IntModeValue
    implements Valued {
    public static final  IntModeValue
            ZERO  = new IntModeValue(0),
            ONE   = new IntModeValue(1),
            TWO   = new IntModeValue(2),
            THREE = new IntModeValue(3),
            FOUR  = new IntModeValue(4);
    /** The kinds of the VPN's built-in locations (VpnController.getLocationForCode, getOptimalLocation); ZERO is none. */
    public static final IntModeValue OPTIMAL = ONE, ASIA = TWO, AMERICA = THREE, EUROPE = FOUR;
    public final int value;

    /**
     * Instances made here are distinct objects from the constants even for equal values, and the
     * class defines no equals of its own.
     */
    public IntModeValue(int val) {
        value = val;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
