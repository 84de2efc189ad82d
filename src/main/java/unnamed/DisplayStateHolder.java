package unnamed;

import android.graphics.Point;
import android.view.Display;

import java.util.List;

/**
 * The state of one display as the engine sees it (DisplayMetricsTracker fills it): size, scale,
 * dpi, colour depth, rotation, wide gamut / HDR, refresh rate and display modes. update keeps the
 * values given; a null argument keeps the value held.
 */
public class DisplayStateHolder {
    public final int displayId;
    public final Point size = new Point();
    public float dipScale = 1.0f;
    public float xdpi;
    public float ydpi;
    public int bitsPerPixel;
    public int bitsPerComponent;
    public int rotation;
    public boolean isWideColorGamut;
    public boolean isHdr;
    public float refreshRate;
    public Display.Mode currentMode;
    public List<Display.Mode> supportedModes;

    public DisplayStateHolder(int displayId) {
        this.displayId = displayId;
    }

    public final void update(Point size, Float dipScale, Float xdpi, Float ydpi, Integer bitsPerPixel,
            Integer bitsPerComponent, Integer rotation, Boolean isWideColorGamut, Boolean isHdr,
            Float refreshRate, Display.Mode currentMode, List<Display.Mode> supportedModes) {
        if (size != null) this.size.set(size.x, size.y);
        if (dipScale != null) this.dipScale = dipScale;
        if (xdpi != null) this.xdpi = xdpi;
        if (ydpi != null) this.ydpi = ydpi;
        if (bitsPerPixel != null) this.bitsPerPixel = bitsPerPixel;
        if (bitsPerComponent != null) this.bitsPerComponent = bitsPerComponent;
        if (rotation != null) this.rotation = rotation;
        if (isWideColorGamut != null) this.isWideColorGamut = isWideColorGamut;
        if (isHdr != null) this.isHdr = isHdr;
        if (refreshRate != null) this.refreshRate = refreshRate;
        if (currentMode != null) this.currentMode = currentMode;
        if (supportedModes != null) this.supportedModes = supportedModes;
    }
}
