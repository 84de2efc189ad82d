/*
 * Click handler that switches a color dialog from its simple picker to the advanced one, and
 * starts the advanced picker from the dialog's current color.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.browser.operb.R;

import org.chromium.components.embedder_support.delegate.ColorPickerAdvanced;

public final class ColorPickerOpenListener implements View.OnClickListener {
    public final CancelableRequest owner;

    public ColorPickerOpenListener(CancelableRequest owner) {
        this.owner = owner;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        CancelableRequest dialog = this.owner;
        // The button and the simple picker are both hidden, so after this click the advanced
        // picker is the only one left visible in the dialog.
        dialog.advancedButton.setVisibility(View.GONE);
        dialog.findViewById(R.id.color_picker_simple).setVisibility(View.GONE);
        ColorPickerAdvanced advancedPicker = dialog.advancedPicker;
        advancedPicker.setVisibility(View.VISIBLE);
        advancedPicker.e = dialog;
        int color = dialog.currentColor;
        advancedPicker.f = color;
        // Color.colorToHSV writes the hue, saturation and value of the current color into the
        // given float array before b() is called.
        Color.colorToHSV(color, advancedPicker.g);
        advancedPicker.b();
    }
}
