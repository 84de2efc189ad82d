package unnamed;

import android.view.View;

/** The views of layout fake_dialog_fragment: the frame (also the scrim around the dialog), the dialog and its content container. */
public final class FakeDialogBinding {
    public final View root;
    public final View container;
    public final View scrim;
    public final View dialog;

    public FakeDialogBinding(View root, View container, View scrim, View dialog) {
        this.root = root;
        this.container = container;
        this.scrim = scrim;
        this.dialog = dialog;
    }
}
