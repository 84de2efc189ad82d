package unnamed;

/**
 * What binds a row's views to its item and hands their clicks on (MultiCallback3.bindClick,
 * ClickDispatcher3 kind 0: the item acts on the clicked view). Its users call nothing on it.
 */
public interface ViewBinder {
}
