package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * A click listener of a settings row, by kind. Kind 21 (BrowserSettingsFragment's language row)
 * opens the language settings.
 */
public final class ScriptTagPlaceholder implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScriptTagPlaceholder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FragmentRequest.forClass(LanguageSettingsFragment.class).showOn(view.getContext());
    }
}
