package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.BottomIndicatorButton;
import com.opera.android.custom_views.BottomIndicatorButtonGroup;
import com.opera.android.custom_views.StylingImageView;

/**
 * The views of the page translation sheet: close and menu buttons, and the source and target
 * language buttons in their group.
 */
public final class TranslationSheetBinding {
    public final ConstraintLayout rootView;
    public final StylingImageView closeButton;
    public final BottomIndicatorButtonGroup languageButtons;
    public final StylingImageView menuButton;
    public final BottomIndicatorButton translateFrom;
    public final BottomIndicatorButton translateTo;
    public final ConstraintLayout translationSheet;

    public TranslationSheetBinding(ConstraintLayout rootView, StylingImageView closeButton,
            BottomIndicatorButtonGroup languageButtons, StylingImageView menuButton,
            BottomIndicatorButton translateFrom, BottomIndicatorButton translateTo,
            ConstraintLayout translationSheet) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.languageButtons = languageButtons;
        this.menuButton = menuButton;
        this.translateFrom = translateFrom;
        this.translateTo = translateTo;
        this.translationSheet = translationSheet;
    }
}
