/*
 * Emoji placed on the image as a text object of type code 4, reporting a line spacing of 4 and
 * showing black text on a transparent text box.
 */
package com.opera.hype.image.editor;

import android.graphics.Color;
import android.graphics.PointF;

public final class Emoji extends BaseText {
    public Emoji() {
        // 15 sets bits 1, 2, 4 and 8; the first three give empty text at (0.5, 0.5) with angle 1,
        // and bit 8 is not read by these constructors.
        this(null, null, 15);
    }

    public Emoji(String text, PointF position, float angle, float scale) {
        super(text, position, angle, scale, 4);
    }

    // Bits 1 and 2 of flags replace the text and the position with defaults.
    public Emoji(String text, PointF position, int flags) {
        // Bit 4 chooses an angle of 1 over 0, and the scale passed on is 0 for every flag value.
        this(textOrDefault(text, flags), locationOrDefault(position, flags), (flags & 4) != 0 ? 1.0F : 0.0F, 0.0F);
    }

    private static String textOrDefault(String text, int flags) {
        if ((flags & 1) != 0) {
            text = "";
        }
        return text;
    }

    private static PointF locationOrDefault(PointF position, int flags) {
        if ((flags & 2) != 0) {
            position = new PointF(0.5F, 0.5F);
        }
        return position;
    }

    @Override
    public final float getLineSpacing() {
        return 4f;
    }

    @Override
    public final void invalidateLayout() {

    }

    @Override
    public final void applyTo(TextBoxEditText textBox) {
        super.applyTo(textBox);
        textBox.setTextColor(Color.BLACK);
        textBox.setBackgroundColor(Color.TRANSPARENT);
    }
}
