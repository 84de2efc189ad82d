package unnamed;

/**
 * The live score database's access to its events and notifications tables.
 */
public interface EventDao {
}
