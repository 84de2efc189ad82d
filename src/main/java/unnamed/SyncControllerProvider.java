package unnamed;

/** Supplies the profile sync controller (FragmentSheetHost's sync controller provider). */
public interface SyncControllerProvider extends Provider4<ProfileSyncController> {
}
