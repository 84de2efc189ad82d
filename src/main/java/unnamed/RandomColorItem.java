/*
 * Card item with two forms. One stores icon, title, message and button resource ids plus two
 * callbacks. The other derives a deterministic picture from a seed string: a 4-int state hashed
 * from the seed feeds a xorshift generator, which produces three HSL-based colors and a mirrored
 * 8×8 grid. In the seeded form, iconResId holds the grid size, the three id fields hold colors,
 * and callback holds the grid.
 */
package unnamed;

import android.graphics.Color;

import com.google.android.material.button.MaterialButton;
import com.opera.api.Callback;

import java.util.Locale;

public final class RandomColorItem {

    public final Object callback;
    public final int iconResId;
    public final int titleResId;
    public final int messageResId;
    public final int buttonTextResId;
    public final Object rngState;

    public RandomColorItem (int iconResId, int titleResId, int messageResId, int buttonTextResId,
                            Callback notificationBuilderCallback,
                            Callback swipeActionCallback) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
        this.buttonTextResId = buttonTextResId;
        this.callback = notificationBuilderCallback;
        rngState = swipeActionCallback;
    }

    public RandomColorItem(String colorSeed) {
        // Lower-casing with Locale.US makes seeds that differ only in case give the same picture.
        colorSeed = colorSeed.toLowerCase(Locale.US);
        iconResId = 8;
        final int[] rngState = new int[4];
        int hash = 0;
        for (int i = 0; i < colorSeed.length(); i++) {
            int block = i % 4;
            hash = rngState[block];
            // Computes h*31 + codePoint in 32-bit arithmetic into the four state slots in turn.
            // The | 0 leaves the value unchanged.
            rngState[i % 4] = (hash << 5) - hash + colorSeed.codePointAt(i) | 0;
        }
        this.rngState = rngState;

        titleResId = generateColor();
        messageResId = generateColor();
        buttonTextResId = generateColor();
        double[] grid = new double[iconResId * iconResId];

        // Fill the left half of each row and mirror it onto the right half.
        for (int row = 0; row < iconResId; row++) {
            int col = 0;
            for (; col < iconResId /2 ; col++) {
                // Each cell is 0, 1 or 2, since nextRandom is in [0, 1] and floor(1.0 * 2.3) = 2.
                grid[row * iconResId + col] = Math.floor(nextRandom() * 2.3);
            }

            for (int col2 = 0 ; col2 < iconResId /2 ; col2++) {
                grid[row * iconResId + iconResId - 1 - col2] = grid[row * iconResId + col2];
            }
        }
        callback = grid;
    }

    /**
     * A xorshift128 step over the four-int state. The new g[3] is scaled by 2^31, so the result
     * lies in [0, 1], reaching 1.0 only for Integer.MIN_VALUE.
     */
    public final float nextRandom() {
        Object s = this.rngState;
        final int[] g = (int[]) s;
        int t = g[0] ^ g[0] << 11;
        g[0] = g[1];
        g[1] = g[2];
        g[2] = g[3];
        g[3] = t ^ (t >> 8) ^ g[3] ^ g[3] >> 19;
        return (Math.abs((float) g[3]) / 2147483648.0f);
    }

    /**
     * Hue is wrapped into [0, 1] once. The channel then rises linearly over the first sixth, holds
     * at q up to one half, is computed by FloatOps.diffMulAdd up to two thirds, and is p after
     * that.
     */
    public static float hueToRgbChannel(float pValue, float qValue, float hue) {
        final float H = hue;
        if (H < 0.0f) {
            hue = 1.0f + H;
        } else {
            hue = H;
        }
        if (hue > 1.0f) {
            hue -= 1.0f;
        }
        if (6.0f * hue < 1.0f) {
            return (pValue + (qValue - pValue) * 6.0f * hue);
        }
        if (2.0f * hue < 1.0f) {
            return qValue;
        }
        if (3.0f * hue < 2.0f) {
            return FloatOps.diffMulAdd(0.6666667f, hue, (qValue - pValue) * 6.0f, pValue);
        }
        return pValue;
    }

    public final int generateColor() {

        // Hue is 0..360, and a value of 360 becomes 0 after the % below. Saturation is 40..100
        // percent. Lightness is four randoms times 25, so 0..100 percent and clustered near 50.
        float hue = (float) Math.floor(nextRandom() * 360.0f);
        float saturation = nextRandom() * 60.0f + 40.0f;
        float lightnessSum = nextRandom();
        lightnessSum = nextRandom() + lightnessSum;
        lightnessSum = nextRandom() + lightnessSum;
        float lightness = (nextRandom() + lightnessSum) * 25.0f;

        hue = hue % 360.0f;
        hue /= 360.0f;
        saturation = saturation / 100.0f;
        lightness = lightness / 100.0f;
        // Standard HSL-to-RGB. With lightness 0.5 and saturation 0.5, q = 0.5 + 0.5 − 0.25 = 0.75
        // and p = 0.25.
        float qValue = (
                        ((lightness < 0.5) ? lightness * (1 + saturation) : (lightness + saturation - lightness * saturation))

                );
        final float pValue = lightness * 2.0f - qValue;
        float r = Math.max(0.0f, hueToRgbChannel(pValue, qValue, hue + 0.33333334f));
        float g = Math.max(0.0f, hueToRgbChannel(pValue, qValue, hue));
        float b = Math.max(0.0f, hueToRgbChannel(pValue, qValue, hue - 0.33333334f));

        // Channels are clamped to [0, 1] and truncated to 0..255, so 0.75 becomes 191.
        return Color.rgb(
                (int) (Math.min(r, 1.0f) * 255),
                (int) (Math.min(g, 1.0f) * 255),
                (int) (Math.min(b, 1.0f) * 255)
        );

    }

    /**
     * Uses the four int fields as resource ids. The action and dismiss buttons each get a handler
     * constructed with this item.
     */
    public final void bind(CardBinding viewBinding) {

        viewBinding.badgeIcon.setImageResource(iconResId);
        viewBinding.titleText.setText(titleResId);
        viewBinding.messageText.setText(messageResId);
        MaterialButton actionButton = viewBinding.actionButton;
        actionButton.setText(this.buttonTextResId);
        actionButton.setOnClickListener(new ClickListener(this,8));
        final ViewClickHandler2 viewClickHandler2 = new ViewClickHandler2(this,6);
        viewBinding.dismissButton.setOnClickListener(viewClickHandler2);

    }

}
