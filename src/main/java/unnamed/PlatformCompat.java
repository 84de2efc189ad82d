/*
 * Static pass-throughs, each forwarding its arguments to one platform method: Canvas.clipOutRect,
 * AudioManager.abandonAudioFocusRequest, MenuItem.setContentDescription and
 * MethodHandles.Lookup.revealDirect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.MenuItem;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

public final class PlatformCompat {
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static void setMenuItemDescription(MenuItem item, CharSequence description) {
        item.setContentDescription(description);
    }

    public static void revealDirectHandle(MethodHandles.Lookup lookup, MethodHandle target) {
        // The returned MethodHandleInfo is discarded; revealDirect throws IllegalArgumentException
        // when target is not a direct handle or access is denied.
        lookup.revealDirect(target);
    }
}
