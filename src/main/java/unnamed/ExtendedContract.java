package unnamed;

/**
 * Declares nothing beyond BaseContract.
 */
public interface ExtendedContract extends BaseContract {
}
