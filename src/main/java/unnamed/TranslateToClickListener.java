package unnamed;

import android.view.View;

/**
 * Click listener picked by kind. Kind 26 is the translation sheet's translate-to button: the sheet
 * takes it as a pick of the target language button (onLanguageSelected(1)).
 */
public final class TranslateToClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TranslateToClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((TranslationSheetView) target).onLanguageSelected(1);
    }
}
