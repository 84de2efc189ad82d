/*
 * A value holder around one ImageEditorCanvas. Two holders are equal when their images are equal,
 * with null handled by Intrinsics.areEqual. The hash is the image's own hash, or 0 for null, so
 * equal holders hash alike. toString gives forms such as "Views(image=null)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Views
{
    public final ImageEditorCanvas image;
    
    public Views(final ImageEditorCanvas image) {
        this.image = image;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof Views && Intrinsics.areEqual(this.image, ((Views)o).image));
    }
    
    @Override
    public final int hashCode() {
        final ImageEditorCanvas image = this.image;
        int hashCode;
        if (image != null) {
            hashCode = image.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        return "Views(image=" + this.image + ")";
    }
}
