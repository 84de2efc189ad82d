/*
 * Connects a stroke recorder to an image editor by making the recorder the touch listener of the
 * editor's image view, so it receives the touches on that view.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.opera.hype.image.editor.EditImage;

public final class EditImageStrokeHost
implements StrokeRecorder.Host {
    public final EditImage image;

    public EditImageStrokeHost(EditImage image) {
        this.image = image;
    }

    @SuppressLint(value={"ClickableViewAccessibility"})
    @Override
    public final void onAttach(StrokeRecorder strokeRecorder) {
        this.image.imageHolder.image.setOnTouchListener(strokeRecorder);
    }
}
