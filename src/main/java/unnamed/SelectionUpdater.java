package unnamed;

/** Brings what shows the current selection up to date (told when the selection's source changes). */
public interface SelectionUpdater {
    void update();
}
