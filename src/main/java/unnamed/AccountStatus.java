package unnamed;

/** How far the user's account has got: none, anonymous, signed in, or with a verified phone. */
public enum AccountStatus {
    NONE,
    ANONYMOUS,
    SIGNED_IN,
    PHONE_VERIFIED
}
