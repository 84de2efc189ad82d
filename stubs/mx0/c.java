// Stand-in for the social/login SDK's request codes of the activity results it starts (its obfuscated
// package mx0): each kind's code is the SDK's base code plus the kind's offset.
package mx0;

public enum c {
    Login(0);

    /** The base of these request codes: a range no other activity result of the app uses. */
    public static final int BASE_REQUEST_CODE = 0x7000;

    public final int offset;

    c(int offset) {
        this.offset = offset;
    }

    /** The request code of this kind. */
    public final int d() {
        return BASE_REQUEST_CODE + offset;
    }
}
