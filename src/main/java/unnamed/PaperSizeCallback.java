package unnamed;

/**
 * Hears the save-as-PDF paper size pick: the size is no longer the default one, and the print
 * settings are applied again.
 */
public final class PaperSizeCallback implements PageSelector.Listener {
    public final SaveAsPdfFragment2 fragment;
    public final int kind;
    public final SaveAsPdfFragment2.DefaultToggles toggles;

    public PaperSizeCallback(SaveAsPdfFragment2 fragment, int kind, SaveAsPdfFragment2.DefaultToggles toggles) {
        this.fragment = fragment;
        this.kind = kind;
        this.toggles = toggles;
    }

    @Override
    public void onChanged(int position) {
        toggles.defaultSize = false;
        fragment.refresh();
    }
}
