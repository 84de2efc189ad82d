package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.Header;
import com.opera.android.settings.StatusButton;
import com.opera.android.widget.LayoutDirectionSeekBar;

/**
 * Inflates an AccessibilitySettingsBinding from a LayoutInflater, a ViewGroup parent, and a boolean.
 */
public final class AccessibilitySettingsBindingInflater extends FunctionRef implements TriFunction {

    /**
     * One shared instance serves every fragment.
     */
    public static final AccessibilitySettingsBindingInflater INSTANCE = new AccessibilitySettingsBindingInflater();

    public AccessibilitySettingsBindingInflater() {
        // Declares arity 3 and the signature of the inflate method this reference stands for.
        super(3, AccessibilitySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentAccessibilitySettingsBinding;");
    }

    @Override
    public final Object apply(Object inflaterArg, Object parentArg, Object attachArg) {
        // Arguments arrive by position as inflater, parent and attach flag; a null flag fails on
        // unboxing.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Inflates without attaching and adds the view by hand, so rootView stays the layout root
        // rather than the parent.
        View rootView = inflater.inflate(R.layout.fragment_accessibility_settings, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attaching is requested.
            parent.addView(rootView);
        }
        // Each required view is looked up in turn. The first one missing throws, naming its
        // resource, so the layout must contain all eight ids.
        int id = R.id.settings_default_user_agent;
        StatusButton settingsDefaultUserAgent = (StatusButton) ViewBindingUtils.findChildViewById(rootView, R.id.settings_default_user_agent);
        if (settingsDefaultUserAgent == null) {
            // getResourceName gives the full package:type/entry name for the error message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_force_allow_zoom;
        OperaSwitch settingsForceAllowZoom = (OperaSwitch) ViewBindingUtils.findChildViewById(rootView, R.id.settings_force_allow_zoom);
        if (settingsForceAllowZoom == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_preview;
        TextView settingsTextPreview = (TextView) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_preview);
        if (settingsTextPreview == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_size_card_container;
        FrameLayout settingsTextSizeCardContainer = (FrameLayout) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_size_card_container);
        if (settingsTextSizeCardContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_size_header;
        Header settingsTextSizeHeader = (Header) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_size_header);
        if (settingsTextSizeHeader == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_size_seekbar;
        LayoutDirectionSeekBar settingsTextSizeSeekbar = (LayoutDirectionSeekBar) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_size_seekbar);
        if (settingsTextSizeSeekbar == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_size_seekbar_container;
        LayoutDirectionLinearLayout settingsTextSizeSeekbarContainer = (LayoutDirectionLinearLayout) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_size_seekbar_container);
        if (settingsTextSizeSeekbarContainer == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.settings_text_wrap;
        OperaSwitch settingsTextWrap = (OperaSwitch) ViewBindingUtils.findChildViewById(rootView, R.id.settings_text_wrap);
        if (settingsTextWrap == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        return new AccessibilitySettingsBinding((LinearLayout) rootView,
                settingsDefaultUserAgent,
                settingsForceAllowZoom,
                settingsTextPreview,
                settingsTextSizeSeekbar,
                settingsTextWrap
        );
    }
}
