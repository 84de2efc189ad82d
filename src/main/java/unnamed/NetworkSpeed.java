/*
 * Classifies the current connection into a speed bucket. Connection types 3, 4, 5 and 8 are graded
 * by their subtype, types 1 and 2 count as FAST, and every other type is UNDETERMINED.
 */
package unnamed;

import org.chromium.net.NetworkChangeNotifier;

public enum NetworkSpeed {
    UNDETERMINED, SLOW, MEDIUM, FAST;

    public static NetworkSpeed detect() {
        int connectionType = ConnectivityUtils.getConnectionType();
        boolean isCellular = false;
        if (connectionType == 3 || connectionType == 4 || connectionType == 5 || connectionType == 8) {
            isCellular = true;
        }

        NetworkSpeed fast = FAST;
        NetworkSpeed undetermined = UNDETERMINED;
        if (!isCellular) {
            // The type is read a second time here rather than reused from above.
            connectionType = ConnectivityUtils.getConnectionType();
            return connectionType != 1 && connectionType != 2 ? undetermined : fast;
        } else {
            // Initialization is ensured before the notifier's current subtype is read.
            ConnectivityUtils.ensureInitialized();
            // Subtypes 3 to 8 give SLOW, 9 to 12 and 16 give MEDIUM, and 13 to 15 and 17 to 19
            // give FAST. For example, subtype 16 is MEDIUM even though 15 and 17 are FAST, and an
            // unlisted subtype such as 0 is UNDETERMINED.
            switch (NetworkChangeNotifier.f.getCurrentConnectionSubtype()) {
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    return SLOW;
                case 9:
                case 10:
                case 11:
                case 12:
                case 16:
                    return MEDIUM;
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                    return fast;
                default:
                    return undetermined;
            }
        }
    }
}
