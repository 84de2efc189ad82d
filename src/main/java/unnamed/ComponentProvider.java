/*
 * Extends Component with four getters, each returning one collaborator object.
 */
package unnamed;

public interface ComponentProvider extends Component {
    StorageClient getStorage();

    BrowserHost getNetwork();

    MojoMessage getAnalytics();

    ReadableMarker getPreferences();
}
