package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.chromium.components.embedder_support.delegate.ColorPickerAdvanced;

/**
 * The colour picker dialog: its listener is told a colour value when the dialog is confirmed
 * (requestId, DialogPositiveListener) or cancelled (code, CancelListener); its advanced button swaps
 * the simple picker for the advanced one, handed the current colour (ColorPickerOpenListener).
 */
public class CancelableRequest extends AlertDialog {
    /** The value handed to the listener on cancel. */
    public int code;
    /** The value handed to the listener on confirm. */
    public int requestId;
    /** The colour shown now. */
    public int currentColor;
    /** Told the value; null for none. */
    public IntEventListener listener;
    /** The button that opens the advanced picker. */
    public View advancedButton;
    /** The advanced picker, hidden until the advanced button is clicked. */
    public ColorPickerAdvanced advancedPicker;

    public CancelableRequest(Context context) {
        super(context);
    }
}
