package unnamed;

/**
 * A step run on a preferences file once it is loaded (see PrefsMigration).
 */
public interface PrefsHook extends PrefsMigration {
}
