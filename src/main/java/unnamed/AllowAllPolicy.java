/*
 * An OnboardingConfig built with true and shared through the DEFAULT instance.
 */
package unnamed;

public final class AllowAllPolicy extends OnboardingConfig {
    public static final AllowAllPolicy DEFAULT = new AllowAllPolicy();

    public AllowAllPolicy() {
        super(true);
    }
}
