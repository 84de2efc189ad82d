/*
 * Exception carrying a nonzero install error code. Its message has the form "Install
 * Error(<code>): <name> (<reference link>)". The name and link part is filled in only when both
 * lookup tables know the code, and is otherwise empty.
 */
package unnamed;

public final class InstallErrorException extends InstallException {
    public final int errorCode;

    public InstallErrorException(int errorCode) {
        super(formatMessage(errorCode));
        // super() has to run first, so the message is already built before a code of 0 is
        // rejected.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

    @Override
    public final int getErrorCode() {
        return this.errorCode;
    }

    private static String formatMessage(int errorCode) {
        Object[] messageArgs = new Object[2];
        Integer errorCodeObj = errorCode;
        messageArgs[0] = errorCodeObj;
        Object errorCodeTitle;

        // Both tables must hold the code. A code found in only one of them still gets an empty
        // suffix.
        if (InstallErrorCodes.codeNames.containsKey(errorCodeObj) && InstallErrorCodes.codeAnchors.containsKey(errorCodeObj)) {
            String codeString = InstallErrorCodes.codeNames.get(errorCodeObj);
            String codeUrlSuffix = InstallErrorCodes.codeAnchors.get(errorCodeObj);
            errorCodeTitle = codeString + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + codeUrlSuffix + ")";
        } else {
            errorCodeTitle = "";
        }

        messageArgs[1] = errorCodeTitle;
        return String.format("Install Error(%d): %s", messageArgs);
    }
}
