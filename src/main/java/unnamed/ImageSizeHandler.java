package unnamed;

import android.util.Size;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Told the size of a bitmap once it has loaded (BitmapLoadCallback calls it before showing it). */
public interface ImageSizeHandler extends Function1<Size, Unit> {
}
