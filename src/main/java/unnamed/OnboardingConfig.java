package unnamed;

/**
 * A setting of the onboarding service: whether it is on, with what each kind carries.
 */
public abstract class OnboardingConfig {
    public final boolean enabled;

    protected OnboardingConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
