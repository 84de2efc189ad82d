package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The image editor screen ImageEditorActivity adds as its primary navigation fragment. Its
 * arguments: "input" and "output" (Uri), "output-properties" (OutputProperties) and "tools" (the
 * tools offered, or null for all). Only its creation is told by the code; the editing view is not
 * written here.
 */
public final class ImageEditorFragment extends Fragment {
}
