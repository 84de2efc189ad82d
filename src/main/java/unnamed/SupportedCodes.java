/*
 * Id filter that accepts 0 through 4 and rejects every other int.
 */
package unnamed;

public final class SupportedCodes implements IdFilter {
    public static final SupportedCodes INSTANCE = new SupportedCodes();

    @Override
    public final boolean accepts(int i) {
        int code;
        // Each of 0 to 4 maps to a nonzero code and anything else to 0. So 3 gives 4 and is
        // accepted, while 5 or -1 give 0 and are rejected.
        switch (i) {
            case 0:
                code = 1;
                break;
            case 1:
                code = 2;
                break;
            case 2:
                code = 3;
                break;
            case 3:
                code = 4;
                break;
            case 4:
                code = 5;
                break;
            default:
                code = 0;
                break;
        }
        return code != 0;
    }
}
