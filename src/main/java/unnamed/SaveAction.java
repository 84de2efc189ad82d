package unnamed;

/** What the bookmark edit screen's save does: save a bookmark, create a folder or edit one. */
public enum SaveAction {
    SAVE,
    NEW_FOLDER,
    EDIT_FOLDER
}
