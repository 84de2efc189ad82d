package unnamed;

import com.opera.android.custom_views.StylingImageView;

/** Styles an image view again when the theme is applied (DialogStylingCallback kind 0). */
public interface ImageStyler {
    void apply(StylingImageView view);
}
