/*
 * Guards edits to an EditImage. applyEdit refreshes one shared TransformParams from the image and
 * runs the edit callback on it. It raises busy during the callback and checks the flag through
 * ImageMemory.check$default before and after.
 */
package unnamed;

import com.opera.hype.image.editor.EditImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditImageSession {
    public final EditImage image;
    public final TransformParams editorState;
    public boolean busy;

    public EditImageSession(EditImage image) {
        this.image = image;
        this.editorState = new TransformParams(0);
    }

    public final boolean applyEdit(Function1<? super TransformParams, Unit> edit) {
        ImageMemory memory = ImageMemory.lock;
        ImageMemory.check$default(memory, !this.busy, null, 6);
        // When updateFrom returns false the edit is not run and busy is never raised.
        if (!this.editorState.updateFrom(this.image)) {
            return false;
        }
        this.busy = true;
        edit.invoke(this.editorState);
        ImageMemory.check$default(memory, this.busy, null, 6);
        this.busy = false;
        return true;
    }

    /** applyEdit under the name the editor view calls it by. */
    public final boolean runEdit(Function1<? super TransformParams, Unit> edit) {
        return applyEdit(edit);
    }
}
