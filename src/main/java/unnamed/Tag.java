/*
 * A BaseTask type whose shared parser builds instances from JSON.
 */
package unnamed;

public final class Tag extends BaseTask {
    public static final TagParser parser = new TagParser();
}
