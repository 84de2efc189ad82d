/*
 * Cache listener that reloads the news settings view model each time loading finishes; reports
 * that loading started are ignored.
 */
package unnamed;

public final class ShowHideListener implements ContentCache.Listener {
    public final NewsSettingsViewModel owner;

    public ShowHideListener(NewsSettingsViewModel newsSettingsViewModel) {
        this.owner = newsSettingsViewModel;
    }

    @Override
    public final void onLoadStateChanged(boolean loading) {
        if(!loading) {
            this.owner.reload();
        }
    }
}
