package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the omni bar's buttons: a plain View inflated from layouts (Context, AttributeSet).
 * OmniButtonView draws its own icons and installs its click handlers through this class.
 */
public abstract class BaseButtonView extends View {
    public BaseButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
