package unnamed;

import com.opera.android.downloads.SaveSheet;

/**
 * Runs when a save sheet's flying download icon has landed (kind 8): the sheet drops the download
 * observer it registered for the flight's source in onAnimationSet (its onStart hook; the two are
 * paired).
 */
public final class AnimationEndCallback2 implements Runnable {
    public final Object target;
    public final int kind;
    /** The flight's source (a DownloadAnimationTarget); the sheet holds its observer itself. */
    public final Object source;

    public AnimationEndCallback2(Object target, int kind, Object source) {
        this.target = target;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind == 8) {
            SaveSheet sheet = (SaveSheet) target;
            sheet.onStart();
        }
    }
}
