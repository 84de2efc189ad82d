/*
 * Keeps the text-box editors of an EditImage in step with its image model. When a BaseText
 * changes, its properties are applied to the matching box's EditText, and a TextBoxSync for that
 * box goes to the transform dispatcher. An added BaseText gets an editor box unless one already
 * exists, and a removed one has its boxes removed. Every event ends with an invalidate, whatever
 * the object type.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.opera.hype.image.editor.BaseText;
import com.opera.hype.image.editor.EditImage;
import com.opera.hype.image.editor.ImageModel;
import com.opera.hype.image.editor.ImageObject;

public final class TextChangeListener implements ImageModel.ChangeListener {
    @NonNull
    public final EditImage editImage;

    public TextChangeListener(@NonNull EditImage editImage) {
        this.editImage = editImage;
    }

    @Override
    public final void onChange(@NonNull ImageModel.Change change) {
        ImageObject object = change.obj;
        if (object instanceof BaseText) {
            BaseText text = (BaseText) object;
            int i = 0;
            TextBoxController box = editImage.findBox(text);
            // A text without a box gets no update here but is still invalidated.
            if (box != null) {
                text.applyTo(box.editText);
                TextBoxSync callback = new TextBoxSync(box);
                editImage.transformDispatcher.applyEdit(callback);
            }
        }
        editImage.invalidate();
    }

    @Override
    public final void onObjectAdded(@NonNull ImageObject object) {
        if (object instanceof BaseText) {
            BaseText text = (BaseText) object;
            int i = 0;
            TextBoxController box = editImage.findBox(text);
            // Repeated add events for one text do not create a second box.
            if (box == null) {
                editImage.addEditorBox(text);
            }
        }
        editImage.invalidate();
    }

    @Override
    public final void onObjectRemoved(@NonNull ImageObject object) {
        if (object instanceof BaseText) {
            editImage.removeTextBoxes((BaseText) object);
        }
        editImage.invalidate();
    }
}
