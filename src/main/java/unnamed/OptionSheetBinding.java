package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.browser.operb.R;

/** Binding of the option sheet: a title over the container its option rows are added to. */
public final class OptionSheetBinding {
    public final View root;
    public final View title;
    public final View optionsContainer;

    public OptionSheetBinding(View root) {
        this.root = root;
        this.title = root.findViewById(R.id.title);
        this.optionsContainer = root.findViewById(R.id.options_container);
    }

    public static OptionSheetBinding inflate(LayoutInflater inflater) {
        return new OptionSheetBinding(inflater.inflate(R.layout.option_sheet, null, false));
    }
}
