/*
 * Two login providers, each with a lowercase string value that toString returns in place of the
 * constant name.
 */
package unnamed;

public enum SocialLoginProvider {
    FACEBOOK("facebook"), INSTAGRAM("instagram");

    public final String value;

    SocialLoginProvider(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
