/*
 * Three-argument function object that inflates the browser settings fragment layout and builds
 * FragmentBrowserSettingsBinding from its four StatusButtons. The superclass receives arity 3, the
 * binding class, and the name and JVM signature of the inflate method that this object stands for.
 * One shared INSTANCE is used, and the first required view that is missing ends the call with a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.opera.android.settings.StatusButton;

public final class BrowserSettingsBindingInflater extends TypedValue4 implements TriFunction {
    public static final BrowserSettingsBindingInflater INSTANCE = new BrowserSettingsBindingInflater();

    public BrowserSettingsBindingInflater() {
        super(3, FragmentBrowserSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/opera/android/databinding/FragmentBrowserSettingsBinding;");
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument is unboxed, so a null Boolean throws a NullPointerException here.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        // Inflating with attachToRoot set to false still takes layout parameters from viewGroup;
        // attaching is done as a separate step, so viewGroup must be non-null when the flag is
        // true.
        View inflate = layoutInflater.inflate(com.browser.operb.R.layout.fragment_browser_settings, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // As each lookup passes, i moves on to the id of the next one, so the throw reports the
        // first absent button.
        int i = com.browser.operb.R.id.settings_default_browser;
        StatusButton statusButton = (StatusButton) ViewUtils.findChildViewById(inflate, com.browser.operb.R.id.settings_default_browser);
        if (statusButton != null) {
            i = com.browser.operb.R.id.settings_language;
            StatusButton statusButton2 = (StatusButton) ViewUtils.findChildViewById(inflate, com.browser.operb.R.id.settings_language);
            if (statusButton2 != null) {
                i = com.browser.operb.R.id.settings_new_tabs;
                StatusButton statusButton3 = (StatusButton) ViewUtils.findChildViewById(inflate, com.browser.operb.R.id.settings_new_tabs);
                if (statusButton3 != null) {
                    i = com.browser.operb.R.id.settings_startup;
                    StatusButton statusButton4 = (StatusButton) ViewUtils.findChildViewById(inflate, com.browser.operb.R.id.settings_startup);
                    if (statusButton4 != null) {
                        // The root must be a LinearLayout, and the buttons are passed in the order
                        // default browser, language, new tabs, startup, which is the binding
                        // constructor's parameter order.
                        return new FragmentBrowserSettingsBinding((LinearLayout) inflate, statusButton, statusButton2, statusButton3, statusButton4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
