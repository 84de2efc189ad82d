package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;

import java.util.ArrayList;
import java.util.List;

/** A list of languages to pick one from (ViewClickDispatcher kind 5 restyles its rows). */
public final class LanguageList {
    private LanguageList() {
    }

    /** The languages shown and the index of the picked one (-1: none). */
    public static final class LanguageAdapter {
        public final List<Languages.Language> items = new ArrayList<>();
        public int selectedIndex = -1;

        /** Shows a row's check mark only on the picked language. */
        public static void setChecked(StylingImageView check, boolean checked) {
            check.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
