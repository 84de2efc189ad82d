package unnamed;

/** The image editor module: the callbacks its host implements (ImageEditorFragment hands them to the rasterizer). */
public final class ImageEditorModule {

    private ImageEditorModule() {
    }

    /** The host's callbacks, which the editor's parts take as ImageEditor.Callbacks. */
    public interface Callbacks extends ImageEditor.Callbacks {
    }
}
