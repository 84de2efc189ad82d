package unnamed;

/** Supplies the profile sync controller (AppFragmentFactory's profileSyncProvider). */
public interface ProfileSyncSupplier extends Provider4<ProfileSyncController> {
}
