/*
 * A ZoomImageView for the image editor. Whenever its editor state or drawable changes, it has an
 * EditImage parent re-apply an edit through its transform dispatcher and redraw. Outside an
 * EditImage parent, both methods do nothing extra.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import com.opera.hype.image.editor.EditImage;

public final class ImageEditorCanvas extends ZoomImageView {
    public ImageEditorCanvas(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void notifyEditorChanged() {
        ViewParent parent = getParent();
        if (parent instanceof EditImage) {
            EditImage editImage = (EditImage) parent;
            editImage.getClass();
            EditImageInvalidator invalidator = new EditImageInvalidator(editImage);
            editImage.transformDispatcher.applyEdit(invalidator);
            editImage.invalidate();
        }
    }

    @Override
    public final void setDrawable(Drawable drawable) {
        // super runs first so the new drawable is in place before the parent re-applies the edit.
        super.setDrawable(drawable);
        ViewParent parent = getParent();
        if (parent instanceof EditImage) {
            EditImage editImage = (EditImage) parent;
            editImage.getClass();
            EditImageInvalidator invalidator = new EditImageInvalidator(editImage);
            editImage.transformDispatcher.applyEdit(invalidator);
            editImage.invalidate();
        }
    }
}
