package unnamed;

/**
 * The ads state kept beside the user's status (UserStatus: whether the user gets ads at all):
 * whether ads are on screen now, set on every visibility change of the ads' host.
 */
public final class AdPreferenceStore {
    public final UserStatus userStatus;
    public boolean adsVisible;

    public AdPreferenceStore(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public final void setAdsVisible(boolean visible) {
        this.adsVisible = visible;
    }
}
