/*
 * Paint subclass whose alpha setter clamps its input into 0–255 before applying it. On Android R
 * and later it calls the platform alpha setter, while older releases rewrite the top byte of the
 * current color instead.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/** Paint that clamps alpha values and ignores text locale changes. */
public final class CompatPaint extends Paint {
    public CompatPaint() {
        super();
    }

    public CompatPaint(PorterDuff.Mode mode, int saveFlags) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so this constructor turns on anti-aliasing as well as
        // installing the transfer mode.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PointF point = MiscUtils.tempPoint;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        } else {
            PointF point = MiscUtils.tempPoint;
            // Keeps the RGB bits and replaces the alpha byte; for example, color 0x80FF0000 with
            // alpha 300 clamps to 255 and becomes 0xFFFF0000.
            setColor(
                    (getColor() & 0xffffff) | (Math.max(0, Math.min(255, alpha)) << 24));
        }
    }

    /** Text locales are ignored. */
    @Override
    public void setTextLocales(LocaleList localeList) {
    }
}
