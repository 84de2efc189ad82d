package unnamed;

/** What saving a bookmark dialog does, as reported when it is submitted. */
public enum BookmarkSaveAction {
    SAVE, NEW_FOLDER, EDIT_FOLDER
}
