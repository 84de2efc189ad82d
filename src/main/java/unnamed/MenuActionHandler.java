package unnamed;

/** What a toolbar's page menu hands its actions to. */
public interface MenuActionHandler {
}
