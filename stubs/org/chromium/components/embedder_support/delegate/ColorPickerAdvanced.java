package org.chromium.components.embedder_support.delegate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stands in for the browser engine's advanced colour picker: it keeps its listener, colour and hue, saturation and value. */
public class ColorPickerAdvanced extends LinearLayout {
    /** The listener to colour changes. */
    public Object e;
    /** The colour. */
    public int f;
    /** The colour's hue, saturation and value. */
    public final float[] g = new float[3];

    public ColorPickerAdvanced(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the hue, saturation and value to the colour. */
    public void b() {
        f = android.graphics.Color.HSVToColor(g);
    }
}
