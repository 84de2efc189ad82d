package unnamed;

/**
 * A WebAuthn user verification requirement, by its string form ("required", "preferred",
 * "discouraged"); ApiParcelCreator rebuilds one from a parcel.
 */
public enum UserVerificationRequirement {
    USER_VERIFICATION_REQUIRED("required"),
    USER_VERIFICATION_PREFERRED("preferred"),
    USER_VERIFICATION_DISCOURAGED("discouraged");

    public final String value;

    UserVerificationRequirement(String value) {
        this.value = value;
    }

    /** The requirement written as value; any other string is rejected. */
    public static UserVerificationRequirement fromString(String value) throws UnsupportedUserVerificationException {
        for (UserVerificationRequirement requirement : values()) {
            if (requirement.value.equals(value)) {
                return requirement;
            }
        }
        throw new UnsupportedUserVerificationException(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
