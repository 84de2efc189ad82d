package unnamed;

/**
 * The sync types shown on the sync settings page, as a live state that is kept current while
 * observed (SyncModelState is the one there is).
 */
public interface SyncTypesModel extends StateLiveData.Owner<FilterState> {
}
