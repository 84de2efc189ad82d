/*
 * Shared OnboardingConfig instance, built with false passed to the parent.
 */
package unnamed;

public final class NoOpState extends OnboardingConfig {

    public static final NoOpState INSTANCE = new NoOpState();

    public NoOpState() {
        super(false);
    }
}
