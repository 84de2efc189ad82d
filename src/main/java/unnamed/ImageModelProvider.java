package unnamed;

import com.opera.hype.image.editor.ImageModel;

/**
 * Supplies the image model a text box is placed on (TextBoxController keeps it as its model
 * source); a lambda in the editor hands the current model.
 */
public interface ImageModelProvider extends Producer<ImageModel> {
}
