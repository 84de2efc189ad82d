package unnamed;

/**
 * What a toolbar's page menu hands its actions to. The toolbars pass it to PageMenuHandler as the
 * menu's tab manager supplier, from which the menu reads the active tab.
 */
public interface MenuActionHandler extends TabManagerProvider {
}
